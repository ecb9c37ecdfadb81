/*
 * Shows a work's related works as a vertical list, or an empty-state message in its place.
 * initView must run first to set the layout manager and a 4dp bottom gap between items. bind then
 * attaches a fresh SectionReferenceListAdapter, which lists at most two books, and switches which
 * of the two views is visible.
 */
package kr.co.dalvatix.webnovel.ui.component.section.intro.reference

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionReferenceBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * 작품 연관 작품 뷰 <br>
 */
class SectionRelatedHolder(val viewBinding: LayoutSectionReferenceBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    /* Context Object */
    private val context = viewBinding.root.context
    /* RecyclerView Object */
    private val recyclerView: RecyclerView = viewBinding.recyclerView
    /* EmptyDataView Object */
    private val emptyListView: RecyclerViewEmptyDataView = viewBinding.emptyListView

    /**
     * View Initialize
     */
    fun initView() {
        /* LayoutManager 설정 */
        recyclerView.layoutManager = LinearLayoutManager(context)
        /* Item Height Fixed */
        recyclerView.setHasFixedSize(true)
        /* recyclerView ItemDecoration Setting */
        recyclerView.addItemDecoration(RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_BOTTOM))
    }

    /**
     * 데이터 바인딩
     */
    fun bind(data: ArrayList<BookItemData>) {
        // The list appears only when there is data and the app is not in store release mode. In
        // release mode the empty message shows even for a non-empty list.
        if (data.size > 0 && !BPUtil.getIsStoreReleaseMode(context)) {
            // A new adapter is created on each bind, so no adapter state carries over from an
            // earlier binding.
            val adapter = SectionReferenceListAdapter()
            adapter.setBookItemList(data)
            recyclerView.adapter = adapter

            // Each branch sets both visibilities, so exactly one of the list and the empty view is
            // shown.
            recyclerView.visibility = View.VISIBLE
            emptyListView.visibility = View.GONE
        } else {
            // 데이터가 없는 경우 처리
            emptyListView.setEmptyText("더 많은 작품을 준비중입니다.")
            // This branch covers both an empty list and store release mode.
            recyclerView.visibility = View.GONE
            emptyListView.visibility = View.VISIBLE
        }
    }
}
