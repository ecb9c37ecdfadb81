/*
 * Fills a writer profile row. bind loads a circle-cropped profile image with Glide and sets the
 * pen-name and writer text views, and clear cancels the Glide request tied to the image view.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.writer.section

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.databinding.LayoutSectionWriterProfileBinding

class SectionWriterProfileViewHolder(val viewBinding: LayoutSectionWriterProfileBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val TAG = this.javaClass.simpleName

    private val context = viewBinding.root.context
    /**
     * The cast assumes the view's context is a FragmentActivity; any other context throws
     * ClassCastException when the holder is built.
     */
    private val activity = context as FragmentActivity

    private val ivProfile = viewBinding.ivProfile
    private val txtNickName = viewBinding.txtNickName
    private val txtWriter = viewBinding.txtWriter


    fun bind() {
        // Glide calls are skipped once the activity is finishing, so no request is started for an
        // activity that is going away.
        if(!activity.isFinishing) {
            Glide.with(context).load("https://image.novelhost.example/toon/t_cover.php?bid=7015998&ut=0115")
                   .circleCrop().into(ivProfile)
        }

        txtNickName.text = "필명"
        txtWriter.text = "작가명 진짜진짜 긴 경우가 있습니다, 그럴때 이렇게 표시될 수 있도록 작업해주시면 됩니다. 아마 최대 네다섯줄까지 나올 수도 있을것 같습니다. 이렇게 영역 늘어나면 됩니다. 감사합니다."
    }


    fun clear() {
        if(!activity.isFinishing) {
            // Clearing cancels any pending load and releases the shown image, so a reused holder
            // does not keep the previous picture.
            Glide.with(context).clear(ivProfile)
        }
    }

}
