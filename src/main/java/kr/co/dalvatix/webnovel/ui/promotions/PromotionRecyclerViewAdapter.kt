/*
 * Feeds a RecyclerView from a fixed in-memory list of promotion rows. Each row's type string is
 * mapped to a view type by getSectionType. onCreateViewHolder inflates the layout and holder for
 * that type. onBindViewHolder then picks what to bind by checking the holder's class, and
 * onViewRecycled clears list-item holders before they are reused. Row order in promotionItemList
 * is display order, and the list size is the item count.
 */
package kr.co.dalvatix.webnovel.ui.promotions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.databinding.ItemGenreBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionCompleteBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionQuickMenuBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSmallBannerBinding
import kr.co.dalvatix.webnovel.ui.component.section.banner.small.SectionSmallBannerHolder
import kr.co.dalvatix.webnovel.ui.component.section.list.SectionListItemViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.quick_menu.SectionQuickMenuHolder
import kr.co.dalvatix.webnovel.ui.component.section.title.SectionCompleteTitleHolder
import kr.co.dalvatix.webnovel.ui.main.home.model.HomeModel

class PromotionRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    companion object
    {
        // View type codes returned by getItemViewType and switched on in onCreateViewHolder.
        const val TYPE_SECTION_BANNER = 0
        const val TYPE_SECTION_TITLE = 1
        const val TYPE_SECTION_ITEM = 2
        const val TYPE_SECTION_PAGER = 3
    }

    /**
     * type selects the row kind; itemData is the image URL for item rows, and bannerItems is read
     * only by banner rows, so other rows pass an empty string or list.
     */
    data class PromotionItemData(val type : String, val itemData : String, val bannerItems : ArrayList<HomeModel.SmallBannerData>)

    /**
     * One banner row, then one title row, then image item rows. It is a public mutable list the
     * adapter does not observe, so changes after attaching need a matching notify call.
     */
    val promotionItemList = arrayListOf<PromotionItemData>(
        PromotionItemData("section_banner", "", arrayListOf(HomeModel.SmallBannerData(3, "#FFEDEF"))),

        PromotionItemData("section_title", "", arrayListOf()),

        PromotionItemData("section_item", "https://image.novel-cdn.example/img_view.php?bid=75010&thumb=1&img_type=1350&time=2024011510&key=1", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/img_view.php?bid=62785&thumb=1&img_type=1350&time=2023010110&key=1", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/toon/t_cover.php?bid=7014346&ut=0116", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/toon/t_cover.php?bid=7014619&ut=0208\"", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/toon/t_cover.php?bid=7016228&ut=0113", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/toon/t_cover.php?bid=7012820&ut=0111", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/toon/t_cover.php?bid=7014563&ut=1214", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/toon/t_cover.php?bid=7013053&ut=1215", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/toon/t_cover.php?bid=7014346&ut=0116", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/toon/t_cover.php?bid=7014619&ut=0208", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/toon/t_cover.php?bid=7015231&ut=0831", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/toon/t_cover.php?bid=7015236&ut=1116", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/img_view.php?bid=79473&thumb=1&img_type=1350&time=2024013011&key=1", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/img_view.php?bid=70809&thumb=1&img_type=1350&time=2024010313&key=0", arrayListOf()),
        PromotionItemData("section_item", "https://image.novel-cdn.example/img_view.php?bid=79391&thumb=1&img_type=1350&time=2024012520&key=1", arrayListOf())
    )

    /**
     * Unknown strings map to -1, which onCreateViewHolder treats like any unmatched type.
     */
    private fun getSectionType(type : String) : Int
    {
        return when(type)
        {
            "section_banner" -> TYPE_SECTION_BANNER
            "section_title" -> TYPE_SECTION_TITLE
            "section_item" -> TYPE_SECTION_ITEM
            "section_pager" -> TYPE_SECTION_PAGER
            else -> -1
        }
    }

    /**
     * Holders are set up once here, at creation, rather than on each bind, since RecyclerView
     * reuses them across positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        when(viewType)
        {
            TYPE_SECTION_BANNER ->
            {
                val binding = LayoutSectionSmallBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionSmallBannerHolder(binding)
                holder.initView()
                return holder
            }

            TYPE_SECTION_TITLE ->
            {
                val binding = LayoutSectionCompleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The title holder is built with null as its first argument; only bind() with no
                // arguments is called on it later.
                val holder = SectionCompleteTitleHolder(null, binding)
                holder.initView()
                return holder
            }

            TYPE_SECTION_ITEM ->
            {
                val binding = ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder : SectionListItemViewHolder = SectionListItemViewHolder(binding)
                // Item rows use initPromotionView for their setup instead of initView.
                holder.initPromotionView()
                return holder
            }
        }

        // Any other view type, including TYPE_SECTION_PAGER and -1, gets a quick-menu holder,
        // which onBindViewHolder never binds.
        val binding = LayoutSectionQuickMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionQuickMenuHolder(binding)
    }

    /**
     * Dispatch is by holder class, not by view type, so each holder takes only the field of the
     * item that it uses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val item = promotionItemList[position]

        if(holder is SectionSmallBannerHolder)
        {
            holder.bind(item.bannerItems)
        }
        else if(holder is SectionListItemViewHolder)
        {
            holder.bind(item.itemData)
        }
        else if(holder is SectionCompleteTitleHolder)
        {
            holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Relies on getSectionType, so a type string missing from its when falls to the quick-menu
        // layout.
        return getSectionType(promotionItemList[position].type)
    }

    override fun getItemCount(): Int {
        return promotionItemList.size
    }

    /**
     * Only list-item holders are cleared, so a reused item row is reset before its next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder)
    {
        super.onViewRecycled(holder)

        if(holder is SectionListItemViewHolder)
        {
            holder.clear()
        }
    }
}
