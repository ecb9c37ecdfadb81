/*
 * Hosts the popular-keyword list inside a larger list. initView gives the inner RecyclerView a
 * vertical LinearLayoutManager, which it needs to lay out rows. bind attaches a fresh adapter that
 * carries its own fixed data.
 */
package kr.co.dalvatix.webnovel.ui.component.section.search.populate

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.LayoutSectionPopulateSearchKeywordBinding

class SectionPopulateKeywordHolder(private val viewBinding: LayoutSectionPopulateSearchKeywordBinding) :
  RecyclerView.ViewHolder(viewBinding.root) {
  private val TAG = "SectionPopulateKeywordHolder"
  private val context = viewBinding.root.context
  private val recyclerView = viewBinding.recyclerView

  fun initView() {
    val manager = LinearLayoutManager(context)
    recyclerView.layoutManager = manager
    recyclerView.setHasFixedSize(true)
  }

  fun bind() {
    // No data is passed in, so each call rebuilds the same partitioned keyword rows.
    val adapter = SectionPopulateKeywordAdapter()
    recyclerView.adapter = adapter
  }
}
