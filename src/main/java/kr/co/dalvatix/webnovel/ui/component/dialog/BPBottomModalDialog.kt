/*
 * A singleton that builds one bottom modal dialog at a time. Its view references and content
 * fields live on the object, so every builder shares them. Constructing BPBottomModalDialogBuilder
 * calls getDialog, which clears old listeners, inflates and binds the layout, wires the clicks,
 * schedules the slide-up animation and registers a reset-on-dismiss listener. The setters write
 * both a field and its view, and create() then hides each view whose field is still empty, so
 * every setter must run before create(). Button taps call the button listener and then dismiss,
 * while a tap on the root view dismisses and fires the dismiss listener instead.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutBottomModalBinding

/**
 *  공통 모달 라이브러리 클래스
 */
@SuppressLint("StaticFieldLeak")
object BPBottomModalDialog {

    /**
     * These fields are reassigned on every getDialog call, so they always point at the views of
     * the most recently built dialog.
     */
    internal lateinit var parentModal: ConstraintLayout
    private lateinit var viewTopMargin: View
    private lateinit var ivDialog: AppCompatImageView
    private lateinit var viewTitleTopMargin: View
    private lateinit var txtTitle: AppCompatTextView
    private lateinit var txtContents: AppCompatTextView
    private lateinit var parentCommentReject: LinearLayoutCompat
    private lateinit var txtNick: AppCompatTextView
    private lateinit var txtCommentContents: AppCompatTextView
    private lateinit var btnDone: FrameLayout
    private lateinit var btnDoneCaption: AppCompatTextView
    private lateinit var btnCancel: FrameLayout
    private lateinit var btnCancelCaption: AppCompatTextView
    private lateinit var btnClose: FrameLayout
    private lateinit var btnCloseCaption: AppCompatTextView

    // 데이터셋
    private var imgModal: Any? = null
    /**
     * An empty string or null means "not set", and create() hides the matching view for it; the
     * dismiss listener puts each field back to these defaults.
     */
    private var strTitle: String = ""
    private var strContents: String = ""
    private var spnContents: Spanned? = null
    private var strCommentNick: String = ""
    private var strCommentContents: String = ""
    private var strDoneCaption: String = ""
    private var strCancelCaption: String = ""
    private var strCloseCaption: String = ""

    /**
     * This is true only when a tap on the root view caused the dismissal, and it decides whether
     * onDismiss is delivered.
     */
    private var isCustomDismiss: Boolean = false

    private var modalDialogListener: BPBottomModalDialogListener? = null
    private var modalDismissListener: BPBottomModalDismissListener? = null

    private fun getDialog(context: Context): Dialog {
        // Both listeners are cleared so a new builder does not inherit callbacks from the previous
        // dialog.
        modalDialogListener = null
        modalDismissListener = null
        val dialog = Dialog(context, R.style.bottom_modal_dialog)
        val binding: LayoutBottomModalBinding = LayoutBottomModalBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        parentModal = binding.parentModal
        viewTopMargin = binding.viewTopMargin
        ivDialog = binding.imgDialog
        viewTitleTopMargin = binding.viewTitleTopMargin
        txtTitle = binding.txtDialogTitle
        txtContents = binding.txtDialogContents
        parentCommentReject = binding.layoutCommentReject
        txtNick = binding.txtCommentNick
        txtCommentContents = binding.txtCommentRejectContents
        btnDone = binding.btnDone
        btnDoneCaption = binding.txtBtnDone
        btnCancel = binding.btnCancel
        btnCancelCaption = binding.txtBtnCancel
        btnClose = binding.btnClose
        btnCloseCaption = binding.txtBtnClose

        /** 완료 버튼 클릭 */
        btnDone.setOnClickListener {
            try {
                if (!(context as Activity).isFinishing) {
                    // The flag is false here, so a button-driven dismiss runs the button callback
                    // but never onDismiss.
                    isCustomDismiss = false
                    modalDialogListener?.onClickDoneButton()
                    dialog.dismiss()
                }
            }catch (e: java.lang.Exception) {
                isCustomDismiss = false
            }
        }

        /** 취소 버튼 클릭 */
        btnCancel.setOnClickListener {
            try {
                if (!(context as Activity).isFinishing) {
                    isCustomDismiss = false
                    modalDialogListener?.onClickCancelButton()
                    dialog.dismiss()
                }
            }catch (e: java.lang.Exception) {
                isCustomDismiss = false
            }
        }

        /** 닫기 버튼 클릭 */
        btnClose.setOnClickListener {
            try {
                if (!(context as Activity).isFinishing) {
                    isCustomDismiss = false
                    modalDialogListener?.onClickCloseButton()
                    dialog.dismiss()
                }
            }catch (e: java.lang.Exception) {
                isCustomDismiss = false
            }
        }

        /** dialog 영역 외부 터치시 바텀시트 닫기. 콜백(onDismiss) 함수 호출 */
        binding.root.setOnClickListener {
            try {
                if (!(context as Activity).isFinishing) {
                    // Setting the flag before dismiss() lets the dismiss listener below call
                    // modalDismissListener.onDismiss.
                    isCustomDismiss = true
                    dialog.dismiss()
                }
            }catch (e: java.lang.Exception) {
                isCustomDismiss = true
            }
        }

        val mHandler = Handler(Looper.getMainLooper())
        // The slide-up starts 200 ms after the dialog is built, and parentModal is made VISIBLE
        // only when the animation ends.
        mHandler.postDelayed({
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_in) // 애니메이션 리소스.
            animation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    parentModal.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            parentModal.startAnimation(animation)
        }, 200)

        /** dismiss 리스너. 다시 생성할수 있도록 모든값을 초기화. */
        dialog.setOnDismissListener {
            // The shared fields are reset so the next builder's create() does not see values left
            // from this dialog and show views it never set.
            imgModal = null
            strTitle = ""
            strContents = ""
            spnContents = null
            strCommentNick = ""
            strCommentContents = ""
            strDoneCaption = ""
            strCancelCaption = ""
            strCloseCaption = ""

            try {
                if (isCustomDismiss) {
                    modalDismissListener?.onDismiss()
                }
            } catch (e: java.lang.Exception) {
                // do nothing
            }
            // The flag is cleared after every dismissal so the next dialog starts from a
            // button-style dismiss.
            isCustomDismiss = false
        }
        return dialog
    }

    /**
     *  Builder 생성
     */
    class BPBottomModalDialogBuilder(context: Context) {
        private val mContext: Context = context
        /**
         * The cast throws ClassCastException at construction if the context is not an Activity;
         * the click handlers repeat the same cast.
         */
        private val activity: Activity = context as Activity
        /**
         * getDialog runs in the constructor, so the object's view fields already refer to this
         * dialog's layout before any setter is called.
         */
        private val dialog: Dialog = getDialog(context)

        fun setImage(@Nullable imageRes: Any?): BPBottomModalDialogBuilder {
            imgModal = imageRes
            // The image is stored even when the activity is finishing and Glide is skipped, so
            // create() still treats the image as present and keeps its view shown.
            if (activity.isFinishing == false) {
                Glide.with(mContext)
                    .load(imgModal)
                    .skipMemoryCache(true)
                    .into(ivDialog)
            }
            return this
        }

        fun setTitle(@NonNull title: String): BPBottomModalDialogBuilder {
            strTitle = title
            txtTitle.text = strTitle
            return this
        }

        fun setContents(@NonNull contents: String): BPBottomModalDialogBuilder {
            strContents = contents
            txtContents.text = strContents
            return this
        }

        /**
         * A non-null Spanned wins and strContents is left untouched, but create() still checks
         * spnContents, so the text view stays visible.
         */
        fun setContents(@NonNull strContents: String, @Nullable contents: Spanned?): BPBottomModalDialogBuilder {
            spnContents = contents
            if (spnContents != null) {
                txtContents.text = spnContents
            } else {
                // The field is named with its object because the parameter shadows it.
                BPBottomModalDialog.strContents = strContents
                txtContents.text = strContents
            }
            return this
        }

        fun setCommentNick(@NonNull nickName: String): BPBottomModalDialogBuilder {
            strCommentNick = nickName
            txtNick.text = strCommentNick
            return this
        }

        fun setCommentRejectContents(@NonNull contents: String): BPBottomModalDialogBuilder {
            strCommentContents = contents
            txtCommentContents.text = strCommentContents
            return this
        }

        fun setBtnDoneCaption(@NonNull caption: String): BPBottomModalDialogBuilder {
            strDoneCaption = caption
            btnDoneCaption.text = strDoneCaption
            return this
        }

        /**
         * The background setters change only the view and no field, so they have no effect on
         * whether create() hides the button.
         */
        fun setBntDoneBackground(@NonNull res: Int): BPBottomModalDialogBuilder {
            btnDone.setBackgroundResource(res)
            return this
        }

        fun setBtnCancelCaption(@NonNull caption: String): BPBottomModalDialogBuilder {
            strCancelCaption = caption
            btnCancelCaption.text = strCancelCaption
            return this
        }

        fun setBtnCancelBackground(@NonNull res: Int): BPBottomModalDialogBuilder {
            btnCancel.setBackgroundResource(res)
            return this
        }

        fun setBtnCloseCaption(@NonNull caption: String): BPBottomModalDialogBuilder {
            strCloseCaption = caption
            btnCloseCaption.text = strCloseCaption
            return this
        }

        fun setBottomModalDialogListener(@NonNull listener: BPBottomModalDialogListener): BPBottomModalDialogBuilder {
            modalDialogListener = listener
            return this
        }

        fun setBottomModalDialogDismissListener(@NonNull listener: BPBottomModalDismissListener): BPBottomModalDialogBuilder {
            modalDismissListener = listener
            return this
        }

        /** 값이 없는 경우, 관련 뷰를 GONE 처리한다. */
        fun create(): Dialog {
            // Example: with no setImage call, the image view and top margin are GONE and the title
            // margin is shown in their place.
            if (imgModal == null) {
                ivDialog.visibility = GONE
                viewTopMargin.visibility = GONE
                viewTitleTopMargin.visibility = VISIBLE // 이미지가 있을떄와 다르게 그려줘야 함
            }

            /** 타이틀이 없는 경우는 INVISIBLE 처리. */
            if (strTitle.isEmpty()) {
                // INVISIBLE rather than GONE keeps the title's space in the layout.
                txtTitle.visibility = INVISIBLE
            }

            if (strContents.isEmpty() && spnContents == null) {
                txtContents.visibility = GONE
            }

            // The comment-reject block needs both a nickname and contents; if either one is empty,
            // the whole block is hidden.
            if (strCommentNick.isEmpty() || strCommentContents.isEmpty()) {
                parentCommentReject.visibility = GONE
            }

            if (strDoneCaption.isEmpty()) {
                btnDone.visibility = GONE
            }

            if (strCancelCaption.isEmpty()) {
                btnCancel.visibility = GONE
            }

            // The close button is the only one set VISIBLE explicitly when it has a caption; Done
            // and Cancel keep their layout visibility.
            if (strCloseCaption.isEmpty()) {
                btnClose.visibility = GONE
            } else {
                btnClose.visibility = VISIBLE
            }

            return dialog
        }

    }
}
