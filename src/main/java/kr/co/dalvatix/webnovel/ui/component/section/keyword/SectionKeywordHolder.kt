/*
 * Binds a keyword section row made of a genre title, an image and a horizontal list of keyword
 * items. initView must run first, because it gives the inner list its horizontal layout manager
 * and spacing. keywordDataBind then parses the row's JsonObject into SectionRecommendKeywordData
 * with Gson, fills the views and installs a fresh SectionKeywordItemAdapter. If anything in that
 * step throws, the row is logged and hidden instead of shown. clear cancels the Glide load on the
 * image view.
 */
package kr.co.dalvatix.webnovel.ui.component.section.keyword

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.section.recommend.SectionRecommendKeywordData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionKeywordBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionKeywordHolder(val viewBinding: LayoutSectionKeywordBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = this::class.java.simpleName
    private val context: Context = viewBinding.root.context

    private val txtGenre: AppCompatTextView = viewBinding.txtGenre
    private val ivImage: AppCompatImageView = viewBinding.ivImage

    private val recyclerView = viewBinding.rvKeyword

    fun initView() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            // Spacing is given in dp and converted to pixels for this device, with a separate 12dp
            // offset set for the last item.
            addItemDecoration(RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT).apply { setLastOffset(BPViewUtil.getDpToPx(context, 12)) })
        }
    }

    fun keywordDataBind(jsonObject: JsonObject) {
        try {
            val adapterData = GsonBuilder().create().fromJson(jsonObject, SectionRecommendKeywordData::class.java)
            txtGenre.text = adapterData.keyword_genre
            BPViewUtil.setGlide(ivImage, adapterData.image, R.mipmap.img_keyword_section, false)
            // A new adapter is built on every bind, so the inner list always matches the
            // JsonObject just parsed.
            recyclerView.adapter = SectionKeywordItemAdapter(adapterData.keyword)
            // VISIBLE is set explicitly because this holder may have been set to GONE by an
            // earlier failed bind.
            viewBinding.root.visibility = View.VISIBLE
        } catch (e: Exception) {
            BPLogManager.e(tag, "keyword section bind e : ${e.message}")
            // Any exception from parsing or binding, such as a JSON shape Gson cannot map,
            // collapses the row with GONE so no half-filled section shows.
            viewBinding.root.visibility = View.GONE
        }
    }

    fun clear() {
        Glide.with(context).clear(ivImage)
    }
}
