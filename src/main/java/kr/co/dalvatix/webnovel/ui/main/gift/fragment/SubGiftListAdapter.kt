/*
 * Turns a list of GiftBoxListItemData into banner rows, gift item rows, all-gift item rows and an
 * empty-state row, chosen from each item's type string. getItemViewType and onBindViewHolder both
 * go through getSectionType, so one string decides both which holder is created and how it is
 * bound. The list is lateinit, so setGiftItemListData must run before the RecyclerView asks for
 * the item count. Every gift item holder receives the shared view model.
 */
package kr.co.dalvatix.webnovel.ui.main.gift.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.gift.GiftBoxListItemData
import kr.co.dalvatix.webnovel.databinding.ItemGiftBoxBannerBinding
import kr.co.dalvatix.webnovel.databinding.ItemGiftBoxBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.main.gift.fragment.model.SubGiftBoxViewModel

class SubGiftListAdapter(val viewModel: SubGiftBoxViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stores the caller's list reference as is; before setGiftItemListData runs, getItemCount
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var giftListBoxData: ArrayList<GiftBoxListItemData>
    private lateinit var context: Context
    private val tag = javaClass.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept so the empty-state row can read a string resource in onBindViewHolder, which
        // RecyclerView only calls after a holder has been created.
        context = parent.context

        when (viewType) {
            0 -> {
                val binding = ItemGiftBoxBannerBinding.inflate(LayoutInflater.from(context), parent, false)
                return GiftBoxItemBannerViewHolder(binding)
            }
            1 -> {
                val binding = ItemGiftBoxBinding.inflate(LayoutInflater.from(context), parent, false)
                val giftBoxItemViewHolder = GiftBoxItemViewHolder(viewModel, binding)
                // Types 1 and 2 share one layout and holder class and differ only in this init
                // call, which must match the bind method chosen later in onBindViewHolder.
                giftBoxItemViewHolder.initView()
                return giftBoxItemViewHolder
            }
            2 -> {
                val binding = ItemGiftBoxBinding.inflate(LayoutInflater.from(context), parent, false)
                val giftBoxItemViewHolder = GiftBoxItemViewHolder(viewModel, binding)
                giftBoxItemViewHolder.initGiftAllView()
                return giftBoxItemViewHolder
            }
        }

        // Reached for view type -1, so any unrecognised type string, such as "other", produces the
        // empty-state row.
        val binding = LayoutSectionEmptyDataBinding.inflate(LayoutInflater.from(context), parent, false)
        return SectionEmptyDataViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GiftBoxItemBannerViewHolder) {
            holder.bind(giftListBoxData[position].total_cnt.toString())
        } else if (holder is GiftBoxItemViewHolder) {
            // A null type or a null giftBoxListItemData throws NullPointerException here; type 2
            // falls into the else branch and uses giftAllBind.
            val itemType = giftListBoxData[position].type!!
            when (getSectionType(itemType)) {
                1 -> {
                    holder.bind(giftListBoxData[position].giftBoxListItemData!!)
                }
                else -> {
                    holder.giftAllBind(giftListBoxData[position].giftBoxListItemData!!)
                }
            }
        } else if (holder is SectionEmptyDataViewHolder) {
            val emptyMsg = context.getString(R.string.text_gift_empty_data_section)
            holder.bind(emptyMsg)
        }
    }

    override fun getItemCount(): Int = giftListBoxData.size

    override fun getItemViewType(position: Int): Int = getSectionType(giftListBoxData[position].type!!)

    // Maps an item type to its view type: 0 banner, 1 gift item, 2 all-gift item, -1 empty
    private fun getSectionType(itemType: String): Int {
        return when (itemType) {
            "gift_list_md" -> 0
            "gift_list_item" -> 1
            "gift_list_all_item" -> 2
            else -> -1
        }
    }

    fun setGiftItemListData(listData: ArrayList<GiftBoxListItemData>) {
        this.giftListBoxData = listData
    }
}
