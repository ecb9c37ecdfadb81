/*
 * Supplies the rows of a related-works list and shows at most the first two books from the list it
 * is given. Each row is a SectionListItemViewHolder built on the genre item layout and filled by
 * its related-item bind.
 */
package kr.co.dalvatix.webnovel.ui.component.section.intro.reference

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemGenreBinding
import kr.co.dalvatix.webnovel.ui.component.section.list.SectionListItemViewHolder

class SectionReferenceListAdapter : RecyclerView.Adapter<SectionListItemViewHolder>() {

    private val tag = javaClass.simpleName

    /**
     * Must be set through setBookItemList before the RecyclerView asks for rows, because
     * getItemCount reads it and an unset lateinit property throws.
     */
    private lateinit var bookItemList: ArrayList<BookItemData>

    fun setBookItemList(listData: ArrayList<BookItemData>) {
        bookItemList = listData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionListItemViewHolder {
        val layoutInflater                                  = LayoutInflater.from(parent.context)
        val viewBinding                                     = ItemGenreBinding.inflate(layoutInflater, parent, false)
        val holder                                          = SectionListItemViewHolder(viewBinding)
        // Each holder is prepared once when it is created, before any bind.
        holder.initRelatedView()

        return holder
    }

    override fun getItemCount(): Int {
        // Caps the row count at two: five books give 2, one book gives 1, and an empty list gives
        // 0.
        return if (bookItemList.size > 1) 2 else bookItemList.size
    }

    override fun onBindViewHolder(holder: SectionListItemViewHolder, position: Int) {
        holder.introRelatedListItemDataBind(bookItemList[position])
    }
}
