/*
 * Binds one exclusive-section row from a raw Gson JsonObject. The parsed SectionExclusiveData sets
 * the title, genre text, underline style, adult badge, cover image and a link opened on click. Any
 * exception hides the row instead of leaving stale content. The context must be an Activity, or
 * the cast fails at construction.
 */
package kr.co.dalvatix.webnovel.ui.component.section.sole

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.section.exclusive.SectionExclusiveData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSoleBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionSoleSectionHolder(val viewBinding: LayoutSectionSoleBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag: String = javaClass.simpleName
    private val context = viewBinding.root.context
    private val activity = context as Activity

    private val txtContents = viewBinding.txtContents
    private val txtGenre = viewBinding.txtGenre
    private val cardView = viewBinding.cardView
    private val ivCover = viewBinding.ivCover
    private val iv19 = viewBinding.iv19
    private val underLine : View = viewBinding.viewUnderline

    fun exclusiveSectionBind(jsonObject: JsonObject) {
        try {
            viewBinding.root.visibility = View.VISIBLE
            val exclusiveData  = GsonBuilder().create().fromJson(jsonObject, SectionExclusiveData::class.java)
            txtContents.text = exclusiveData.title
            txtGenre.text = exclusiveData.content

            // Both branches set the corners and the underline, because holders are reused and need
            // every field reset. Underlined rows get 4dp corners.
            if(exclusiveData.is_underline){
                cardView.radius = BPViewUtil.getDpToPx(context, 4).toFloat()
                underLine.visibility = View.VISIBLE
            }else{
                cardView.radius = 0f
                underLine.visibility = View.GONE
            }

            if(exclusiveData.adult){
                iv19.visibility = View.VISIBLE
            }else{
                iv19.visibility = View.GONE
            }

            var strImageUrl : Any? = exclusiveData.image
            var imgResource = R.mipmap.img_book_cover_logo
            val is19Switch = BPAccountUtil.is19Switch(context)
            // An adult entry with the 19 switch off loads the lock mipmap as both the image source
            // and the fallback resource.
            if(exclusiveData.adult && !is19Switch){
                strImageUrl = R.mipmap.img_book_cover_lock
                imgResource = R.mipmap.img_book_cover_lock

            }
            // 이미지 로딩
            BPViewUtil.setGlide(ivCover, strImageUrl!!, imgResource, false)

            // 딥링크
            viewBinding.root.setOnClickListener {
                // The listener captures this bind's exclusiveData, so a rebind replaces it with
                // the newer entry's link.
                WebLinkManager.loadNewLink(null, context, exclusiveData.link_more, "")
            }

        }catch (e : Exception){
            BPLogManager.e(tag, "exclusive section bind e : ${e.message}")
            viewBinding.root.visibility = View.GONE
        }
    }

}
