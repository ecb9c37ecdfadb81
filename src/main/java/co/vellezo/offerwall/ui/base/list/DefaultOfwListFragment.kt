/*
 * Its presenter is set from outside; onResume and onPause pass the lifecycle on to it, and the
 * presenter answers through loadData. Each loadData rebuilds both the tag bar and the ad rows from
 * scratch. The impressed set outlives reloads, so each ad is reported to the presenter at most
 * once per fragment instance. Subclasses can restyle the rows by overriding createAdView.
 */
package co.vellezo.offerwall.ui.base.list

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag
import com.braroto.oss.barista.tabs.ANTagItem
import com.braroto.oss.barista.tabs.ANTagListView

/**
 * One tab's ads as a feed: the tags to filter by on top (ANTagListView), then a row per ad, open
 * ones first. A tap opens the ad; each ad shown once is counted as an impression.
 */
open class DefaultOfwListFragment : OfwListFragment() {
    override lateinit var presenter: OfwListContract.Presenter

    protected lateinit var tagListView: ANTagListView
    protected lateinit var adListView: LinearLayout
    /**
     * Ids of ads already reported; add returns false for a repeat, which skips the second report.
     */
    private val impressed = HashSet<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        tagListView = ANTagListView(context)
        tagListView.addOnTagSelectedListener(object : ANTagListView.OnANTagSelectedListener {
            // Only a new selection reloads the list; reselecting or leaving a tag is ignored.
            override fun onTagSelected(tab: ANTagItem) = presenter.changeDataSet(tab.slug)
            override fun onTagReselected(tab: ANTagItem) {}
            override fun onTagUnselected(tab: ANTagItem) {}
        })
        adListView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tagListView, LinearLayout.LayoutParams(-1, -2))
            addView(ScrollView(context).apply { addView(adListView) }, LinearLayout.LayoutParams(-1, -1))
        }
    }

    override fun onResume() {
        super.onResume()
        // The guard skips the call when the fragment resumes before any presenter was attached.
        if (::presenter.isInitialized) presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        if (::presenter.isInitialized) presenter.unsubscribe()
    }

    override fun loadData(adList: List<Ad>?, tagList: List<Tag>?) {
        // Data that arrives while the fragment has no view is dropped.
        if (view == null) return
        tagListView.removeAllTabBarItems()
        tagList?.forEach { tag ->
            val item = ANTagItem(tag.name, tag.slug)
            // The tag matching the presenter's selectedTagSlug is marked as selected before it is
            // added.
            if (tag.slug == presenter.selectedTagSlug) tagListView.selectedItem = item
            tagListView.addTabBarItem(item)
        }
        tagListView.visibility = if (tagListView.isVisible()) View.VISIBLE else View.GONE

        adListView.removeAllViews()
        adList?.forEach { ad ->
            adListView.addView(createAdView(ad))
            if (impressed.add(ad.id)) presenter.impression(ad)
        }
    }

    open fun createAdView(ad: Ad): View {
        // 16 dp in pixels: at density 2.0 this is 32.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return TextView(requireContext()).apply {
            tag = ad.id
            setPadding(padding, padding, padding, padding)
            val state = if (ad.isCompleted()) " · 참여완료" else ""
            text = Html.fromHtml("<b>${ad.title}</b><br/>${ad.subtitle3}<br/>${ad.parsedRewardText ?: ""}$state")
            // A completed ad's row is disabled, so taps on it do nothing.
            isEnabled = !ad.isCompleted()
            setOnClickListener {
                // Opens viewUrl when the ad has one, else an offerwall ads URI ending in the ad
                // id, such as .../ads/42. Nothing opens when getShared() returns null.
                VellezoInternal.getShared()?.show(ad.viewUrl ?: "vellezo://offerwall/ads/${ad.id}", ad.titleBar)
            }
        }
    }
}
