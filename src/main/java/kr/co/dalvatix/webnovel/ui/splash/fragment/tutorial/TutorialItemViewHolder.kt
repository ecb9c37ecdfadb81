/*
 * Holds one tutorial page and loads the given drawable resource id into its image view through
 * BPViewUtil.setGlide each time the adapter binds a position.
 */
package kr.co.dalvatix.webnovel.ui.splash.fragment.tutorial

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.ItemTutorialBinding
import kr.co.dalvatix.webnovel.util.BPViewUtil

class TutorialItemViewHolder(val binding: ItemTutorialBinding) : RecyclerView.ViewHolder(binding.root) {
    private val ivTutorial: AppCompatImageView = binding.imgTutorial
    fun bind(resImageItem: Int) {
        BPViewUtil.setGlide(ivTutorial, resImageItem, -1, false)
    }
}
