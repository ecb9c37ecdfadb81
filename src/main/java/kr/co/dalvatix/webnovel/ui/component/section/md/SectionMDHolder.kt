/*
 * Binds a book section row: a background image sized to the screen, a colored title and a
 * horizontal list of book covers. initView must run before binding, because it fixes the
 * background height and sets up the inner list and its spacing. genreListMDSectionBind then
 * applies the section's title color, title text and background image. It also installs a new
 * SectionMDItemAdapter loaded with the section's items.
 */
package kr.co.dalvatix.webnovel.ui.component.section.md

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.genre.MDSectionData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionMdBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionMDHolder(val viewBinding: LayoutSectionMdBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = this::class.java.simpleName
    private val context: Context = viewBinding.root.context

    /**
     * On phones this is 45% of the display width, so a 1080px-wide display gives 486px. initView
     * replaces it with a fixed 228dp on tablets.
     */
    private var bgHeight = (BPViewUtil.getDisplayWidth(context) * 0.45).toInt()

    private val mdSectionBG: AppCompatImageView = viewBinding.bgMdSection
    private val txtSectionTitle: AppCompatTextView = viewBinding.txtTitle
    private val recyclerView = viewBinding.rvMdSection

    fun initView() {

        if (BPUtil.isTablet(context)) {
            bgHeight = BPViewUtil.getDpToPx(context, 228)
        }

        (mdSectionBG.layoutParams as FrameLayout.LayoutParams).apply {
            // The cast needs the background's parent to be a FrameLayout; any other parent type
            // throws ClassCastException here.
            this.height = bgHeight
        }.run {
            // Assigning layoutParams again makes the view request a new layout with the changed
            // height, which changing the field alone does not do.
            mdSectionBG.layoutParams = this
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            addItemDecoration(RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT).apply { setLastOffset(BPViewUtil.getDpToPx(context, 12)) })
        }
    }

    fun genreListMDSectionBind(mdSectionData: MDSectionData) {
        // A non-empty txt_color must be a string Color.parseColor accepts, such as #RRGGBB; a
        // malformed one throws IllegalArgumentException, which nothing here catches.
        val defaultColor = context.getColor(R.color.color_default_bg_genre_banner)
        // Falls back to the default color when the section has no text color
        txtSectionTitle.setTextColor(if (mdSectionData.txt_color.isNotEmpty()) Color.parseColor(mdSectionData.txt_color) else defaultColor)
        txtSectionTitle.text = mdSectionData.title
        BPViewUtil.setGlide(mdSectionBG, mdSectionData.bg_image, R.mipmap.img_genre_banner_bg, false)
        // The item list is set inside apply, before the adapter is attached, so the adapter's
        // lateinit list is filled before RecyclerView first asks for the item count.
        recyclerView.adapter = SectionMDItemAdapter().apply { setMDSectionItemList(mdSectionData.items) }
    }
}
