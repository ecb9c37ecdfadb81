/*
 * Holds two banner lists and reports a practically endless item count, so the RecyclerView behind
 * it can keep scrolling past the real data. The true list sizes are available separately through
 * the getRealDataSize and getRealGenreHomeBannerSize getters. Holders are created full-size with
 * 12dp side padding and start invisible. Binding does nothing here, so content has to be applied
 * to holders from outside this adapter. The setters only swap the stored list reference and do not
 * notify the adapter.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.genre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Constraints
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.ItemGenreHomeBannerBinding
import kr.co.dalvatix.webnovel.ui.main.home.model.HomeModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionGenreHomeBannerAdapter : RecyclerView.Adapter<SectionGenreHomeBannerItemViewHolder>() {
    private val tag = javaClass.simpleName

    private var bannerItemList: ArrayList<HomeModel.SmallBannerData> = arrayListOf()
    private var genreHomeBannerItemList: ArrayList<BannerItemData> = arrayListOf()

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list show
     * through here, and no notify call is made.
     */
    fun setGenreHomeBannerItemList(items: ArrayList<BannerItemData>) {
        genreHomeBannerItemList = items
    }

    fun getGenreHomeBannerItemList(): ArrayList<BannerItemData> {
        return genreHomeBannerItemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionGenreHomeBannerItemViewHolder {
        val binding = ItemGenreHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = SectionGenreHomeBannerItemViewHolder(binding)
        holder.itemView.rootView.apply {
            // Sizes the item root to fill the RecyclerView both ways, so each item occupies a full
            // page of the banner.
            layoutParams = Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setPadding(
                BPViewUtil.getDpToPx(parent.context, 12),
                0,
                BPViewUtil.getDpToPx(parent.context, 12),
                0
            )
            // INVISIBLE rather than GONE keeps the holder's space in layout while hiding it until
            // other code shows it.
            visibility = View.INVISIBLE
        }
        return holder
    }

    override fun onBindViewHolder(holder: SectionGenreHomeBannerItemViewHolder, position: Int) {

    }

    fun getRealGenreHomeBannerSize(): Int {
        return genreHomeBannerItemList.size
    }

    fun setData(items: ArrayList<HomeModel.SmallBannerData>) {
        bannerItemList = items
    }

    override fun onViewRecycled(holder: SectionGenreHomeBannerItemViewHolder) {
        super.onViewRecycled(holder)
        holder.clear()
    }

    fun getData(): ArrayList<HomeModel.SmallBannerData> {
        return bannerItemList
    }

    fun getRealDataSize(): Int {
        return bannerItemList.size
    }

    /**
     * set as list max size
     */
    override fun getItemCount(): Int {
        // Integer.MAX_VALUE makes the list look endless; the real counts come from the two
        // real-size getters.
        return Integer.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView's pool is keyed by view type, so a holder recycled at one position can only
        // be reused at that same position.
        return position
    }

}
