/*
 * Supplies exactly 30 episode-list rows for the chapter-buying screen. Each view holder is put
 * into choice mode once, when it is created. Every bind hands the holder the one set of selected
 * positions shared by all rows, together with the row's position.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.choice

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.databinding.ItemEpisodeListBinding
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.EpisodeListItemViewHolder

class ChoiceBuyListAdapter() : RecyclerView.Adapter<EpisodeListItemViewHolder>() {
    /**
     * This is one set per adapter, passed by reference to every bind, so all rows read the same
     * selection state.
     */
    private val selected = HashSet<Int>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EpisodeListItemViewHolder {
        val viewHolder = EpisodeListItemViewHolder(

            ItemEpisodeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        viewHolder.initChoiceNovel()
        return viewHolder
    }

    override fun onBindViewHolder(
        holder: EpisodeListItemViewHolder,
        position: Int,
    ) {
        holder.choiceBind(selected, position)
    }

    override fun getItemCount(): Int {
        return 30
    }
}
