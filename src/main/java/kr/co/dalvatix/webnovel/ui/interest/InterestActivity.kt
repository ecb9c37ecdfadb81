/*
 * Runs the interest-selection flow in one fragment container. It starts on the contents-choice
 * screen and swaps screens through setFragment. The reset flag read from the launching intent is
 * handed to that first contents-choice fragment before it is shown. setFragment also sets the
 * toolbar back button for the incoming screen, so screen switches should go through it to keep the
 * toolbar in step. The toolbar's right-side button opens a bottom modal, and its done button
 * returns RESULT_OK to the caller and closes the activity.
 */
package kr.co.dalvatix.webnovel.ui.interest

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityInterestBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.interest.fragment.contents.FragmentContentsChoice
import kr.co.dalvatix.webnovel.ui.interest.fragment.genre.FragmentGenreChoice

class InterestActivity : AppCompatActivity() {

    companion object {
        const val INTENT_RESET = "reset"
    }

    private val tag = javaClass.simpleName
    private lateinit var viewBinding: ActivityInterestBinding
    private lateinit var toolBarBinding: LayoutToolbarSubBinding
    private lateinit var btnClose: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the launching intent carries no such extra.
        val isReset = intent.getBooleanExtra(INTENT_RESET, false)

        viewBinding = ActivityInterestBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        toolBarBinding = viewBinding.toolbar
        // The right-side layout, not ivClose, takes the click, because ivClose is hidden below and
        // the cancel text is shown in its place.
        btnClose = toolBarBinding.layoutRight

        with (toolBarBinding) {
            ivClose.visibility = View.GONE
            txtBtnCancel.visibility = View.VISIBLE
            txtTitle.text = getString(R.string.sub_title_interest)
            btnBack.setOnClickListener {
                // Back builds a fresh contents-choice fragment without calling resetInterest, so
                // that fragment's reset flag stays false even if the activity was opened with it
                // set.
                setFragment(FragmentContentsChoice())
            }
        }

        btnClose.setOnClickListener {
            val modalDialog = BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                .setImage(R.mipmap.img_interest)
                .setTitle(getString(R.string.title_interest_modal))
                .setContents(getString(R.string.guide_interest_modal))
                .setBtnDoneCaption(getString(R.string.title_btn_interest_cancel))
                .setBtnCancelCaption("")
                .setBtnCloseCaption(getString(R.string.title_btn_interest_done))
                .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                    override fun onClickCloseButton() {
                        // DO NOTHING
                    }

                    // Only this button has an effect: it reports RESULT_OK and finishes, while the
                    // close and cancel callbacks leave the activity open.
                    override fun onClickDoneButton() {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    override fun onClickCancelButton() {
                        // DO NOTHING
                    }
                })
                .create()
            modalDialog.show()
        }

        // 기본 인터레스트 설정
        val interestFragment = FragmentContentsChoice()
        interestFragment.resetInterest(isReset)
        setFragment(interestFragment)
    }

    // fragment 설정
    fun setFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_parent_view, fragment)
        // Lets the fragment manager reorder and merge operations within this transaction.
        transaction.setReorderingAllowed(true)

        // 현재 프레그먼트 상태 설정
        if(fragment is FragmentContentsChoice) {
            with (toolBarBinding) {
                // INVISIBLE rather than GONE, so the button keeps its space and the toolbar title
                // does not shift.
                btnBack.visibility = View.INVISIBLE
            }
        } else if (fragment is FragmentGenreChoice) {
            with (toolBarBinding) {
                btnBack.visibility = View.VISIBLE
            }
        }

        transaction.commit()
    }
}
