/*
 * Custom toast body that inflates view_custom_toast once and adds it as its only child. Callers
 * fill the title, the main text and an extra line through setToastContents. Any line passed as an
 * empty string is collapsed with GONE, so it takes no space.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewCustomToastBinding

class BPToastView : LinearLayoutCompat {
    private val binding: ViewCustomToastBinding by lazy {
        ViewCustomToastBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_custom_toast, this, false)
        )
    }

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

    /**
     * Property initializers run in declaration order before any constructor body. Reading binding
     * here therefore triggers the lazy inflation, and initView then adds a root that is already
     * bound.
     */
    private val txtTitle: AppCompatTextView = binding.txtTitle
    private val txtContents: AppCompatTextView = binding.txtContents
    private val txtMoreContents: AppCompatTextView = binding.txtMore

    private fun initView() {
        addView(binding.root)
    }

    fun setToastContents(
        title: String,
        contents: String,
        moreContents: String,
    ) {
        txtTitle.text = title
        txtContents.text = contents
        txtMoreContents.text = moreContents

        // A view set to GONE here stays hidden on later calls, because no branch sets it back to
        // VISIBLE. For example, a title of "" hides txtTitle, while contents of "Saved" stays
        // shown.
        if (title.isEmpty()){
            txtTitle.visibility = GONE
        }
        if (contents.isEmpty()){
            txtContents.visibility = GONE
        }
        if (moreContents.isEmpty()){
            txtMoreContents.visibility = GONE
        }
    }
}
