/*
 * Small direction toast that inflates view_viewer_direction_toast and adds it as its sole child.
 * Callers set an icon from a drawable resource id and a caption through setToastDirectionContents.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewViewerDirectionToastBinding

class BPViewerToast: LinearLayoutCompat {
    private val binding: ViewViewerDirectionToastBinding by lazy {
        ViewViewerDirectionToastBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_viewer_direction_toast, this, false)
        )
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * These initializers run before the constructor bodies and force the lazy binding to inflate,
     * so initView adds a root that is already bound.
     */
    private val ivDirection: AppCompatImageView = binding.ivDirection
    private val txtDirection: AppCompatTextView = binding.txtDirection

    private fun initView() {
        addView(binding.root)
    }

    fun setToastDirectionContents(
        res: Int,
        title: String
    ) {
        // Both the icon and the text are replaced on every call, so one toast instance can be
        // reused for another direction.
        ivDirection.setImageResource(res)
        txtDirection.text = title
    }

}
