/*
 * Shows a consent screen where the user must tick a checkbox before the agree button opens the
 * Vellezo offerwall. onCreate inflates the binding, then initView wires the toolbar, the checkbox
 * toggle and the agree button. The checkbox's selected flag sets the button state and the
 * agreement text colour. Pressing agree passes the user ID to Vellezo, registers a login callback,
 * shows the offerwall and closes this screen.
 */
package kr.co.dalvatix.webnovel.ui.main.sub

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoOfferwallListener
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityConsignmentBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.button.ButtonNormal
import kr.co.dalvatix.webnovel.util.BPAccountUtil

class ConsignmentActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityConsignmentBinding
    private lateinit var toolbarBinding: LayoutToolbarSubBinding

    private lateinit var btnBack: FrameLayout
    private lateinit var btnHome: FrameLayout

    private lateinit var txtTitle: AppCompatTextView

    private lateinit var ivCheckBox : AppCompatImageView
    private lateinit var txtCheckAgree: AppCompatTextView
    private lateinit var btnAgree: ButtonNormal

    private val TAG = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before initView, because every lateinit view field is read from
        // it and reading one earlier would throw.
        viewBinding = ActivityConsignmentBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()
    }

    private fun initView() {
        toolbarBinding = viewBinding.toolbarSub
        btnBack = toolbarBinding.btnBack
        btnHome = toolbarBinding.btnHome

        txtTitle = toolbarBinding.txtTitle
        txtTitle.text = getString(R.string.title_consignment)

        toolbarBinding.btnBack.visibility = View.VISIBLE
        toolbarBinding.btnHome.visibility = View.VISIBLE
        toolbarBinding.layoutRight.visibility = View.GONE

        // 뒤로가기
        btnBack.setOnClickListener {
            finish()
        }
        // Home does the same as back here and only finishes this screen.
        btnHome.setOnClickListener {
            finish()
        }

        ivCheckBox = viewBinding.ivCheck
        txtCheckAgree = viewBinding.txtCheckAgree
        btnAgree = viewBinding.btnAgree

        // 약관동의 버튼 비활성 처리
        btnAgree.setButtonCaption(getString(R.string.caption_btn_agree))
        // The button starts in state 1, the same state the unchecked branch sets, so the screen
        // opens matching an unticked box.
        btnAgree.setButtonState(1)

        ivCheckBox.setOnClickListener {
            // The view's own selected flag holds the agreement state, so there is no separate
            // field to keep in sync.
            it.isSelected = !it.isSelected

            if (it.isSelected) {
                btnAgree.setButtonState(0)
                txtCheckAgree.setTextColor(getColor(R.color.color_txt_normal))
            } else {
                btnAgree.setButtonState(1)
                txtCheckAgree.setTextColor(getColor(R.color.color_txt_04))
            }
        }

        // 약관 동의 버튼 활성일 때 오퍼월 표시 후 현재 액티비티 종료
        btnAgree.setOnClickListener {
            if (btnAgree.isEnabled) {
                Vellezo.run {
                    // An empty user ID is passed as null rather than as an empty string.
                    setUid(BPAccountUtil.getUserID(this@ConsignmentActivity).ifEmpty { null })
                    // 오퍼월 참여에 로그인이 필요하면 로그인 화면으로 이동
                    setOfferwallListener(object : VellezoOfferwallListener {
                        // Uses the Activity the callback supplies, not this screen.
                        override fun requestLogin(activity: Activity) = ViewLinkManager.moveLogin(activity)
                    })
                    showOfferwall()
                }
                // Finishes right after the showOfferwall call returns, without waiting for any
                // listener callback.
                finish()
            }
        }
    }
}
