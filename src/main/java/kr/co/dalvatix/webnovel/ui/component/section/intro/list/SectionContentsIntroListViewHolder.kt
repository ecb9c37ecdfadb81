/*
 * Holds one section made of a title header and a horizontal cover list. The caller first calls one
 * of the two init methods once to set the section title and configure the list. It then calls bind
 * with the list type and data. Bind either installs a fresh SectionContentsIntroListAdapter or
 * shows the empty view.
 */
package kr.co.dalvatix.webnovel.ui.component.section.intro.list

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsIntroListBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.contents.sub.writer.WriterIntroActivity
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionContentsIntroListViewHolder(val viewBinding: LayoutSectionContentsIntroListBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = javaClass.simpleName

    val context: Context = viewBinding.root.context

    private val layoutTitle = viewBinding.layoutSectionTitle
    private val recyclerView = viewBinding.recyclerView
    private val emptyListView: RecyclerViewEmptyDataView = viewBinding.emptyListView

    /**
     * Call this only once per holder, because each call adds another item decoration and the
     * offsets would stack. The items get 4dp of space on the right, and the last item gets 12dp.
     */
    private fun initView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        val itemDecoration = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT)
        itemDecoration.setLastOffset(BPViewUtil.getDpToPx(context, 12))
        recyclerView.addItemDecoration(itemDecoration)
    }

    fun otherContentsInitView() {
        layoutTitle.rightLayout.visibility = View.GONE
        layoutTitle.txtSectionTitle.text = context.getString(R.string.title_section_other_contents)
        initView()
    }

    fun recommendContentsInitView() {
        layoutTitle.rightLayout.visibility = View.GONE
        layoutTitle.txtSectionTitle.text = context.getString(R.string.title_section_reader_contents)
        initView()
    }

    fun bind(type: Int, data: ArrayList<BookItemData>) {

        // The more button opens WriterIntroActivity with no extras.
        layoutTitle.btnMore.setOnClickListener {
            val intent = Intent(context, WriterIntroActivity::class.java)
            context.startActivity(intent)
        }
        // The list shows only when there is data and store release mode is off. In release mode,
        // even a list of five books shows the empty view.
        if(data.size > 0 && !BPUtil.getIsStoreReleaseMode(context)) {
            // A new adapter is created on every bind, with the type passed through to its holders.
            val adapter = SectionContentsIntroListAdapter()
            adapter.setBookItemList(type, data)
            recyclerView.adapter = adapter
            recyclerView.visibility = View.VISIBLE
            emptyListView.visibility = View.GONE
        } else {
            // A fixed empty-state message is set directly on the view.
            emptyListView.setEmptyText("더 많은 작품을 준비중입니다.")
            recyclerView.visibility = View.GONE
            emptyListView.visibility = View.VISIBLE
        }
    }
}
