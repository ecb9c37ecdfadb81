/*
 * Push-setting row view that inflates its layout into itself and shows a title, optional subtitle,
 * contents, a value and an on/off switch. The switch only displays state: clicks go through
 * btnSwitch to the caller's listener, and the view never changes its own state. After a click, the
 * caller decides the new state and applies it with setSwitch, and isSwitchStatus reads it back.
 */
package kr.co.dalvatix.webnovel.ui.component.section.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPushSettingBinding

class ItemPushSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Inflated unattached and added as the only child in initView; the field initializers below
     * trigger it first.
     */
    private val binding: ItemPushSettingBinding by lazy {
        ItemPushSettingBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_push_setting, this, false)
        )
    }

    private val txtTitle: AppCompatTextView = binding.txtTitle
    private val txtSubTitle: AppCompatTextView = binding.txtSubTitle
    private val txtContents: AppCompatTextView = binding.txtContents
    private val llPushSetting: LinearLayoutCompat = binding.llPushSetting
    private val txtValue: AppCompatTextView = binding.txtValue
    private val btnSwitch: FrameLayout = binding.btnSwitch
    private val switchSetting: SwitchCompat = binding.switchSetting

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)

        // Clicks are taken by btnSwitch, the switch itself only shows the state
        switchSetting.isClickable = false
    }

    fun setTitle(title: String) {
        txtTitle.text = title
    }

    fun setSubTitle(subTitle: String) {
        txtSubTitle.text = subTitle
    }

    fun showSubTitle(isShow: Boolean) {
        txtSubTitle.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setValue(value: String) {
        txtValue.text = value
    }

    fun showValue(isShow: Boolean) {
        // Hides the whole llPushSetting container, not just txtValue.
        llPushSetting.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setOnOffValue(isOn: Boolean) {
        txtValue.isSelected = isOn
    }

    /**
     * Sets both selected and checked, because isSwitchStatus reads the selected flag while the
     * switch draws the checked one.
     */
    fun setSwitch(isOn: Boolean) {
        switchSetting.isSelected = isOn
        switchSetting.isChecked = isOn
    }

    fun isSwitchStatus() = switchSetting.isSelected

    /**
     * Changes only the switch's visibility; btnSwitch and its click listener stay as they are.
     */
    fun showSwitch(isShow: Boolean) {
        switchSetting.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Each call replaces the previous listener, since a view holds one click listener.
     */
    fun setSwitchListener(listener: ItemPushSettingSwitchListener) {
        btnSwitch.setOnClickListener {
            listener.onClick()
        }
    }

    fun setContents(contents: String) {
        txtContents.text = contents
    }
}
