/*
 * Shows one surprise-gift promotion row. The constructors inflate the layout and hide both the
 * claim button and the completed label. giftDataBind then fills the title and shows exactly one of
 * the two, depending on get_yn. Pressing the button posts the gift box id through
 * SubGiftBoxRepository: on success a custom toast reports voucher kind, count and expiry and the
 * row switches to the completed state, while on failure the server message is shown. giftDataBind
 * must run before a tap does anything, since it creates the repository and attaches the click
 * listener.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqReceiveGiftData
import kr.co.dalvatix.webnovel.data.result.gift.GiftReceiveData
import kr.co.dalvatix.webnovel.data.result.promotion.GiftData
import kr.co.dalvatix.webnovel.databinding.ItemPromotionSurpriseGiftBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRound
import kr.co.dalvatix.webnovel.ui.main.gift.fragment.model.ReceiveGiftCallbackListener
import kr.co.dalvatix.webnovel.ui.main.gift.fragment.model.SubGiftBoxRepository
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ViewPromotionSurprise: FrameLayout {
    private val tag = javaClass.simpleName

    /**
     * Inflated with attachToRoot false so initView can add the root itself; being lazy, the first
     * access in initView triggers the inflation.
     */
    private val viewBinding: ItemPromotionSurpriseGiftBinding by lazy {
        ItemPromotionSurpriseGiftBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_surprise_gift, this, false))
    }

    /**
     * Public so callers can reach the claim button and the completed label directly; initView
     * hides both until giftDataBind picks one.
     */
    lateinit var btnSurprise: ButtonRound
    lateinit var txtComplete: AppCompatTextView

    private lateinit var txtTitle: AppCompatTextView
    /**
     * Assigned only in giftDataBind, before the listener that reads it is attached.
     */
    private lateinit var giftBoxRepository: SubGiftBoxRepository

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

        txtTitle = viewBinding.txtTitle
        btnSurprise = viewBinding.btnSurprise.apply {
            visibility = GONE
        }

        btnSurprise.setRoundButton(context.getString(R.string.title_btn_gift), false)

        txtComplete = viewBinding.txtGiftComplete.apply {
            text = context.getString(R.string.title_btn_gift_get)
            visibility = GONE
        }
    }

    fun giftDataBind(giftData: GiftData) {
        BPLogManager.i(tag, "gift data : $giftData")
        txtTitle.text = giftData.title

        if (giftData.get_yn) {
            btnSurprise.visibility = GONE
            txtComplete.visibility = VISIBLE
        } else {
            btnSurprise.visibility = VISIBLE
            txtComplete.visibility = GONE
        }

        giftBoxRepository = SubGiftBoxRepository(context)

        // Each bind replaces the previous listener, so a tap posts the gift_box_id of the most
        // recently bound GiftData.
        btnSurprise.setOnClickListener {
            val reqData = ReqReceiveGiftData(giftData.gift_box_id)
            giftBoxRepository.postGiftReceive(reqData, object : ReceiveGiftCallbackListener {
                override fun success(data: GiftReceiveData) {
                    val title = "깜짝선물 도착"

                    // A voucher_type above 1 selects the first label; 1, 0 or a negative value
                    // selects the second. For example, type 2 with item_count 3 gives the first
                    // label, then "3", then the ending text.
                    var type = if(data.voucher_type > 1) {
                        "선물소장권 "
                    } else {
                        "선물이용권 "
                    }

                    val count = data.item_count
                    val endText = "장을 받았습니다."
                    val content = type + count + endText
                    // Every dash in the expiry becomes a dot, so a YYYY-MM-DD value is shown as
                    // YYYY.MM.DD.
                    val date = data.date_expire.replace("-",".")
                    BPViewUtil.showCustomToast(context as Activity, title, content, date, Toast.LENGTH_SHORT)

                    // Switches to the completed state locally without fetching again, the same
                    // layout giftDataBind shows when get_yn is true.
                    btnSurprise.visibility = GONE
                    txtComplete.visibility = VISIBLE
                }

                // Only the message is passed, with empty title and date; the button stays visible
                // so the user can tap again.
                override fun failed(code: String, msg: String) {
                    BPViewUtil.showCustomToast(context as Activity, "", msg, "", Toast.LENGTH_SHORT)
                }
            })
        }
    }
}
