/*
 * A tab whose tags come from the "tags" key; selected starts false and viewUrl null.
 */
package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

class Tab(var name: String, var slug: String, @SerializedName("tags")var tagList: List<Tag>, var id: Int){
    var selected: Boolean = false
    var viewUrl: String? = null
}
