/*
 * Shows one row of either benefit data or usage data in the same ItemBenefitBinding layout. The
 * caller picks the mode first: initBenefitView or initUsageView decides which of the optional text
 * views are visible. Then bind or bindUsage fills in the text. Only bind recolors the row by
 * usefulness. bindUsage sets no colors, so its text keeps whatever colors the layout or an earlier
 * bind on this recycled holder left.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.section

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemBenefitBinding
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.BenefitListAdapter
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.UsageListAdapter

class SectionBenefitItemViewHolder(
    val viewBinding: ItemBenefitBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    private val TAG = SectionBenefitItemViewHolder::class.java.simpleName

    private val context = viewBinding.root.context

    /**
     * Resolved once when the holder is built, then shared by all six views that setColor mutes.
     */
    private val disableColor = context.getColor(R.color.color_txt_muted)

    private val txtTitle: AppCompatTextView = viewBinding.txtTitle
    private val txtBenefitType: AppCompatTextView = viewBinding.txtBenefitType
    private val txtBenefitDate: AppCompatTextView = viewBinding.txtBenefitDate
    private val txtBenefitCount: AppCompatTextView = viewBinding.txtBenefitCount
    private val txtBenefitTicketCount: AppCompatTextView = viewBinding.txtBenefitTicketCount
    private val txtUsageType: AppCompatTextView = viewBinding.txtUsageType

    private val txtBenefitLimitDate: AppCompatTextView = viewBinding.txtLimitDate
    private val txtGenre: AppCompatTextView = viewBinding.txtGenre

    /**
     * Changes only visibility, not text. Because a recycled holder keeps its last visibility
     * state, the matching init call has to come before each bind.
     */
    fun initBenefitView() {
        txtUsageType.visibility = View.GONE
        txtBenefitLimitDate.visibility = View.VISIBLE
        txtGenre.visibility = View.GONE
    }

    /**
     * This is the reverse of initBenefitView: usage type and genre are shown and the limit date is
     * hidden.
     */
    fun initUsageView() {
        txtUsageType.visibility = View.VISIBLE
        txtBenefitLimitDate.visibility = View.GONE
        txtGenre.visibility = View.VISIBLE
    }

    /**
     * Colors are applied before the text. The limit date text is set here, but it only appears if
     * initBenefitView ran, because initUsageView hides that view.
     */
    fun bind(item: BenefitListAdapter.BenefitData) {
        var isUseful = item.isUseful

        setColor(isUseful)

        txtTitle.text = item.title
        txtBenefitType.text = item.benefitType
        txtBenefitDate.text = item.benefitDate
        txtBenefitCount.text = item.benefitCount

        txtBenefitLimitDate.text = item.benefitLimitDate
    }

    /**
     * The mapping crosses fields: ownerTicket goes into the benefit-type view, and benefitType
     * goes into the usage-type view. Neither bind method writes txtBenefitTicketCount.
     */
    fun bindUsage(item: UsageListAdapter.UsageData) {
        txtTitle.text = item.title
        txtBenefitType.text = item.ownerTicket
        txtBenefitDate.text = item.date
        txtUsageType.text = item.benefitType
        txtBenefitCount.text = item.benefitCount
        txtGenre.text = item.genre
    }

    /**
     * Both branches color the same six views. So on a recycled holder, a useful row followed by a
     * non-useful one leaves no stale color behind.
     */
    private fun setColor(isUseful: Boolean) {
        if (isUseful) {
            txtTitle.setTextColor(context.getColor(R.color.color_txt_normal))
            txtBenefitType.setTextColor(context.getColor(R.color.color_txt_03))
            txtBenefitDate.setTextColor(context.getColor(R.color.color_txt_05))
            txtBenefitCount.setTextColor(context.getColor(R.color.color_txt_normal))
            txtBenefitTicketCount.setTextColor(context.getColor(R.color.color_txt_normal))
            txtBenefitLimitDate.setTextColor(context.getColor(R.color.color_btn_01))
        } else {
            txtTitle.setTextColor(disableColor)
            txtBenefitType.setTextColor(disableColor)
            txtBenefitDate.setTextColor(disableColor)
            txtBenefitCount.setTextColor(disableColor)
            txtBenefitTicketCount.setTextColor(disableColor)
            txtBenefitLimitDate.setTextColor(disableColor)
        }
    }
}
