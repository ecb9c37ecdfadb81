/*
 * Shows a single message in place of a list that has no data. The constructors inflate
 * layout_section_empty_data into this layout. Callers then set the text, the vertical margins or
 * centered gravity.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.util.BPViewUtil

// RecyclerView에서 데이터가 비었을 경우 보여지는 Empty Data 뷰
class RecyclerViewEmptyDataView : LinearLayoutCompat {

    private val tag = javaClass.simpleName

    /**
     * The layout is inflated with attachToRoot false, so initView must attach it with addView.
     */
    private val viewBinding by lazy {
        LayoutSectionEmptyDataBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.layout_section_empty_data,
                this,
                false
            )
        )
    }

    /**
     * Reading viewBinding in this initializer inflates the layout during construction, before
     * initView runs.
     */
    private val txtEmptyData = viewBinding.txtEmptyData


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }


    private fun initView() {
        addView(viewBinding.root)
    }


    fun setEmptyText(message: String) {
        txtEmptyData.text = message
    }


    fun setTopAndBottomMargin(value: Int) {
        // The margin is value minus the pixel size returned for 62, applied to both top and
        // bottom. For example, if that call returns 124, a value of 300 gives margins of 176. A
        // value smaller than that size gives negative margins.
        val margin = (value) - BPViewUtil.getDpToPx(context, 62)
        // These new MATCH_PARENT parameters replace whatever layout parameters the root had.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.topMargin = margin
        params.bottomMargin = margin
        viewBinding.root.layoutParams = params
    }


    fun setCenterGravity() {
        // This centers the root's children inside it; the root's own position within this view is
        // unchanged.
        viewBinding.root.gravity = Gravity.CENTER
    }

}
