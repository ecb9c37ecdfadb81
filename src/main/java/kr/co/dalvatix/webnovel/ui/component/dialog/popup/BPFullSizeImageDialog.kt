/*
 * Shows an image full-screen in a dialog. Creating the builder runs getDialog at once, which
 * inflates the layout, pads it on the left and right, and makes taps on the background or the
 * close button dismiss the dialog. setImage then loads the given data into the image view, and
 * create returns that same dialog. The views are fields of the shared object, so each new builder
 * points them at its own dialog.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog.popup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutFullSizeImageDialogBinding
import kr.co.dalvatix.webnovel.util.BPViewUtil

object BPFullSizeImageDialog {
    private lateinit var btnClose: AppCompatImageView
    private lateinit var ivCover: AppCompatImageView

    private fun getDialog(
        context: Context
    ): Dialog {
        val dialog = Dialog(context, R.style.full_screen_dialog)
        dialog.apply {
            val viewBinding = LayoutFullSizeImageDialogBinding.inflate(
                layoutInflater
            )
            // The padding is 5% of the display width, truncated: a width of 1080 gives 54 on the
            // left and on the right.
            val padding = (BPViewUtil.getDisplayWidth(
                context
            ) * 0.05).toInt()
            viewBinding.root.setPadding(padding, 0, padding, 0)

            setContentView(
                viewBinding.root
            )

            // Tapping anywhere on the padded root, not only the close button, closes the dialog.
            viewBinding.root.setOnClickListener {
                this.dismiss()
            }
            btnClose = viewBinding.btnClose
            ivCover = viewBinding.ivImage
            btnClose.setOnClickListener {
                this.dismiss()
            }
        }
        return dialog
    }

    class BPFullSizeImageDialogBuilder(
        context: Context
    ) {
        private val mContext = context
        /**
         * The cast throws ClassCastException if the builder is given a context that is not an
         * Activity.
         */
        private val activity: Activity = context as Activity
        private val dialog = getDialog(
            mContext
        )

        fun setImage(
            imageData: Any?
        ): BPFullSizeImageDialogBuilder {
            // If the activity is finishing, no load is started and the builder is still returned
            // for chaining.
            if (!activity.isFinishing) {
                Glide.with(mContext)
                    .load(
                        imageData
                    )
                    .skipMemoryCache(true).into(
                        ivCover
                    )
            }
            return this
        }

        fun create(): Dialog {
            return dialog
        }
    }

}
