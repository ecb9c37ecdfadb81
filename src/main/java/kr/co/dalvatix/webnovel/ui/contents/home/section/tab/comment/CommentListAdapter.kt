/*
 * A RecyclerView adapter that shows one row per comment or, when the list is empty, a single
 * empty-state row. setCommentListData must be called before any binding, because viewModel is
 * lateinit and each comment row receives it. getItemViewType is not overridden, so
 * onCreateViewHolder chooses the holder kind from the list size when it is called.
 * onBindViewHolder then dispatches on the holder's class.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.comment.CommentListItemData
import kr.co.dalvatix.webnovel.databinding.ItemCommentBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model.CommentListViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class CommentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = this.javaClass.simpleName
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder for the empty-state text.
     */
    private lateinit var context: Context

    private lateinit var viewModel: CommentListViewModel
    private var commentListData = ArrayList<CommentListItemData>()

    /**
     * Only the list reference is replaced; the RecyclerView is not notified here.
     */
    fun setCommentListData(viewModel: CommentListViewModel, listData: ArrayList<CommentListItemData>) {
        this.viewModel = viewModel
        this.commentListData = listData
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        context = parent.context

        return if (commentListData.size > 0) {
            val binding = ItemCommentBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false)

            CommentItemViewHolder(binding).apply {
                initView()
            }
        } else {
            val binding = LayoutSectionEmptyDataBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false)

            SectionEmptyDataViewHolder(binding).apply {
                // The empty-state row is given a fixed height of 150 dp, converted to pixels for
                // this device.
                val height = BPViewUtil.getDpToPx(context, 150)
                initView(height)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is CommentItemViewHolder -> {
                val viewHolder = holder as CommentItemViewHolder
                // Indexing by position is valid because getItemCount equals the list size whenever
                // the list is not empty.
                viewHolder.bind(
                    viewModel,
                    commentListData[position]
                )
            }
            is SectionEmptyDataViewHolder -> {
                val viewHolder = holder as SectionEmptyDataViewHolder
                viewHolder.bind(context.getString(R.string.txt_comment_empty_data))
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so the empty-state row is shown, for example 0
        // comments gives 1 and 3 comments gives 3.
        return if(commentListData.size > 0) {
            commentListData.size
        } else {
            1
        }
    }
}
