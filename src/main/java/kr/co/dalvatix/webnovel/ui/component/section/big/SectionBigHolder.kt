/*
 * Shows one section row made of a title bar and a horizontal strip of big book covers built from a
 * JSON object. verticalLongSectionInitView sets up the title bar and the RecyclerView.
 * verticalLongSectionBind is then called for each section: it parses the JSON, fills the title and
 * the "more" button, and attaches a fresh SectionBigItemAdapter. Any exception while parsing or
 * binding is logged and hides the whole row.
 */
package kr.co.dalvatix.webnovel.ui.component.section.big

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.data.result.section.vertical.SectionVerticalData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionBigBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionTitleBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionBigHolder(val viewBinding: LayoutSectionBigBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag: String = javaClass.simpleName

    private val context: Context = viewBinding.root.context

    private val layoutTitleBinding: LayoutSectionTitleBinding = viewBinding.layoutSectionTitle

    private val txtNickName: AppCompatTextView = layoutTitleBinding.txtNickName
    private val txtSectionTitle: AppCompatTextView = layoutTitleBinding.txtSectionTitle
    private val rightLayout: LinearLayoutCompat = layoutTitleBinding.rightLayout
    private val btnMore: LinearLayoutCompat = layoutTitleBinding.btnMore
    private val captionBtnMore: AppCompatTextView = layoutTitleBinding.txtMore
    private val btnSetting: AppCompatImageView = layoutTitleBinding.btnSetting

    private val recyclerView: RecyclerView = viewBinding.recyclerView

    /**
     * Call once per holder before binding. Each call adds one more item decoration to the same
     * RecyclerView, so repeated calls stack spacing.
     */
    fun verticalLongSectionInitView() {
        // 타이틀 설정
        txtNickName.visibility = View.GONE
        btnSetting.visibility = View.GONE

        // 리사이클러뷰 설정
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        // Tells RecyclerView that adapter content changes never change its own size, so it can
        // skip re-measuring when items change.
        recyclerView.setHasFixedSize(true)

        // Asks the decoration for 4 dp spacing toward the right between covers, with a separate 12
        // dp offset for the last item.
        val decoration = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT)
        decoration.setLastOffset(BPViewUtil.getDpToPx(context, 12))
        recyclerView.addItemDecoration(decoration)

    }

    fun verticalLongSectionBind(jsonObject: JsonObject){
        try {
            // Reset on every bind because a recycled holder may still be hidden from an earlier
            // failed bind.
            viewBinding.root.visibility = View.VISIBLE
            // A JSON shape that does not match SectionVerticalData throws here, and the catch
            // below then hides the row.
            val data = GsonBuilder().create().fromJson(jsonObject, SectionVerticalData::class.java)
            txtSectionTitle.text = data.title
            // The button shows only when there is a non-empty link. A null or "" link hides it.
            btnMore.visibility = if (data.link_more.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Set on every bind so the listener uses this section's link rather than one left from
            // a recycled bind.
            btnMore.setOnClickListener {
                WebLinkManager.loadNewLink(null, context, data.link_more,"")
            }

            // A new adapter on each bind replaces the previous section's items instead of mutating
            // them.
            val sectionBigItemAdapter = SectionBigItemAdapter()
            sectionBigItemAdapter.setBookItemList(data.data)
            recyclerView.adapter = sectionBigItemAdapter
        }catch (e: Exception) {
            // Only the exception message is logged, so the stack trace is not kept.
            BPLogManager.e(tag, "section long vertical bind e : ${e.message}")
            viewBinding.root.visibility = View.GONE
        }
    }
}
