/*
 * Fills one RecyclerView row that can show either a recommended-works section or a vertical
 * section, each a title bar above a horizontal list of book covers. Each kind has a pair of
 * methods: an init method that sets which title-bar controls show and configures the list, and a
 * bind method that parses the section's JsonObject with Gson and attaches a new
 * SectionSuggestionItemAdapter. The recommend pair also drives a dismissible tooltip whose shown
 * state is stored in BPSPreferences, separately for logged-in and logged-out users, and a settings
 * button that opens one of three bottom dialogs. If parsing or binding throws, the whole row is
 * hidden instead of shown half-filled.
 */
package kr.co.dalvatix.webnovel.ui.component.section.suggestion

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.section.vertical.SectionRecommendWorkData
import kr.co.dalvatix.webnovel.data.result.section.vertical.SectionVerticalData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSuggestionBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionTitleBinding
import kr.co.dalvatix.webnovel.databinding.ViewToolTipBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.main.home.model.HomeViewModel
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Holds every view reference once, at construction, so both section kinds reuse the same lookups.
 */
class SectionSuggestionHolder(val viewBinding: LayoutSectionSuggestionBinding)
    : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Log tag for the BPLogManager calls in both bind methods.
     */
    private val tag: String = javaClass.simpleName

    /**
     * Context of the row's root view, used for strings, preferences, the auth token check and
     * building dialogs.
     */
    private val context: Context = viewBinding.root.context

    private val layoutTitleBinding: LayoutSectionTitleBinding = viewBinding.layoutSectionTitle
    private val tooltipBinding: ViewToolTipBinding = viewBinding.llTooltip

    private val txtTooltipContents: AppCompatTextView = tooltipBinding.txtTooltipText
    private val btnClose: AppCompatImageView = tooltipBinding.ivClose

    private val txtNickName: AppCompatTextView = layoutTitleBinding.txtNickName
    private val txtSectionTitle: AppCompatTextView = layoutTitleBinding.txtSectionTitle
    private val rightLayout: LinearLayoutCompat = layoutTitleBinding.rightLayout
    private val btnMore: LinearLayoutCompat = layoutTitleBinding.btnMore
    private val captionBtnMore: AppCompatTextView = layoutTitleBinding.txtMore
    private val btnSetting: AppCompatImageView = layoutTitleBinding.btnSetting

    private val recyclerView: RecyclerView = viewBinding.recyclerView
    
    /**
     * Must run before recommendSectionBind because it sets the layout manager that the bound
     * adapter needs; it also starts with the tooltip hidden so that only the bind step can reveal
     * it.
     */
    fun recommendSectionInitView() {
        tooltipBinding.root.visibility = View.INVISIBLE

        txtNickName.visibility = View.VISIBLE
        btnSetting.visibility = View.VISIBLE
        // The recommend section has no "more" link, so that button is removed from layout rather
        // than just hidden.
        btnMore.visibility = View.GONE

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)

        // Spacing is given in dp and converted to pixels through BPViewUtil: 4 dp with
        // DIRECTION_RIGHT between covers, plus a 12 dp offset set for the last item.
        val itemDecoration = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT)
        itemDecoration.setLastOffset(BPViewUtil.getDpToPx(context, 12))
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * viewModel is only used inside the dialog Done handlers, where it is cast to HomeViewModel.
     * Any other ViewModel passes binding but throws when Done is tapped, outside this try block.
     */
    fun recommendSectionBind(viewModel: ViewModel, jsonObject: JsonObject) {
        try {
            // Made visible first so a row that an earlier failed bind hid with GONE comes back
            // when the data is good.
            viewBinding.root.visibility = View.VISIBLE
            val gson = GsonBuilder().create()
            val data: SectionRecommendWorkData = gson.fromJson(jsonObject, SectionRecommendWorkData::class.java)
            BPLogManager.e(tag, "recommend section data : $data")

            // An empty auth token counts as logged out, and that picks the non-login wording; the
            // same test is repeated in the listeners so they follow the login state at click time.
            var strTooltip = context.getString(R.string.text_tooltip_login)
            val userId = BPAccountUtil.getAuthToken(context)
            if (userId.isEmpty()) {
                strTooltip = context.getString(R.string.text_tooltip_non_login)
            }
            txtTooltipContents.text = strTooltip

            // Tapping the tooltip marks only the preference for the current login state as shown.
            // Logging in or out later can therefore bring up the other variant once.
            tooltipBinding.root.setOnClickListener {
                if (BPAccountUtil.getAuthToken(context).isEmpty()) {
                    BPSPreferences
                        .getInstance(context)
                        .setBoolean("pref_recommend_non_login_tool_tip_showed", true)
                } else {
                    BPSPreferences
                        .getInstance(context)
                        .setBoolean("pref_recommend_login_tool_tip_showed", true)
                }

                tooltipBinding.root.visibility = View.INVISIBLE
            }

            // Captured here and read later by the settings listener, so the dialog matches the
            // data from the last bind, not a newer state.
            val isInterested = data.onbording_status
            val sectionTitle = data.title

            // Cleared before the branch so a recycled row never keeps a previous nickname when the
            // section is not interest-based.
            txtNickName.text = ""
            txtSectionTitle.text = sectionTitle

            if (isInterested) {
                txtNickName.visibility = View.VISIBLE
                txtNickName.text = data.nickname
                // With interests set, the tooltip is always forced hidden, whatever the
                // preferences say.
                tooltipBinding.root.visibility = View.INVISIBLE
            } else {
                txtNickName.visibility = View.GONE
                val isNonLogin = BPAccountUtil.getAuthToken(context).isEmpty()
                // Despite the different names, both flags mean "this tooltip variant was already
                // dismissed".
                val isNonLoginTooltipHidden = BPSPreferences
                    .getInstance(context)
                    .getBoolean("pref_recommend_non_login_tool_tip_showed", false)
                val isLoginTooltipShowed = BPSPreferences
                    .getInstance(context)
                    .getBoolean("pref_recommend_login_tool_tip_showed", false)
               
                // Example: logged out with the non-login flag false shows the tooltip; logged in
                // with the login flag true shows nothing. If neither branch fires, the visibility
                // already in place is left as it is.
                if (isNonLogin && !isNonLoginTooltipHidden) {
                    tooltipBinding.root.visibility = View.VISIBLE
                }

                if (!isNonLogin && !isLoginTooltipShowed) {
                    tooltipBinding.root.visibility = View.VISIBLE
                }
            }

            // Three cases: logged out offers login; logged in with interests offers editing them;
            // logged in without interests offers setting them. Each dialog has an empty cancel
            // caption, and only Done does anything.
            btnSetting.setOnClickListener {
                if (BPAccountUtil.getAuthToken(context).isEmpty()) {
                    BPBottomModalDialog.BPBottomModalDialogBuilder(context)
                        .setImage(R.mipmap.img_interest)
                        .setTitle(context.getString(R.string.title_interest_modal))
                        .setContents(context.getString(R.string.text_guide_interest_contents_non_login))
                        .setBtnDoneCaption(context.getString(R.string.title_btn_login))
                        .setBtnCancelCaption("")
                        .setBtnCloseCaption(context.getString(R.string.title_btn_cancel))
                        .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                            override fun onClickDoneButton() {
                                val vm = viewModel as HomeViewModel
                                vm.moveLoginActivity()
                            }

                            override fun onClickCancelButton() {

                            }

                            override fun onClickCloseButton() {

                            }
                        })
                        .create().show()
                } else {
                    if (isInterested) {
                        BPBottomModalDialog.BPBottomModalDialogBuilder(context)
                            .setImage(R.mipmap.img_interest)
                            .setTitle(context.getString(R.string.title_interest_modal))
                            .setContents(context.getString(R.string.text_guide_interest_contents_modify))
                            .setBtnDoneCaption(context.getString(R.string.text_caption_button_interest_modify))
                            .setBtnCancelCaption("")
                            .setBtnCloseCaption(context.getString(R.string.title_btn_cancel))
                            .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                override fun onClickDoneButton() {
                                    val vm = viewModel as HomeViewModel
                                    // true tells moveInterestActivity this is a change to existing
                                    // interests; the no-interest branch passes false.
                                    vm.moveInterestActivity(true)
                                }

                                override fun onClickCancelButton() {

                                }

                                override fun onClickCloseButton() {

                                }
                            })
                            .create().show()
                    } else {
                        BPBottomModalDialog.BPBottomModalDialogBuilder(context)
                            .setImage(R.mipmap.img_interest)
                            .setTitle(context.getString(R.string.title_interest_modal))
                            .setContents(context.getString(R.string.text_guide_interest_contents_login))
                            .setBtnDoneCaption(context.getString(R.string.title_interest_modal))
                            .setBtnCancelCaption("")
                            .setBtnCloseCaption(context.getString(R.string.title_btn_cancel))
                            .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                override fun onClickDoneButton() {
                                    val vm = viewModel as HomeViewModel
                                    vm.moveInterestActivity(false)
                                }

                                override fun onClickCancelButton() {

                                }

                                override fun onClickCloseButton() {

                                }
                            })
                            .create().show()
                    }
                }
            }

            // A fresh adapter on every bind replaces the previous list outright instead of
            // updating it.
            val adapter = SectionSuggestionItemAdapter()
            adapter.setBookItemList(data.data)
            recyclerView.adapter = adapter
        } catch (e: Exception) {
            BPLogManager.e(tag, "recommend work section bind e : ${e.message}")
            viewBinding.root.visibility = View.GONE
        }
    }

    /**
     * Same list setup as recommendSectionInitView, but the nickname and settings controls are
     * removed because this section shows only a title and an optional "more" button.
     */
    fun verticalSectionInitView() {
        tooltipBinding.root.visibility = View.INVISIBLE

        txtNickName.visibility = View.GONE
        btnSetting.visibility = View.GONE

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)

        val itemDecoration = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT)
        itemDecoration.setLastOffset(BPViewUtil.getDpToPx(context, 12))
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * Unlike the recommend bind, this takes no ViewModel; navigation goes only through the "more"
     * link.
     */
    fun verticalSectionBind(jsonObject: JsonObject) {
        try {
            viewBinding.root.visibility = View.VISIBLE
            val gson = GsonBuilder().create()
            val data: SectionVerticalData = gson.fromJson(jsonObject, SectionVerticalData::class.java)

            txtSectionTitle.text = data.title

            val linkUrl = data.link_more
            // A null or empty link_more removes the button. The click listener is still set, but a
            // GONE view cannot be tapped.
            if (linkUrl.isNullOrEmpty()) {
                btnMore.visibility = View.GONE
            } else {
                btnMore.visibility = View.VISIBLE
            }

            btnMore.setOnClickListener {
                // linkUrl is captured at bind time, so the click opens the link from the most
                // recent data bound to this row.
                WebLinkManager.loadNewLink(null, context, linkUrl, "")
            }

            val adapter = SectionSuggestionItemAdapter()
            adapter.setBookItemList(data.data)
            recyclerView.adapter = adapter
        } catch (e: Exception) {
            BPLogManager.e(tag, "vertical section bind e : ${e.message}")
            viewBinding.root.visibility = View.GONE
        }
    }
}
