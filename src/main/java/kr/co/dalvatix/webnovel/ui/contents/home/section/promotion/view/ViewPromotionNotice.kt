/*
 * Shows one notice title line in the home promotion section. Every constructor calls initView,
 * which inflates and attaches the layout and caches the title view, and setPromotionNotice then
 * only replaces the text.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPromotionNoticeBinding

class ViewPromotionNotice : FrameLayout {

    private val TAG = javaClass.simpleName

    /**
     * The layout is inflated unattached, and initView adds it to this frame.
     */
    private val viewBinding: ItemPromotionNoticeBinding by lazy { ItemPromotionNoticeBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_notice, this, false)) }

    private lateinit var txtNoticeTitle: AppCompatTextView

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
        addView(viewBinding.root)

        txtNoticeTitle = viewBinding.txtNoticeTitle
    }

    /**
     * This method depends on initView having set txtNoticeTitle, which every constructor ensures.
     */
    fun setPromotionNotice(noticeTitle: String){
        txtNoticeTitle.text = noticeTitle
    }
}
