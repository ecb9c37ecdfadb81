/*
 * Builds a bottom hot-deal purchase confirmation dialog whose views and listener are kept in
 * shared singleton fields. Creating a builder calls getDialog, which inflates the layout, stores
 * the views in the object's lateinit fields and wires the buttons. The setters then write to those
 * same fields, so each new builder replaces the views and listener that earlier dialogs use. The
 * listener must be set before either button is tapped, or the lateinit read throws.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutBottomHotdealBuyCheckBinding

object BPBottomHotDealModalDialog {
    private lateinit var parentModal: ConstraintLayout
    private lateinit var txtModalTitle: AppCompatTextView
    private lateinit var txtBuyChapterCount: AppCompatTextView
    private lateinit var txtCouponCoast: AppCompatTextView
    private lateinit var btnDone: FrameLayout
    private lateinit var btnDonCaption: AppCompatTextView
    private lateinit var btnClose: FrameLayout
    private lateinit var btnCloseCaption: AppCompatTextView

    /**
     * Read only at click time, so whichever builder set it last receives the callbacks of every
     * open dialog.
     */
    private lateinit var hotDealBuyCheckModalListener: BPBottomHotDealBuyCheckModalListener

    private fun getDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.bottom_modal_dialog)
        val binding = LayoutBottomHotdealBuyCheckBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        parentModal = binding.parentModal
        txtModalTitle = binding.txtDialogTitle
        txtBuyChapterCount = binding.txtBuyChapterCount
        txtCouponCoast = binding.txtCouponCoast
        btnDone = binding.btnDone
        btnDonCaption = binding.txtBtnDone
        // Dismisses first, then notifies, so the listener runs while the dialog is already
        // closing.
        btnDone.setOnClickListener {
            dialog.dismiss()
            hotDealBuyCheckModalListener.onClickDoneButton()
        }
        btnClose = binding.btnClose
        btnCloseCaption = binding.txtBtnClose
        btnClose.setOnClickListener {
            dialog.dismiss()
            hotDealBuyCheckModalListener.onClickCloseButton()
        }

        val root = binding.root
        // Taps that reach the root dismiss the dialog without calling either listener method.
        root.setOnClickListener {
            dialog.dismiss()
        }

        // Slide the modal up shortly after the dialog is shown
        Handler(Looper.getMainLooper()).postDelayed({
            // The 200 ms delay is counted from builder creation, not from show(). parentModal is
            // set visible only once the slide-up ends.
            val animationSlideUpIn = AnimationUtils.loadAnimation(context, R.anim.slide_up_in)
            animationSlideUpIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    parentModal.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            parentModal.startAnimation(animationSlideUpIn)
        }, 200)

        return dialog
    }

    class BPBottomHotDealDialogBuilder(context: Context) {
        private val mContext = context
        /**
         * Built eagerly, so the shared view fields point at this dialog before any setter runs.
         */
        private val dialog: Dialog = getDialog(context)

        /**
         * Writes into the text views bound most recently by getDialog, which belong to this
         * builder only if no newer builder exists.
         */
        fun setModalContents(buyChapterCount: String, coastCoupon: String): BPBottomHotDealDialogBuilder {
            txtBuyChapterCount.text = buyChapterCount
            txtCouponCoast.text = coastCoupon

            return this
        }

        fun setBottomHotDealModalDialogListener(listener: BPBottomHotDealBuyCheckModalListener): BPBottomHotDealDialogBuilder {
            hotDealBuyCheckModalListener = listener

            return this
        }

        /**
         * Returns the dialog without showing it, so the caller must call show().
         */
        fun create(): Dialog {
            return dialog
        }
    }
}
