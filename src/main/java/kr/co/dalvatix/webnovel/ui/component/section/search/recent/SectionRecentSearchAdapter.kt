/*
 * Feeds a horizontal list of keyword chips from a fixed in-class list of four strings. Each row
 * inflates an ItemRoundSearchBinding, wraps it in a SectionRecentSearchItemViewHolder, and binds
 * the string at its position.
 */
package kr.co.dalvatix.webnovel.ui.component.section.search.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.ItemRoundSearchBinding

internal class SectionRecentSearchAdapter : RecyclerView.Adapter<SectionRecentSearchItemViewHolder>() {

    // temp
    private val tempItems = arrayListOf(
        "영웅은 몸으로 구한다",
        "쩐퀸",
        "내남편과결혼",
        "긴키워드는어떻게나올지가궁금합니다"
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionRecentSearchItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemRoundSearchBinding.inflate(inflater, parent, false)
        return SectionRecentSearchItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionRecentSearchItemViewHolder, position: Int) {
        // Positions stay below getItemCount, so with four entries they run 0 to 3.
        holder.bind(tempItems[position])
    }

    override fun getItemCount(): Int {
        return tempItems.size
    }



}
