/*
 * Builds a bottom payment modal for a chapter. Its view references and option values live in one
 * shared object, so building a second dialog rebinds every view field to the new layout. The
 * builder's constructor calls getDialog, which inflates the layout, binds the views, wires the
 * click handlers and schedules the slide-up animation. The setters write both the stored option
 * and the view text. create() then turns the stored options into view visibility. Dismissing the
 * dialog resets the options to their defaults. Set the button listener before any button can be
 * tapped.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutBottomChapterPayModalBinding

object BPBottomChapterPayModalDialog {
    /**
     * An empty string here means create() hides the matching view, so each text stays hidden
     * unless its setter was called.
     */
    private var strTitle : String = ""
    private var strBookTitle : String = ""
    private var strContents : String = ""
    private var strDoneCaption : String = ""
    private var strCancelCaption : String = ""
    private var strCloseCaption : String = ""

    /**
     * couponPay is formatted into the done caption when the checkbox is toggled. Both values go
     * back to 1 on dismiss.
     */
    private var rentPay : Int = 1
    private var couponPay : Int = 1

    private var isVoucherOwn : Boolean = false
    private var isCouponInfo : Boolean = false
    /**
     * True only when the dismiss came from a tap on the root view, and only then is
     * modalDismissListener told.
     */
    private var isCustomDismiss : Boolean = false

    /**
     * Made visible only when the slide-up animation ends.
     */
    lateinit var parentModal : ConstraintLayout
    private lateinit var txtModalTitle : AppCompatTextView
    private lateinit var txtBookTitle : AppCompatTextView
    private lateinit var txtContents : AppCompatTextView
    private lateinit var layoutCouponInfo : LinearLayoutCompat
    private lateinit var txtMyCoupon : AppCompatTextView
    private lateinit var txtPayCoupon : AppCompatTextView
    private lateinit var btnCheckBox : LinearLayoutCompat
    private lateinit var ivCheck : AppCompatImageView
    private lateinit var btnCancel : FrameLayout
    private lateinit var btnClose : FrameLayout
    private lateinit var btnDone : FrameLayout

    private lateinit var btnCancelCaption : AppCompatTextView
    private lateinit var btnCloseCaption : AppCompatTextView
    private lateinit var btnDonCaption : AppCompatTextView
    /**
     * Being lateinit, a button tap before the listener is set throws. The catch blocks swallow
     * this: Done then stays open, while Cancel and Close have already dismissed.
     */
    private lateinit var chapterPayModalListener: BPBottomChapterPayModalListener
    private var modalDismissListener : BPBottomChapterPayDismissListener? = null

    /**
     * Creates a fresh dialog and rebinds every view field to it. Any text or flags the builder
     * sets afterwards apply to this dialog.
     */
    private fun getDialog (context: Context) : Dialog {
        // Cleared so a listener from an earlier dialog is not called for this one.
        modalDismissListener = null
        val chapterPayModalDialog = Dialog(context, R.style.bottom_modal_dialog)
        val inflater = chapterPayModalDialog.layoutInflater
        val chapterPayModalDialogBinding = LayoutBottomChapterPayModalBinding.inflate(inflater)
        chapterPayModalDialog.setContentView(chapterPayModalDialogBinding.root)
        parentModal = chapterPayModalDialogBinding.parentModal
        txtModalTitle = chapterPayModalDialogBinding.txtDialogTitle
        txtBookTitle = chapterPayModalDialogBinding.txtBookTitle
        txtContents = chapterPayModalDialogBinding.txtChapterTitleOpen
        layoutCouponInfo = chapterPayModalDialogBinding.layoutCouponInfo
        txtMyCoupon = chapterPayModalDialogBinding.txtMyCouponCount
        txtPayCoupon = chapterPayModalDialogBinding.txtCouponPayCount
        btnCheckBox = chapterPayModalDialogBinding.btnCheck
        btnCheckBox.setOnClickListener {
            // Flips the selection on each tap and picks the caption to match. For example, with
            // couponPay 3 the chosen string's placeholder is filled with 3. btnDonCaption is bound
            // a few lines below, which is before any tap can run this.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                btnDonCaption.text = String.format(context.getString(R.string.caption_voucher_own),couponPay)
            }
            else {
                btnDonCaption.text = String.format(context.getString(R.string.caption_coupon_own),couponPay)
            }
        }
        ivCheck = chapterPayModalDialogBinding.ivCheck
        btnDone = chapterPayModalDialogBinding.btnDone
        btnDonCaption = chapterPayModalDialogBinding.txtBtnDone
        btnDone.setOnClickListener {
            try {
                // If the context is not an Activity, the cast throws and the catch leaves the
                // dialog open. A finishing activity is skipped so nothing is dismissed on a
                // closing window.
                if (!(context as Activity).isFinishing) {
                    isCustomDismiss = false
                    // The listener gets the selection before dismiss, so it runs before the
                    // dismiss callback resets the stored options.
                    chapterPayModalListener.onClickDoneButton(ivCheck.isSelected)
                    chapterPayModalDialog.dismiss()
                }
            } catch (e: Exception) {
                isCustomDismiss = false
            }
        }
        btnCancel = chapterPayModalDialogBinding.btnCancel
        btnCancelCaption = chapterPayModalDialogBinding.txtBtnCancel
        btnCancel.setOnClickListener {
            try {
                if (!(context as Activity).isFinishing) {
                    isCustomDismiss = false
                    // Cancel dismisses first and then notifies, so the options are already reset
                    // when onClickCancelButton runs.
                    chapterPayModalDialog.dismiss()
                    chapterPayModalListener.onClickCancelButton()
                 }
            } catch (e: Exception) {
                isCustomDismiss = false
            }
        }
        btnClose = chapterPayModalDialogBinding.btnClose
        btnCloseCaption = chapterPayModalDialogBinding.txtBtnClose
        // Close behaves exactly like Cancel and reports through onClickCancelButton.
        btnClose.setOnClickListener {
            try {
                if (!(context as Activity).isFinishing) {
                    isCustomDismiss = false
                    chapterPayModalDialog.dismiss()
                    chapterPayModalListener.onClickCancelButton()
                 }
            } catch (e: Exception) {
                isCustomDismiss = false
            }
        }
        // A tap on the root view itself is the only path that sets isCustomDismiss, so only this
        // dismissal reaches the dismiss listener.
        chapterPayModalDialogBinding.root.setOnClickListener {
            try {
                if (!(context as Activity).isFinishing) {
                    isCustomDismiss = true
                    chapterPayModalDialog.dismiss()
                }
            } catch (e: Exception) {
                isCustomDismiss = true
            }
        }

        // The slide-up starts 200 ms after the dialog is built. If the dialog has not been shown
        // by then, the animation runs on a view that is not yet displayed.
        Handler(Looper.getMainLooper()).postDelayed({
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_in)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    parentModal.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            parentModal.startAnimation(animation)
        }, 200)
        // Resets every stored option so the next builder starts from the defaults. The view
        // references are left bound to this dialog.
        chapterPayModalDialog.setOnDismissListener {
            strTitle = ""
            strBookTitle = ""
            strContents = ""
            strDoneCaption = ""
            strCancelCaption = ""
            strCloseCaption = ""
            rentPay = 1
            couponPay = 1
            isVoucherOwn = false
            isCouponInfo = false
            try {
                // After a button dismissal, or a dismissal from any other source, the flag is
                // false here and the listener is skipped. The flag is then cleared for the next
                // dialog.
                if (isCustomDismiss) modalDismissListener?.onChapterPayDismiss()
            } catch (e: Exception) {}
            isCustomDismiss = false
        }
        return chapterPayModalDialog
    }

    /**
     * Calls getDialog while the builder is being constructed, so the views exist before any setter
     * runs. A context that is not an AppCompatActivity makes the cast throw here.
     */
    class BPBottomChapterPayDialogBuilder ( context: Context) {
        private val mContext = context
        private val activity = context as AppCompatActivity
        private val dialog = getDialog(context)

        /**
         * Each text setter stores the value for create() and writes it to the view at once.
         */
        fun setModalTitle(title: String) : BPBottomChapterPayDialogBuilder {
            strTitle = title
            txtModalTitle.text = strTitle
            return this
        }

        fun setBookTitle(bookTitle: String) : BPBottomChapterPayDialogBuilder {
            strBookTitle = bookTitle
            txtBookTitle.text = strBookTitle
            return this
        }

        fun setContents(contents: String) : BPBottomChapterPayDialogBuilder {
            strContents = contents
            txtContents.text = strContents
            return this
        }

        /**
         * Stores the flag only; create() shows or hides the checkbox from it.
         */
        fun showVoucherOwn(showVoucherOwn: Boolean) : BPBottomChapterPayDialogBuilder {
            isVoucherOwn = showVoucherOwn
            return this
        }

        /**
         * Both counts are formatted with the same string resource. Only showCouponInfo decides
         * whether the block is visible.
         */
        fun setCouponInfoData(showCouponInfo: Boolean, my_coupon: Int, pay_coupon: Int) : BPBottomChapterPayDialogBuilder {
            isCouponInfo = showCouponInfo
            txtMyCoupon.text = String.format(mContext.getString(R.string.text_promotion_user_coupon_count), my_coupon)
            txtPayCoupon.text = String.format(mContext.getString(R.string.text_promotion_user_coupon_count), pay_coupon)
            return this
        }

        fun setBtnDoneCaption(caption: String) : BPBottomChapterPayDialogBuilder {
            strDoneCaption = caption
            btnDonCaption.text = strDoneCaption
            return this
        }

        fun setBtnCancelCaption(caption: String) : BPBottomChapterPayDialogBuilder {
            strCancelCaption = caption
            btnCancelCaption.text = strCancelCaption
            return this
        }

        fun setBtnCloseCaption(caption: String) : BPBottomChapterPayDialogBuilder {
            strCloseCaption = caption
            btnCloseCaption.text = strCloseCaption
            return this
        }

        /**
         * Returns Unit, so it cannot sit in a call chain. Call it before the checkbox can be
         * tapped so the toggle caption uses the right couponPay.
         */
        fun setBuyPay(rent: Int, coupon: Int) {
            rentPay = rent
            couponPay = coupon
        }

        fun setBottomChapterPayModalDialogListener(listener: BPBottomChapterPayModalListener) : BPBottomChapterPayDialogBuilder {
            chapterPayModalListener = listener
            return this
        }

        fun setBottomChapterPayModalDismissDialogListener(listener: BPBottomChapterPayDismissListener) : BPBottomChapterPayDialogBuilder {
            modalDismissListener = listener
            return this
        }

        /**
         * Reads the stored options, so every setter must run before this. It returns the dialog
         * without showing it.
         */
        fun create() : Dialog {
            txtModalTitle.visibility = if (strTitle.isEmpty()) View.GONE else View.VISIBLE
            txtBookTitle.visibility = if (strBookTitle.isEmpty()) View.GONE else View.VISIBLE
            txtContents.visibility = if (strContents.isEmpty()) View.GONE else View.VISIBLE
            btnCheckBox.visibility = if (isVoucherOwn) View.VISIBLE else View.GONE
            layoutCouponInfo.visibility = if (isCouponInfo) View.VISIBLE else View.GONE
            // A button appears only if its caption was set, so a modal built with no captions
            // shows no buttons.
            btnDone.visibility = if (strDoneCaption.isEmpty()) View.GONE else View.VISIBLE
            btnCancel.visibility = if (strCancelCaption.isEmpty()) View.GONE else View.VISIBLE
            btnClose.visibility = if (strCloseCaption.isEmpty()) View.GONE else View.VISIBLE
            return dialog
        }
    }
}
