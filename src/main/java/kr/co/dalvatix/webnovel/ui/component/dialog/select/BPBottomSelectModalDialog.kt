/*
 * Builds a bottom-sheet style Dialog with a title, a list of selectable items, an optional guide
 * message and a cancel button. Creating the builder inflates the layout and stores its views in
 * this object's fields, so each builder setter then writes to the views of the most recently built
 * dialog. An item tap travels from the holder through the adapter to the builder's wrapper
 * listener. That wrapper dismisses the dialog, reports the position to the registered listener and
 * can re-mark which item is selected. The listener is a lateinit field, so it must be set before
 * any cancel or item tap.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog.select

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.databinding.LayoutBottomSelectModalBinding

object BPBottomSelectModalDialog {
    internal lateinit var parentModal: ConstraintLayout
    private lateinit var txtTitle: AppCompatTextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var txtBtnCancel: AppCompatTextView
    private lateinit var btnCancel: FrameLayout
    private lateinit var llMoreGuide: LinearLayoutCompat
    private lateinit var txtMoreGuide: AppCompatTextView

    private lateinit var modalDialogListener: BPBottomSelectModalListener
    private var isCheckUI: Boolean = true   // 디폴트 - 선택 했을 때 선택된 색상및 아이콘 표기 여부.


    // 팝업창 생성 빌드 생성
    class BPBottomModalDialogBuilder(context: Context) {
        /**
         * Runs when the builder is constructed, so every setter below acts on views that already
         * exist.
         */
        private val dialog: Dialog = getDialog(context)

        fun setTitle(title: String) : BPBottomModalDialogBuilder {
            // An empty title keeps its space by using INVISIBLE, while an empty guide message
            // below is removed entirely with GONE.
            txtTitle.visibility = if (title.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            txtTitle.text = title
            return this
        }

        fun setSelectBoxItem(items: ArrayList<SelectItemData>) : BPBottomModalDialogBuilder {
            val adapter = SelectListAdapter(items, object : BPBottomSelectModalListener {
                override fun onClickCancelButton() {
                    modalDialogListener.onClickCancelButton()
                }

                override fun selectedPosition(position: Int) {
                    dialog.dismiss()
                    modalDialogListener.selectedPosition(position)

                    // UI에 표기만 할때만 처리
                    if(isCheckUI) {
                        // Rewrites isSelected on the shared list so only the tapped entry stays
                        // true, and rebinds every row. For example, with three items and position
                        // 1, items 0 and 2 become false, item 1 becomes true, and all three rows
                        // are refreshed. The flag is stored on the object, so a value set through
                        // an earlier builder still applies here.
                        for (idx in 0 until items.size) {
                            // selectItems 의 데이터 변경 처리 (반복문 돌면서 선택된 데이터를 선택됨 표시값; isSelected변경)
                            if (idx == position) {
                                items[idx].isSelected = true
                            } else {
                                items[idx].isSelected = false
                            }
                            recyclerView.adapter!!.notifyItemChanged(idx)
                        }
                    }
                }
            })
            // The adapter keeps this same list, which the loop above changes in place.
            recyclerView.adapter = adapter
            return this
        }

        fun setButtonCaption(btnCaption: String) : BPBottomModalDialogBuilder {
            txtBtnCancel.text = btnCaption
            return this
        }

        fun setBottomModalDialogListener(listener: BPBottomSelectModalListener) : BPBottomModalDialogBuilder {
            modalDialogListener = listener
            return this
        }

        fun isCheckedUI(isChecked: Boolean): BPBottomModalDialogBuilder {
            isCheckUI = isChecked
            return this
        }

        fun setMoreText(moreMessage: String): BPBottomModalDialogBuilder {
            llMoreGuide.visibility = if(moreMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
            txtMoreGuide.text = moreMessage
            return this
        }

        fun create(): Dialog {
            return dialog
        }
    }

    private fun getDialog(context: Context) : Dialog {
        val dialog = Dialog(context, R.style.bottom_modal_dialog)
        val binding = LayoutBottomSelectModalBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        parentModal = binding.parentModal
        txtTitle = binding.txtDialogTitle

        // 아이템 리스트 설정
        val layoutManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerViewSort
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)

        txtBtnCancel = binding.txtBtnCancel
        llMoreGuide = binding.llMoreGuide
        txtMoreGuide = binding.txtMoreGuide
        btnCancel = binding.btnCancel

        // The cancel button dismisses the dialog and reports cancellation. A click on the root
        // view only dismisses and does not call the listener; this excludes children that handle
        // their own clicks.
        btnCancel.setOnClickListener {
            dialog.dismiss()
            modalDialogListener.onClickCancelButton()
        }

        binding.root.setOnClickListener {
            dialog.dismiss()
        }

        // 팝업창 오픈시 애니메이션 표시
        Handler(Looper.getMainLooper()).postDelayed({
            // Load the animation resource
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_in)
            // Set the animation listener
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The panel becomes visible only after the slide-up finishes, and that
                    // animation is posted to start 100 ms after the dialog is built.
                    parentModal.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

            // Start the animation on the ConstraintLayout
            parentModal.startAnimation(animation)
        }, 100)

        return dialog
    }
}
