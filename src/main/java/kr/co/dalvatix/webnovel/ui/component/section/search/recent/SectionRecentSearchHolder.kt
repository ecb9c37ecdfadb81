/*
 * Sets up and fills the recent-search section row. initView gives the inner list a horizontal
 * layout and item spacing, and bind attaches a new SectionRecentSearchAdapter and logs its item
 * count. initView should run once, before bind, because each call adds one more decoration and the
 * gaps add up.
 */
package kr.co.dalvatix.webnovel.ui.component.section.search.recent

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.LayoutSectionRecentSearchBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

internal class SectionRecentSearchHolder (private val viewBinding: LayoutSectionRecentSearchBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private val TAG = "SectionRecentSearchHolder"
    private val context: Context = viewBinding.root.context

    // layout_section_title.xml
    private val btnDeleteAll = viewBinding.layoutSectionTitle.btnDeleteAll
    private val btnAutoSave = viewBinding.layoutSectionTitle.btnAutoSave

    private val recyclerView = viewBinding.recyclerView

    fun initView() {
        recyclerView!!.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView!!.setHasFixedSize(true)
        // Puts an 8dp gap to the right of each item, and setLastOffset makes the gap after the
        // final item 12dp.
        val itemDecoration = RecyclerViewDecoration(
            0,
            BPViewUtil.getDpToPx(context, 8),
            RecyclerViewDecoration.DIRECTION_RIGHT
        )
        itemDecoration.setLastOffset(BPViewUtil.getDpToPx(context, 12))
        recyclerView!!.addItemDecoration(itemDecoration)
    }

    fun bind() {
        // Each bind creates a new adapter, so the chips are rebuilt from that adapter's own list
        // every time.
        val recentAdapter = SectionRecentSearchAdapter()
        recyclerView!!.adapter = recentAdapter

        BPLogManager.e(TAG, "recent items count : ${recentAdapter.itemCount}")


    }




}
