/*
 * Binds one book to a cover tile. It chooses an image source, replaces it with a lock image for
 * adult titles when the 19 switch is off, shows the adult badge, and sends taps to
 * ViewLinkManager.checkLogin. The holder casts its context to Activity when it is constructed.
 */
package kr.co.dalvatix.webnovel.ui.component.section.big

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemBigCoverBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionBigItemViewHolder(val viewBinding: ItemBigCoverBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag: String = javaClass.simpleName

    val context: Context = viewBinding.root.context
    /**
     * Throws ClassCastException if the item view was inflated with a context that is not an
     * Activity.
     */
    val activity = context as Activity

    private val ivCover: AppCompatImageView = viewBinding.layoutCover.ivCover
    private val iv19: AppCompatImageView = viewBinding.layoutCover.iv19

    fun verticalDataBind(item: BookItemData) {
        // 이미지
        var imgUrl: Any? = item.image
        // Fallback order is image, then cover, then "". For example, image=null and cover="c.jpg"
        // gives "c.jpg", and both empty gives "".
        if (item.image.isNullOrEmpty()) {
            imgUrl = item.cover
            if (item.cover.isNullOrEmpty()) {
                imgUrl = ""
            }
        }
        var imgHolder = R.mipmap.img_dalvatix_only_logo
        val bIs19 = BPAccountUtil.is19Switch(context)
        // An adult item with the switch off gets the lock resource as both the load target and the
        // placeholder, so its cover URL is never requested.
        if (item.adult && !bIs19) {
            imgUrl = R.mipmap.img_dalvatix_only_lock
            imgHolder = R.mipmap.img_dalvatix_only_lock
        }
        // imgUrl cannot be null here, because every branch above leaves a non-null value.
        BPViewUtil.setGlide(ivCover, imgUrl!!, imgHolder, false)

        // 성인 아이콘
        iv19.visibility = if (item.adult) View.VISIBLE else View.GONE

        // 클릭 리스너
        viewBinding.root.setOnClickListener {
            // Passes the whole item, so the login check decides where the tap leads.
            ViewLinkManager.checkLogin(context, item)
        }
    }
}
