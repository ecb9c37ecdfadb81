/*
 * Holds the user's genre/interest selection for the interest screen and turns it into a
 * ReqInterestListData request, while handing out a GenreChoiceRepository to send it;
 * setReqInterestListData must run before getReqInterestListData.
 */
package kr.co.dalvatix.webnovel.ui.interest.fragment.genre.model

import android.content.Context
import kr.co.dalvatix.webnovel.data.req.ReqInterestListData

/**
 * 장르 선택 model
 */
class GenreChoiceModel (val context: Context){
    private val tag = this.javaClass.simpleName
    private lateinit var reqInterestListData: ReqInterestListData
    /**
     * Selected interest ids, starting empty; the interestIdList setter replaces the whole list
     * rather than merging into it.
     */
    private var interest_id: ArrayList<Int> = arrayListOf()

    /**
     * Each read builds a new repository, so each one gets its own Retrofit client and its own
     * shared result fields.
     */
    val genreChoiceRepository: GenreChoiceRepository
        get() = GenreChoiceRepository(this.context)

    /**
     * 선택된 interest id list
     */
    var interestIdList: ArrayList<Int>
        get() = interest_id
        set(idList) { interest_id = idList }

    /**
     * interest list 정보 set
     */
    fun setReqInterestListData(ct_type: String, genre: String) {
        // The request holds the list present at this moment, so assigning interestIdList later
        // does not change a request already built.
        this.reqInterestListData = ReqInterestListData(ct_type, genre, this.interest_id)
    }

    /**
     * interest list 정보 get
     */
    fun getReqInterestListData(): ReqInterestListData {
        // Throws UninitializedPropertyAccessException if setReqInterestListData has not been
        // called yet, because the field is lateinit.
        return reqInterestListData
    }
}
