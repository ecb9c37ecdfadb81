/*
 * Renders one horizontally scrolling book section inside an outer RecyclerView.
 * horizontalSectionInitView does one-time setup: it hides the tooltip, nickname and setting views
 * and installs a horizontal layout manager and item spacing. horizontalSectionBind then parses a
 * JsonObject into SectionHorizontalData with Gson, fills the section title and the "more" button,
 * and gives the book list to a new SectionHorizontalItemAdapter. Call init once before binding,
 * since every init call adds another item decoration.
 */
package kr.co.dalvatix.webnovel.ui.component.section.horizon

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.data.result.section.horizontal.SectionHorizontalData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionHorizontalBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionHorizontalHolder(val viewBinding: LayoutSectionHorizontalBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = this::class.java.simpleName
    private val context = viewBinding.root.context

    private val parentTitle = this.viewBinding.layoutSectionTitle
    private val layoutTitleBinding = this.viewBinding.layoutSectionTitle
    private val layoutTooltip = this.viewBinding.flTooltip
    private val txtTooltipTitle = layoutTooltip.txtTooltipTitle
    private val txtTooltipContents = layoutTooltip.txtTooltipText
    private val btnClose = layoutTooltip.ivClose
    private val txtNickName = layoutTitleBinding.txtNickName
    private val txtSectionTitle = layoutTitleBinding.txtSectionTitle
    private val rightLayout =layoutTitleBinding.rightLayout
    private val btnMore = layoutTitleBinding.btnMore
    private val captionBtnMore = layoutTitleBinding.txtMore
    private val btnSetting = layoutTitleBinding.btnSetting
    private val recyclerView = viewBinding.recyclerView


    /**
     * The layout manager is horizontal and not reversed. RecyclerViewDecoration gets a 4dp value
     * for the right side and a 12dp last offset. RecyclerView keeps every added decoration, so a
     * second call would stack the spacing.
     */
    fun horizontalSectionInitView() {
        layoutTooltip.root.visibility = View.GONE
        txtNickName.visibility = View.GONE
        btnSetting.visibility = View.GONE
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.recyclerView.layoutManager = layoutManager
        this.recyclerView.setHasFixedSize(true)
        val decoration = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT)
        decoration.setLastOffset(BPViewUtil.getDpToPx(context, 12))
        this.recyclerView.addItemDecoration(decoration)
    }

    fun horizontalSectionBind(jsonObject: JsonObject) {
        try {
            // The root is made visible first because a recycled holder may have been hidden by an
            // earlier failed bind.
            viewBinding.root.visibility = View.VISIBLE
            val sectionData =
                GsonBuilder().create().fromJson(jsonObject, SectionHorizontalData::class.java)
            this.txtSectionTitle.text = sectionData.title //section 별 title 삽입
            val linkMore = sectionData.link_more

            // A null or empty link_more hides the button, so its click listener can't be reached
            // with a blank link.
            this.btnMore.visibility = if (linkMore.isNullOrEmpty()) View.GONE else View.VISIBLE

            //paging 처리 시작
            this.btnMore.setOnClickListener {
                // The listener captures linkMore and the title from this bind. Each rebind
                // replaces it, so a recycled holder never opens an older section's link.
                WebLinkManager.loadNewLink(null, context, linkMore, sectionData.title)
            }

            //paging 처리 끝
            val sectionAdapter = SectionHorizontalItemAdapter()
            // The list must be set before the adapter is attached, because the adapter's list is
            // lateinit and getItemCount would throw if it were read first.
            sectionAdapter.setBookItemList(sectionData.data)

            this.recyclerView.adapter = sectionAdapter
        } catch (e: Exception) {
            // Any failure in parsing or binding ends up here. The message is logged and the whole
            // section is hidden rather than shown half-filled.
            BPLogManager.e(tag, "section horizontal bind e : ${e.message}")
            viewBinding.root.visibility = View.GONE
        }
    }
}
