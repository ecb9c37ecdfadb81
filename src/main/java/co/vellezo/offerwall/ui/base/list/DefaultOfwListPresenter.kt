/*
 * Loads a tab's cached ads and tags from the repository, then filters, sorts and groups them for
 * the list view. loadData stores both lists and resets an unknown selected tag to "all" before
 * calling changeDataSet. The tag and sort overloads of changeDataSet update one choice and rebuild
 * from that same cache. tabSlug must be set before subscribe, because loadData reads it.
 */
package co.vellezo.offerwall.ui.base.list

import androidx.fragment.app.Fragment

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerContract
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerFragment

import org.json.JSONException

class DefaultOfwListPresenter(val repository: AdRepository, val view: OfwListContract.View) : OfwListContract.Presenter {
    override var parentView: OfwListPagerFragment? = null
    override lateinit var tabSlug: String
    var activity: OfwListActivity? = null

    override var cachedAdList: List<Ad>? = null
    override var filterSortedAdList: List<Ad>? = null

    override var tagList: List<Tag>? = null
    override var tagListIsOpen: Boolean = false
    override var tagListViewScrollX: Int = 0

    override var selectedTagSlug = "all"
    override var selectedSortType = Ad.SortType.RECOMMAND

    /**
     * Each comparator below is chosen by selectedSortType, and changeDataSet applies it within
     * each availability group.
     */
    private val PRIORITY_DESC = Comparator<Ad> { o1, o2 ->
        o2.priority.compareTo(o1.priority) // 높은 우선순위 순서
    }

    /**
     * startAt is force-unwrapped here, so sorting by RECENT throws if an ad has no start date.
     */
    private val START_DATE_DESC = Comparator<Ad> { o1, o2 ->
        o2.startAt!!.compareTo(o1.startAt) // 광고 시작일 순서
    }

    private val REWARD_DESC = Comparator<Ad> { o1, o2 ->
        o2.reward.compareTo(o1.reward) // 높은 보상순
    }

    private val REWARD_ASC = Comparator<Ad> { o1, o2 ->
        o1.reward.compareTo(o2.reward) // 낮은 보상순
    }

    init {
        // Links the view back to this presenter when it is built, so the view can call it.
        view.presenter = this
    }

    override fun subscribe() {
        loadData()
    }

    override fun unsubscribe() {
    }

    override fun reloadData() {

    }

    override fun loadData() {
        repository.getCachedAdList(tabSlug, object : AdDataSource.LoadAdListCallback2 {
            override fun onAdListLoaded(adList: List<Ad>, tagList: List<Tag>) {
                // Results that arrive after the fragment is detached are dropped; the cast
                // requires the view to be a Fragment.
                if ((view as Fragment).isAdded.not())
                    return

                this@DefaultOfwListPresenter.tagList = tagList

                // 선택된 태그가 유효하지 않으면, 기본값(전체)로 변경한다.
                if (!validationTagSlug(tagList))
                    selectedTagSlug = "all"

                cachedAdList = adList
                changeDataSet()
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                // Do nothing
            }
        })
    }

    override fun changeDataSet(tagSlug: String) {
        this.selectedTagSlug = tagSlug
        changeDataSet()
    }

    override fun changeDataSet(sortOrder: Ad.SortType) {
        selectedSortType = sortOrder
        changeDataSet()
    }

    override fun changeDataSet() {
        // Before any load the cache is null, so the view is sent an empty list.
        val _cachedAdList = cachedAdList ?: emptyList()

        val tempList = if (tabSlug == "all") {
            _cachedAdList.filter { it.showOnAllTab() } // 메인 탭일 경우, 메인 탭에 표시할 것만 표시해준다.
        } else {
            // DO NOTHING
            _cachedAdList
        }

        val filteredList = if (selectedTagSlug != "all") {
            val selectedTag = tagList?.find { it.slug == selectedTagSlug }
            // If no tag matches the slug, selectedTag is null and the filter looks for null in
            // each ad's tagIds.
            tempList.filter { it.tagIds.contains(selectedTag?.id) } // 선택한 태그에 해당하는 광고만 남긴다.
        } else {
            tempList.filter { it.showOnAllTab() } // 전체 태그일 경우, '전체'에 표시할 것만 표시해준다.
        }

        // A when expression must cover every SortType value, so a new value would need its
        // comparator added here.
        val comparator = when(selectedSortType) {
            Ad.SortType.RECOMMAND -> PRIORITY_DESC
            Ad.SortType.RECENT -> START_DATE_DESC
            Ad.SortType.BIG -> REWARD_DESC
            Ad.SortType.SMALL -> REWARD_ASC
        }
        // Ads are grouped before sorting: open and attendable first, then open but not attendable,
        // then completed. Under BIG, a completed ad with reward 500 still comes after an available
        // ad with reward 10.
        val available = filteredList.filter { !it.isCompleted() && it.isAttendable() }
        val unavailable = filteredList.filter { !it.isCompleted() && !it.isAttendable() }
        val completed = filteredList.filter { it.isCompleted() }

        val finalAdList = ArrayList<Ad>().apply {
            addAll(available.sortedWith(comparator))
            addAll(unavailable.sortedWith(comparator))
            addAll(completed.sortedWith(comparator))
        }
        filterSortedAdList = finalAdList

        this.view.loadData(filterSortedAdList, tagList)
    }

    /**
     * Forwards the ad with this list's tab and tag slugs. The cast fails if parentView or its
     * presenter is null.
     */
    @Throws(JSONException::class)
    override fun impression(ad: Ad) {
        (parentView?.presenter as OfwListPagerContract.Presenter).impression(ad, tabSlug, selectedTagSlug)
    }

    /**
     * Returns true when any tag's slug equals the current selection; an empty tag list gives
     * false.
     */
    private fun validationTagSlug(tagList: List<Tag>): Boolean {
        for (tag in tagList) {
            if (tag.slug == selectedTagSlug) {
                return true
            }
        }

        return false
    }
}
