/*
 * Wraps the view_loading layout in a LinearLayoutCompat so it can be created from code or XML, and
 * every constructor adds that inflated layout as the only child.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewLoadingBinding

class BPLottieLogoView : LinearLayoutCompat {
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

    private val viewBinding: ViewLoadingBinding by lazy {
        ViewLoadingBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_loading, this, false)
        )
    }

    /**
     * Every constructor calls this, and a second call would make addView fail because the root
     * already has a parent.
     */
    fun initView() {
        addView(viewBinding.root)
    }
}
