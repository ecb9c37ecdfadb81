/*
 * A RecyclerView holder for a genre-banner section. It parses the section's JsonObject into
 * SectionBannerData with Gson and passes the banner list to SectionGenreHomeBannerView. initView
 * must be called before genreHomeBannerBind so the banner view has its adapter and flip views.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.genre

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.data.result.section.banner.SectionBannerData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionGenreHomeBannerWrapperBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager

@Suppress(
    "PrivatePropertyName"
)
class SectionGenreHomeBannerWrapper(
    val viewBinding: LayoutSectionGenreHomeBannerWrapperBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag: String = this::class.java.simpleName
    private val genreHomeSectionBanner: SectionGenreHomeBannerView =
        viewBinding.genreHomeBanner

    fun initView() {
        genreHomeSectionBanner.initView()
    }

    fun genreHomeBannerBind(jsonObject: JsonObject) {
        try {
            // Makes the row visible first, because a previous failed bind on this recycled holder
            // may have hidden it.
            viewBinding.root.visibility = View.VISIBLE
            val type = SectionBannerData::class.java
            val data = GsonBuilder()
                .create()
                .fromJson(jsonObject, type).data
            // An empty list leaves the banner view with whatever it showed before.
            if(data.size > 0) {
                genreHomeSectionBanner.genreHomeBannerBind(data)
            }
        } catch (e: Exception) {
            BPLogManager.e(tag, "genre home banner bind e : ${e.message}")
            viewBinding.root.visibility = View.GONE
        }
    }

    /**
     * Stops the banner's auto-slide timer.
     */
    fun clear() {
        genreHomeSectionBanner.clear()
    }
}
