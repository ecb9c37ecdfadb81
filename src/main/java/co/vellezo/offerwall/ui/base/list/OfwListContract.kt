/*
 * The view only receives finished lists through loadData. The presenter holds the list state (the
 * cache, the filtered and sorted list, the tags, the selected tag and the sort order), and
 * parentView links it to the tabbed screen.
 */
package co.vellezo.offerwall.ui.base.list

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.ui.base.BasePresenter
import co.vellezo.offerwall.ui.base.BaseView
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerFragment
import org.json.JSONException

/**
 * Contract between one tab's ad list and its presenter.
 */
interface OfwListContract {

    interface View : BaseView<Presenter> {
        fun loadData(adList: List<Ad>?, tagList: List<Tag>?)
    }

    interface Presenter : BasePresenter {
        var parentView: OfwListPagerFragment?
        var tabSlug: String
        var cachedAdList: List<Ad>?
        var filterSortedAdList: List<Ad>?
        var tagList: List<Tag>?
        var tagListIsOpen: Boolean
        var tagListViewScrollX: Int
        var selectedTagSlug: String
        var selectedSortType: Ad.SortType

        fun reloadData()
        fun loadData()
        /**
         * The overloads take no argument, a tag slug or a sort order; the list fragment calls the
         * tag-slug one when a tag is chosen.
         */
        fun changeDataSet()
        fun changeDataSet(tagSlug: String)
        fun changeDataSet(sortOrder: Ad.SortType)

        @Throws(JSONException::class)
        fun impression(ad: Ad)
    }
}
