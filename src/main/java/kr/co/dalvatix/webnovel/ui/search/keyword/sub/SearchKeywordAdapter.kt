/*
 * Supplies the keyword sections shown by FragmentSubKeyword. Each row is a
 * SectionKeywordSearchViewHolder built from a LayoutSectionChipsBinding, and each row is bound to
 * one KeywordChipData holding a section title and its chip labels. The adapter fills its list
 * once, at construction, from a fixed set of six sections built in initItems. After that, the row
 * count follows the size of items.
 */
package kr.co.dalvatix.webnovel.ui.search.keyword.sub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.LayoutSectionChipsBinding
import kr.co.dalvatix.webnovel.ui.component.section.search.keyword.SectionKeywordSearchViewHolder

class SearchKeywordAdapter : RecyclerView.Adapter<SectionKeywordSearchViewHolder>() {

    /**
     * Public and mutable. Code that changes it from outside must also call the adapter's notify
     * methods, or the list on screen will not match.
     */
    val items = ArrayList<SectionKeywordSearchViewHolder.KeywordChipData>()

    /**
     * Copies each section from initItems, in order, into items. This leaves six rows, with the
     * genre section first.
     */
    init {
        items.clear()
        initItems()?.also {
            it.forEach { data ->
                items.add(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionKeywordSearchViewHolder {
        return SectionKeywordSearchViewHolder(
            LayoutSectionChipsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SectionKeywordSearchViewHolder, position: Int) {
        // Each position maps to one section, so position 0 binds the genre section.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Builds the six sections. Chip labels may repeat within a section, and one label is much
     * longer than the rest.
     */
    private fun initItems(): ArrayList<SectionKeywordSearchViewHolder.KeywordChipData>? {
        return ArrayList<SectionKeywordSearchViewHolder.KeywordChipData>().apply {
            this.add(SectionKeywordSearchViewHolder.KeywordChipData(
                "장르"
                , arrayListOf("현대물", "시대물")
            ))
            this.add(SectionKeywordSearchViewHolder.KeywordChipData(
                "관계"
                , arrayListOf("키워드", "키워드", "키워드가정말긴것은어떻게표현이될까", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드")
            ))
            this.add(SectionKeywordSearchViewHolder.KeywordChipData(
                "분위기"
                , arrayListOf("키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드")
            ))
            this.add(SectionKeywordSearchViewHolder.KeywordChipData(
                "남자주인공"
                , arrayListOf("키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드")
            ))
            this.add(SectionKeywordSearchViewHolder.KeywordChipData(
                "여자주인공"
                , arrayListOf("키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드")
            ))
            this.add(SectionKeywordSearchViewHolder.KeywordChipData(
                "배경"
                , arrayListOf("키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드", "키워드")
            ))
        }
    }
}
