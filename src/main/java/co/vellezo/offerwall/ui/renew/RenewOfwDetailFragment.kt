/*
 * Shows one ad's detail screen in the renewed style. onCreateView inflates the layout, puts a
 * custom toolbar with back and help buttons on the host activity's action bar, keeps the detail
 * image sized, stores the root in mainView and makes the status bar white with light styling.
 * loadAdDetail runs the base loading, then uses the ad's viewItemsInfo to show or hide the event
 * header and to style the call-to-action button. It reads mainView, so onCreateView must have run
 * first. showMessage turns some message types into a dialog.
 */
package co.vellezo.offerwall.ui.renew

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.ButtonType
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.base.detail.DefaultOfwDetailFragment
import co.vellezo.offerwall.ui.base.detail.OfwDetailContract
import co.vellezo.offerwall.utils.RewardTypeManager

open class RenewOfwDetailFragment : DefaultOfwDetailFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: ViewGroup = inflater.inflate(
            R.layout.vellezo_ofw_renew_fragment_detail, container,
            false
        ) as ViewGroup
        // A host that is not an AppCompatActivity gives null, so no toolbar is installed, but the
        // rest of the setup still runs.
        val activity: AppCompatActivity? = (requireActivity() as? AppCompatActivity)
        if (activity != null) {
            // The layout is inflated without a parent, so its size comes from the
            // ActionBar.LayoutParams given when it is set as the custom view.
            val toolBarLayout = layoutInflater.inflate(R.layout.renew_ofw_layout_toolbar, null)
            toolBarLayout.findViewById<ImageButton>(R.id.btn_back)
                .setOnClickListener {
                    activity.finish()
                }

            toolBarLayout.findViewById<Button?>(R.id.btn_help)?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Each click sends the current time to contactsButtonSubject for its
                    // subscribers to handle.
                    contactsButtonSubject.onNext(System.currentTimeMillis())
                }
                if (VellezoInternal.config.navigationHelpButtonType == ButtonType.Text) {
                    // In Text mode the icon drawables are removed, so the button shows only the
                    // fixed label.
                    setCompoundDrawables(null, null, null, null)
                    setText("이용문의")
                }
            }

            // Both -1 values mean MATCH_PARENT. With no support action bar, the toolbar is not
            // attached.
            activity.supportActionBar?.setCustomView(toolBarLayout, ActionBar.LayoutParams(-1, -1, Gravity.CENTER))
        }
        // Keeps the detail image at a 12:13 width-to-height ratio.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // This listener runs on every global layout pass and is never removed.
            try {
                val imageView: ImageView = view.findViewById(R.id.image_detail)
                val params: ViewGroup.LayoutParams = imageView.layoutParams
                // Integer division truncates before the multiply, so a width of 100 gives 100 / 12
                // = 8, then 8 * 13 = 104, not 108.
                // Set only on a change: setting layout params asks for another layout pass.
                if (params.height != imageView.width / 12 * 13) {
                    params.height = (imageView.width / 12 * 13)
                    imageView.layoutParams = params
                }
            } catch (e: java.lang.Exception) {
                // A failure here is printed and ignored, so layout carries on.
                e.printStackTrace()
            }
        }

        // mainView must be set before loadAdDetail runs, because that method looks up its views
        // through it.
        mainView = view
        setStatusBarColor(Color.WHITE)
        setLightStatusBar()
        return view
    }

    override fun showMessage(type: OfwDetailContract.View.MessageType) {
        // If content stays empty, no dialog is shown.
        var content = ""
        // The fixed default name is used when there is no ad or when its reward type id has no
        // match.
        val reward = getAd()?.let {
            RewardTypeManager.getRewardTypeWithId(it.rewardTypeId)?.name
        } ?: "리워드"
        when(type) {
            OfwDetailContract.View.MessageType.ALREADY_DONE -> {
                content = "이미 참여한 이벤트입니다."
            }
            OfwDetailContract.View.MessageType.ALREADY_INSTALLED -> {
                content = "앱이 이미 설치되어 있습니다."
            }
            OfwDetailContract.View.MessageType.NOT_FOUND_PLAYSTORE -> {
                content = "최신버전의 google play가 설치되어 있어야 참여가 가능합니다."
            }
            OfwDetailContract.View.MessageType.EXCEED_TIME_CAP -> {
                content = "준비된 수량이 모두 소진되었습니다.\n" +
                          "${reward} 준비가 완료되면\n" +
                          "다시 참여 하실 수 있습니다."
            }
            else -> {}
        }
        if (content.isNotEmpty())
            VellezoDialog.Builder(context)
                .setMessage(content)
                .setSubmitButton("확인", null)
                .create().show()
    }


    override fun loadAdDetail(ad: Ad) {
        // The base loading runs first. The code below reads getAd(), not the parameter, and the
        // inner ad shadows it.
        super.loadAdDetail(ad)
        getAd()?.let { ad ->
            ad.viewItemsInfo?.let {
                // The event header is hidden when the notice image is null or blank.
                if (it.eventNoticeImage.isNullOrBlank()) {
                    mainView.findViewById<View>(R.id.event_head).visibility = View.GONE
                } else {
                    mainView.findViewById<View>(R.id.event_head).visibility = View.VISIBLE
                }
                val callToActionBtn = mainView.findViewById<Button>(R.id.btn_call_to_action)
                // Only an explicit false gets the disabled look. Null counts as enabled. This
                // changes colours only, not click handling.
                if (it.callToActionEnabled == false) {
                    callToActionBtn.setBackgroundResource(R.drawable.renew_call_to_action_button_disable)
                    callToActionBtn.setTextColor(resources.getColor(R.color.colorVellezoButtonDisableText))
                } else {
                    callToActionBtn.setBackgroundResource(R.drawable.renew_call_to_action_button_enable)
                    callToActionBtn.setTextColor(resources.getColor(R.color.colorVellezoButtonEnableText))
                }
            }
        }
    }
}
