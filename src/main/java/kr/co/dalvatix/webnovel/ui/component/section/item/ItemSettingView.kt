/*
 * Simple settings row view that inflates its layout into itself and shows a title and an optional
 * value. Callers set the text and visibility and mark the value as on or off through its selected
 * state.
 */
package kr.co.dalvatix.webnovel.ui.component.section.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemSettingBinding

class ItemSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val binding: ItemSettingBinding by lazy {
        ItemSettingBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_setting, this, false)
        )
    }

    private val txtTitle: AppCompatTextView = binding.txtTitle
    private val txtValue: AppCompatTextView = binding.txtValue

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    fun setTitle(title: String) {
        txtTitle.text = title
    }

    fun setValue(value: String) {
        txtValue.text = value
    }

    fun showValue(isShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden value takes no space in the row.
        txtValue.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Changes only the selected state, leaving the value's text as it is.
     */
    fun setOnOffValue(isOn: Boolean) {
        txtValue.isSelected = isOn
    }
}
