/*
 * Shows the user's coupon balance with a charge button in a promotion row. Construction inflates
 * the layout and wires the button. With an empty auth token, a tap opens a bottom login prompt
 * whose done button starts MemberActivity; otherwise it opens the charge web page through
 * ViewLinkManager. setPromotionUserCoupon only formats the supplied count string into the label
 * and can be called any number of times after construction.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPromotionUserCouponBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRound
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.member.MemberActivity
import kr.co.dalvatix.webnovel.util.BPAccountUtil

class ViewPromotionUserCoupon: FrameLayout {
    private val tag = javaClass.simpleName

    /**
     * Inflated without attaching so initView can add the root itself; the first access in initView
     * triggers inflation.
     */
    private val viewBinding: ItemPromotionUserCouponBinding by lazy {
        ItemPromotionUserCouponBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_user_coupon, this, false))
    }

    private lateinit var txtUserCouponCount: AppCompatTextView
    private lateinit var btnCharge: ButtonRound

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        addView(viewBinding.root)

        txtUserCouponCount = viewBinding.txtCouponCount
        btnCharge = viewBinding.btnPromotion

        btnCharge.apply {
            setRoundButton(context.getString(R.string.title_btn_charge), true)

            setOnClickListener {
                // Login is checked on each tap, not at construction, so a user who logs in later
                // reaches the charge page without the view being rebuilt.
                if(BPAccountUtil.getAuthToken(context).isEmpty()) {
                    BPBottomModalDialog.BPBottomModalDialogBuilder(context)
                        .setImage(null)
                        .setContents(context.getString(R.string.guide_need_for_service_login))
                        .setBtnDoneCaption(context.getString(R.string.title_btn_login))
                        .setBtnCloseCaption(context.getString(R.string.title_btn_cancel))
                        .setBottomModalDialogListener(object :
                            BPBottomModalDialogListener {
                            override fun onClickDoneButton() {
                                val intent = Intent(context, MemberActivity::class.java)
                                intent.putExtra("type", 0)
                                context.startActivity(intent)
                            }

                            // Closing or cancelling the prompt does nothing, leaving the user on
                            // the current screen.
                            override fun onClickCloseButton() {

                            }

                            override fun onClickCancelButton() {

                            }
                        }).create().show()
                } else {
                    // Opens the relative charge path in a web view titled with the charge string
                    // resource, passing null as the last argument.
                    ViewLinkManager.moveWebViewActivity(context, "/order_android/android", context.getString(R.string.title_charge_coupon), null)
                }
            }
        }
    }

    /**
     * The string is inserted unchanged into the format resource, so any number formatting is up to
     * the caller; "12" fills the placeholder with 12.
     */
    fun setPromotionUserCoupon(userCoupon: String) {
        txtUserCouponCount.text = String.format(context.getString(R.string.text_promotion_user_coupon_count), userCoupon)
    }
}
