/*
 * Builds the collapsible footer at the bottom of the home list and routes its clicks: one title
 * row expands or collapses the company-info block, one button scrolls back to the top, and the
 * remaining text links open a browser page or an in-app web view. The holder registers itself as
 * the single click listener in bind and picks the action in onClick by comparing the clicked view
 * with the binding's views. The only state is isExpanded, which persists across binds of the same
 * holder.
 */
package kr.co.dalvatix.webnovel.ui.component.section.footer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutSectionFooterBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.main.home.model.HomeViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionFooterHolder(
    private val viewModel: ViewModel,
    private val viewBinding: LayoutSectionFooterBinding
) : RecyclerView.ViewHolder(viewBinding.root), View.OnClickListener {

    private val tag = this::class.java.simpleName
    /**
     * The cast runs at construction, so passing any ViewModel other than HomeViewModel throws
     * ClassCastException before bind is ever called.
     */
    private val homeViewModel = viewModel as HomeViewModel

    private val context: Context = viewBinding.root.context

    private val layoutInfoTitle: LinearLayoutCompat = viewBinding.layoutCompInfoTitle
    private val icArrow: AppCompatImageView = viewBinding.icArrow
    private val layoutCompanyInfo: LinearLayoutCompat = viewBinding.layoutCompInfo
    private val txtCertify: AppCompatTextView = viewBinding.txtCertify
    private val txtCS: AppCompatTextView = viewBinding.txtCs
    private val txtTerms: AppCompatTextView = viewBinding.txtTerms
    private val txtPrivacyTerms: AppCompatTextView = viewBinding.txtPrivacyTerms
    private val txtProtectTerms: AppCompatTextView = viewBinding.txtProtectTerms
    private val buttonTop: FrameLayout = viewBinding.flTop

    /**
     * Starts collapsed and is flipped on every title click; because it lives on the holder, a
     * recycled holder keeps the last state.
     */
    private var isExpanded = false

    /**
     * Wires all seven clickable views to this holder, so every click goes through onClick below.
     */
    fun bind() {
        layoutInfoTitle.setOnClickListener(this)
        txtCertify.setOnClickListener(this)
        txtCS.setOnClickListener(this)
        txtTerms.setOnClickListener(this)
        txtPrivacyTerms.setOnClickListener(this)
        txtProtectTerms.setOnClickListener(this)
        buttonTop.setOnClickListener(this)
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.layoutCompInfoTitle) {
            // The state from before the toggle is passed in, and the flag is flipped only
            // afterwards, so the call sees whether the block is currently open.
            BPViewUtil.expandedView(isExpanded, layoutCompanyInfo, BPViewUtil.getDpToPx(context, 56), 300L)
            isExpanded = !isExpanded

            // The arrow follows the new state: open shows the up chevron, closed shows the down
            // chevron.
            if (isExpanded) {
                icArrow.setImageResource(R.drawable.ic_chevron_up)
            } else {
                icArrow.setImageResource(R.drawable.ic_chevron_down)
            }

            // Sent on both expand and collapse, after the toggle.
            homeViewModel.moveScrollBottom(true)
        } else if (v == viewBinding.flTop) {
            if (viewModel is HomeViewModel) {
                homeViewModel.moveScrollTop(true)
            }
        } else if (v == viewBinding.txtCertify) {
            ViewLinkManager.moveWebBrowser(context, "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000")
        } else if (v == viewBinding.txtCs) {
            ViewLinkManager.moveWebViewActivity(context, "/mypage_menu/help", context.getString(R.string.text_cs), null)
        } else if (v == viewBinding.txtTerms) {
            ViewLinkManager.moveWebViewActivity(context, "/mypage_menu/help/terms", context.getString(R.string.text_common_terms), null)
        } else if (v == viewBinding.txtPrivacyTerms) {
            ViewLinkManager.moveWebViewActivity(context, "/mypage_menu/help/terms?term=privacy", context.getString(R.string.text_common_terms), null)
        } else if (v == viewBinding.txtProtectTerms) {
            ViewLinkManager.moveWebViewActivity(context, "/mypage_menu/help/terms?term=youth", context.getString(R.string.text_common_terms), null)
        }
    }
}
