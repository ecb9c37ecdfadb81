/*
 * Builds a bottom-sheet style Dialog with a title, two text blocks and up to three buttons,
 * keeping every bound view and caption in one shared singleton. Constructing the builder inflates
 * the layout through getDialog, which stores the views in the object's fields and wires each
 * button to dismiss the dialog and then notify the listener. Each setter writes both the stored
 * string and the matching view, and create() then hides whatever was left empty. Dismissing clears
 * the stored caption and title strings so the next builder starts from empty values.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutBottomAutoViewerModalBinding

object BPBottomAutoViewerModalDialog {
    private lateinit var txtTitle: AppCompatTextView
    private lateinit var txtContents: AppCompatTextView
    private lateinit var txtSubContents: AppCompatTextView
    private lateinit var btnDone: FrameLayout
    private lateinit var btnDoneCaption: AppCompatTextView
    private lateinit var btnCancel: FrameLayout
    private lateinit var btnCancelCaption: AppCompatTextView
    private lateinit var btnClose: FrameLayout
    private lateinit var btnCloseCaption: AppCompatTextView

    /**
     * Every button tap reads this, so setBottomModalDialogListener must be called before the
     * dialog is shown.
     */
    private lateinit var modalDialogListener: BPBottomModalDialogListener

    /**
     * create() treats an empty value here as unset and hides the matching view. The dismiss
     * listener writes these back to empty.
     */
    private var strTitle = ""
    private var strContents = ""
    private var strSubContents = ""
    private var strDoneCaption = ""
    private var strCancelCaption = ""
    private var strCloseCaption = ""

    internal lateinit var parentModal: ConstraintLayout

    /**
     * Because the fields are shared, calling this again rebinds them to the newest layout, and the
     * setters then affect only that dialog.
     */
    private fun getDialog(context: Context): Dialog =
        Dialog(context, R.style.bottom_modal_dialog).apply {
            val binding = LayoutBottomAutoViewerModalBinding.inflate(layoutInflater)
            setContentView(binding.root)
            parentModal = binding.parentModal
            txtTitle = binding.txtDialogTitle
            txtContents = binding.txtContents
            txtSubContents = binding.txtSubContents
            btnDone = binding.btnDone
            btnDoneCaption = binding.txtBtnDone
            btnCancel = binding.btnCancel
            btnCancelCaption = binding.txtBtnCancel
            btnClose = binding.btnClose
            btnCloseCaption = binding.txtBtnClose

            btnDone.setOnClickListener {
                dismiss()
                modalDialogListener.onClickDoneButton()
            }

            btnCancel.setOnClickListener {
                dismiss()
                modalDialogListener.onClickCancelButton()
            }

            btnClose.setOnClickListener {
                dismiss()
                modalDialogListener.onClickCloseButton()
            }

            // A tap on the root view closes the dialog without calling any of the listener's
            // button methods.
            binding.root.setOnClickListener {
                dismiss()
            }

            // This is posted when the builder is constructed, not when show() runs, so the 200 ms
            // delay counts from construction. parentModal is set VISIBLE only once the slide-up
            // animation ends.
            Handler(Looper.getMainLooper()).postDelayed({
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_in)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        parentModal.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })

                parentModal.startAnimation(animation)
            }, 200)


            // Resetting here means create() on the next builder sees empty captions unless they
            // are set again.
            setOnDismissListener {
                strTitle = ""
                strContents = ""
                strDoneCaption = ""
                strCancelCaption = ""
                strCloseCaption = ""
            }
        }


    class BPBottomAutoViewerModalDialogBuilder(context: Context) {
        private val mContext = context
        /**
         * Throws ClassCastException if the builder is given a context that is not an Activity.
         */
        private val activity = mContext as Activity
        /**
         * The layout is inflated here, so every setter below can touch the bound views right away.
         */
        private val dialog: Dialog = getDialog(context)

        /**
         * Setters return the builder for chaining. They must come before create(), which reads the
         * stored strings to choose visibility.
         */
        fun setTitle(title: String) = apply {
            strTitle = title
            txtTitle.text = strTitle
        }

        fun setContents(contents: String) = apply {
            strContents = contents
            txtContents.text = strContents
        }

        fun setSubContents(subContents: String) = apply {
            strSubContents = subContents
            txtSubContents.text = strSubContents
        }

        fun setBtnDoneCaption(caption: String) = apply {
            strDoneCaption = caption
            btnDoneCaption.text = strDoneCaption
        }

        fun setBntDoneBackground(res: Int) = apply {
            btnDone.setBackgroundResource(res)
        }

        fun setBtnCancelCaption(caption: String) = apply {
            strCancelCaption = caption
            btnCancelCaption.text = strCancelCaption
        }

        fun setBtnCancelBackground(res: Int) = apply {
            btnCancel.setBackgroundResource(res)
        }

        fun setBtnCloseCaption(caption: String) = apply {
            strCloseCaption = caption
            btnCloseCaption.text = strCloseCaption
        }

        fun setBottomModalDialogListener(listener: BPBottomModalDialogListener) = apply {
            modalDialogListener = listener
        }

        /**
         * Dialog keeps a single dismiss listener, so this one repeats the string reset installed in
         * getDialog before calling the given listener.
         */
        fun setBottomModalDialogDismissListener(listener: DialogInterface.OnDismissListener) = apply {
            dialog.setOnDismissListener {
                strTitle = ""
                strContents = ""
                strDoneCaption = ""
                strCancelCaption = ""
                strCloseCaption = ""
                listener.onDismiss(it)
            }
        }

        fun create(): Dialog = dialog.apply {
            // The title uses INVISIBLE, so its space is kept, while empty buttons use GONE and
            // collapse. For example, setting only a done caption leaves the title area blank and
            // shows just the done button.
            if (strTitle.isEmpty()) {
                txtTitle.visibility = View.INVISIBLE
            }
            if (strDoneCaption.isEmpty()) {
                btnDone.visibility = View.GONE
            }

            if (strCancelCaption.isEmpty()) {
                btnCancel.visibility = View.GONE
            }

            // Only the close button is explicitly made visible again when it has a caption.
            if (strCloseCaption.isEmpty()) {
                btnClose.visibility = View.GONE
            } else {
                btnClose.visibility = View.VISIBLE
            }
        }
    }
}
