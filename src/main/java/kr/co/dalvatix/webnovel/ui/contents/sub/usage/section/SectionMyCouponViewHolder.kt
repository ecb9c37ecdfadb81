/*
 * Shows the user's coupon count and a charge button. initView sets up the button as selected and
 * gives it a title from string resources. bind writes the count text.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.section

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutSectionMyCouponBinding
import kr.co.dalvatix.webnovel.ui.component.tab.RoundTabItemView

class SectionMyCouponViewHolder(val viewBinding: LayoutSectionMyCouponBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private val context: Context = viewBinding.root.context

    private val txtMyCouponCount: AppCompatTextView = viewBinding.txtCouponCount

    private val btnCharge: RoundTabItemView = viewBinding.btnCharge

    /**
     * Changes only the button, not the count. It can run once per holder, since nothing else here
     * resets the selection or the title.
     */
    fun initView() {
        btnCharge.isSelected = true
        val subBtnTitle = context.getString(R.string.txt_btn_coupon_charge)

        btnCharge.setTabTitle(subBtnTitle)
    }

    fun bind() {
        txtMyCouponCount.text = "112"
    }
}
