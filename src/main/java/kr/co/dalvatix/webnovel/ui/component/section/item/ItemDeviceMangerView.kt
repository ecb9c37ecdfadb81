/*
 * Device row view that inflates its layout into itself and shows a device's name and registration
 * date; isItemActive restyles the row for the active device and hides the delete button, which
 * deleteButton exposes for callers' click handling.
 */
package kr.co.dalvatix.webnovel.ui.component.section.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemDeviceManagerBinding

class ItemDeviceMangerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Inflated unattached and added as the only child in initView; the field initializers below
     * trigger it, so it is ready before init runs.
     */
    private val binding: ItemDeviceManagerBinding by lazy {
        ItemDeviceManagerBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_device_manager, this, false)
        )
    }

    private val txtDeviceName: AppCompatTextView = binding.txtDeviceName
    private val txtRegDate: AppCompatTextView = binding.txtRegDate
    private val btnDelete: AppCompatTextView = binding.btnDelete

    init {
        initView()
    }

    val deleteButton: AppCompatTextView
        get() = btnDelete

    private fun initView() {
        addView(binding.root)
        txtRegDate.isSelected = false
    }

    fun setDeviceName(name: String) {
        txtDeviceName.text = name
    }

    /**
     * For the active device the date fills the text_current_device_reg_date format; this flag is
     * separate from isItemActive, so text and styling match only when both get the same value.
     */
    fun setRegDate(date: String, isActive: Boolean) {
        txtRegDate.text = if (isActive) {
            val format = context.getString(R.string.text_current_device_reg_date)
            String.format(format, date)
        } else {
            date
        }
    }

    private fun setRegDataActive(isActive: Boolean) {
        txtRegDate.isSelected = isActive
    }

    /**
     * Selects the row root and date text and hides the delete button with GONE, so the active
     * device cannot be deleted from this row.
     */
    fun isItemActive(isActive: Boolean) {
        binding.root.isSelected = isActive

        setRegDataActive(isActive)
        btnDelete.visibility = if (isActive) View.GONE else View.VISIBLE
    }
}
