/*
 * Shows the midnight gift promotion card and lets the user claim the gift through
 * PromotionRepository. Every constructor calls initView, which inflates the layout, attaches it
 * and caches the child views, so setPromotionMidnight can run only after construction.
 * setPromotionMidnight reads one MidnightData to choose which parts are visible, then sets the
 * button to post a claim request. A successful claim shows a toast and asks the host
 * ContentsHomeActivity to refresh.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqGetPromotionMidnight
import kr.co.dalvatix.webnovel.data.result.promotion.MidnightData
import kr.co.dalvatix.webnovel.data.result.promotion.PromotionGetMidnight
import kr.co.dalvatix.webnovel.databinding.ItemPromotionMidnightBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRound
import kr.co.dalvatix.webnovel.ui.contents.home.ContentsHomeActivity
import kr.co.dalvatix.webnovel.ui.contents.home.model.ContentsHomeViewModel
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.GetPromotionMidnightCallbackListener
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.PromotionRepository
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ViewPromotionMidnight : FrameLayout {
    private val tag = javaClass.simpleName

    /**
     * The layout is inflated without attaching it (attachToRoot false), so initView must add the
     * root itself with addView.
     */
    private val viewBinding: ItemPromotionMidnightBinding by lazy { ItemPromotionMidnightBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_midnight, this, false)) }

    private lateinit var promotionRepository: PromotionRepository

    private lateinit var layoutFirstMeet: LinearLayoutCompat
    private lateinit var txtFirstMeetCount: AppCompatTextView

    private lateinit var txtLimitTime: AppCompatTextView

    private lateinit var btnGift: ButtonRound

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView(){
        promotionRepository = PromotionRepository(context)
        addView(viewBinding.root)

        layoutFirstMeet = viewBinding.layoutFirstMeet
        txtFirstMeetCount = viewBinding.txtFirstMeetCount
        btnGift = viewBinding.btnPromotion
        // The button and the time label start hidden; setPromotionMidnight decides whether each
        // one appears.
        btnGift.visibility = GONE
        btnGift.setRoundButton(context.getString(R.string.title_btn_gift), false)
        txtLimitTime = viewBinding.txtLimitTime
        txtLimitTime.visibility = GONE
    }

    fun setPromotionMidnight(viewModel: ContentsHomeViewModel, bookTitle: String, midnightData: MidnightData){
        BPLogManager.e(tag, "midnight data : $midnightData")

        val finish = midnightData.get_yn
        val firstMeet = midnightData.first_gift_get_yn
        val meetCount = midnightData.first_gift_cnt

        // The first-meet block shows only when there are gifts left to count and the first gift
        // has not been taken.
        if(meetCount > 0 && !firstMeet){
            layoutFirstMeet.visibility = VISIBLE
            txtFirstMeetCount.text = String.format(context.getString(R.string.text_promotion_midnight_count), meetCount)
            btnGift.visibility = VISIBLE
        }else{
            layoutFirstMeet.visibility = GONE
        }

        // This block runs after the first-meet block, so get_yn decides the final button state.
        // For example, first_gift_cnt 2, first_gift_get_yn false and get_yn true show the count
        // but hide the button and show the remaining time.
        if(!finish){
            btnGift.visibility = VISIBLE
            txtLimitTime.visibility = GONE
        }else{
            btnGift.visibility = GONE
            txtLimitTime.visibility = VISIBLE
            txtLimitTime.text = midnightData.get_left_time_txt
        }

        // Each call replaces the listener. The listener keeps firstMeet and meetCount from this
        // call and uses them later to build the success message.
        btnGift.setOnClickListener{
            promotionRepository.postGetMidnight(ReqGetPromotionMidnight(viewModel.bid, midnightData.pid), object: GetPromotionMidnightCallbackListener{
                override fun success(data: PromotionGetMidnight) {
                    // The message changes when the first-meet gift applies, and includes meetCount
                    // in the text.
                    val meetTitle = if(!firstMeet && meetCount > 0) "첫만남이용권 ${meetCount} + 1장을 받았습니다."
                    else "선물이용권 1장을 받았습니다."
                    val msg = "${bookTitle}\n${meetTitle}"
                    // Every "-" in the returned expiry text becomes "." before it is shown.
                    val time = "유효기간: ${data.get_left_time.replace("-", ".")}"
                    // The context is cast to Activity for the toast and then to
                    // ContentsHomeActivity for onRefresh, so the host must be that activity.
                    BPViewUtil.showCustomToast(context as Activity, "벌써 열두시?!", msg, time, 0)
                    (context as ContentsHomeActivity).onRefresh()
                }

                override fun failed(code: String, msg: String) {
                    // The failure toast has empty title and time parts and shows only the returned
                    // message.
                    BPViewUtil.showCustomToast(context as Activity, "", msg, "", 0)
                }
            })
        }
    }
}
