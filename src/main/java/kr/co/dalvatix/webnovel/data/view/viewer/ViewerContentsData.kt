/*
 * Holds one piece of content tagged with an integer type, carrying either a single string or a
 * list of strings.
 */
package kr.co.dalvatix.webnovel.data.view.viewer

import java.util.ArrayList

class ViewerContentsData {
    /**
     * Neither constructor sets index, so it stays 0 until assigned.
     */
    var index : Int = 0
    var type : Int = 0
    var data : String = ""
    var dataList : ArrayList<String> = ArrayList()

    /**
     * Here dataList stays a fresh empty list.
     */
    constructor(type: Int, data: String ){
        this.type = type
        this.data = data
    }

    /**
     * Here data stays empty, and the given list is stored as is, not copied.
     */
    constructor(type: Int, dataList: ArrayList<String>){
        this.type = type
        this.dataList = dataList
    }

    override fun toString(): String {
        return "ViewerContentsData(index=$index, type=$type, data='$data', dataList=$dataList)"
    }


}
