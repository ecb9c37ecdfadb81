/*
 * Supplies the tutorial ViewPager2 with one page per drawable resource id. Each page inflates
 * ItemTutorialBinding, and its holder loads the id found at that position. The item count equals
 * the list size.
 */
package kr.co.dalvatix.webnovel.ui.splash.fragment.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.ItemTutorialBinding

class TutorialAdapter(private val items: ArrayList<Int>) : RecyclerView.Adapter<TutorialItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialItemViewHolder
            = TutorialItemViewHolder(ItemTutorialBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun onBindViewHolder(holder: TutorialItemViewHolder, position: Int) = holder.bind(items[position])
    override fun getItemCount(): Int = items.size
}
