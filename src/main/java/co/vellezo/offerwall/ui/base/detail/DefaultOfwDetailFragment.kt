/*
 * Shows the detail screen of one offerwall ad and passes the user's actions to an
 * OfwDetailContract presenter. The presenter calls back into loadAdDetail, which fills the title
 * texts, images, bullet list, call-to-action button and help button from the ad's viewItemsInfo.
 * Button taps are pushed into two PublishSubjects, and onResume subscribes to them with a
 * one-second throttle and a login check before the presenter or help screen is reached. All of
 * these subscriptions, plus the per-second countdown on the button, live in one
 * CompositeDisposable that onPause clears. Errors, messages and custom dialogs are shown through
 * VellezoDialog only while a context is attached.
 */
package co.vellezo.offerwall.ui.base.detail

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.RewardTypeManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

open class DefaultOfwDetailFragment : OfwDetailFragment() {
    override lateinit var presenter: OfwDetailContract.Presenter

    /**
     * Subclasses can point this at another layout, but it must happen before onCreateView inflates
     * it, and that layout must keep the view ids looked up below.
     */
    protected var layoutResId = R.layout.vellezo_ofw_fragment_detail
    private var ad: Ad? = null
    private var loadWithLogin = false

    lateinit var mainView: ViewGroup

    private var networkErrorView: VellezoNetworkErrorView? = null

    /**
     * Call-to-action taps; the emitted string is ignored and only the timing matters to the
     * throttle.
     */
    protected val publishSubject: PublishSubject<String> = PublishSubject.create<String>()
    /**
     * Help-button taps, carrying the tap time in milliseconds, which the subscriber also ignores.
     */
    protected val contactsButtonSubject: PublishSubject<Long> = PublishSubject.create<Long>()

    /**
     * Holds both throttled tap subscriptions and any countdown interval, so one clear in onPause
     * stops all of them together.
     */
    protected val disposables: CompositeDisposable = CompositeDisposable()

    override fun isActive(): Boolean {
        return isAdded
    }

    fun getAd(): Ad? {
        return ad
    }

    fun setAd(ad: Ad?) {
        this.ad = ad
    }

    /**
     * The subjects are subscribed again on every resume because onPause clears them; taps made
     * while paused reach no subscriber and are lost.
     */
    override fun onResume() {
        super.onResume()
        presenter.subscribe()
        initPublishSubject()
        initContactsButtonSubject()
    }

    /**
     * Clearing the disposables also stops the countdown started by startNextParticipateUpdater; it
     * runs again only after loadAdDetail calls it again.
     */
    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
        disposables.clear()
    }

    override fun onDestroy() {
        // Drops any LoginListener still registered by the tap handlers, so a later login does not
        // call back into this destroyed fragment.
        Vellezo.setLoginListener(null)
        super.onDestroy()
    }

    /**
     * Only the first tap in each one-second window gets through; for example, taps at 0.0 s, 0.4 s
     * and 1.2 s produce two participate attempts.
     */
    open fun initPublishSubject() {
        disposables.add(
            publishSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    // Without a uid, participation waits for a login; if no offerwall listener is
                    // set, the tap does nothing at all.
                    if (Vellezo.getUid() == null) {
                        Vellezo.getOfferwallListener()?.let {
                            Vellezo.setLoginListener(object : LoginListener {
                                override fun success() {
                                    // After login the ad is checked again, so a completed ad shows
                                    // the already-done message and the presenter is not asked.
                                    if ((ad?.isCompleted()) == true) {
                                        showMessage(OfwDetailContract.View.MessageType.ALREADY_DONE)
                                    } else {
                                        presenter.requestParticipate()
                                    }
                                }
                            })

                            it.requestLogin(requireActivity())
                        }
                    } else {
                        presenter.requestParticipate()
                    }
                })
        )
    }

    /**
     * Uses the same one-second throttle and login gate as the participate button, but ends in the
     * help screen.
     */
    private fun initContactsButtonSubject() {
        disposables.add(contactsButtonSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                if (Vellezo.getUid() != null) {
                    VellezoInternal.showHelp()
                } else {
                    Vellezo.getOfferwallListener()?.let {
                        Vellezo.setLoginListener(object : LoginListener {
                            override fun success() {
                                // The registration is cleared first, so a later, unrelated login
                                // does not open help again.
                                Vellezo.setLoginListener(null)

                                VellezoInternal.showHelp()
                            }
                        })

                        it.requestLogin(requireActivity())
                    }
                }
            })
        )
    }

    /**
     * Inflates layoutResId and keeps the root as mainView; the cast there fails if the layout root
     * is not a ViewGroup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(layoutResId, container, false)

        // Without this the fragment's onCreateOptionsMenu is never called and the share and
        // opt-out items do not appear.
        setHasOptionsMenu(true)
        // Keeps the detail image at a 12:13 width-to-height ratio.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                val params = requireView().findViewById<ImageView>(R.id.image_detail).layoutParams
                // Integer division runs first, so the height is a multiple of 13. For example,
                // width 1080 gives 1080 / 12 = 90, and 90 * 13 = 1170.
                // Set only on a change: setting layout params asks for another layout pass.
                if (params.height != requireView().width / 12 * 13) {
                    params.height = requireView().width / 12 * 13
                    requireView().findViewById<ImageView>(R.id.image_detail).layoutParams = params
                }
            } catch (e: Exception) {
                // Runs on every layout pass, so a failed lookup (for example a layout without
                // image_detail) is printed rather than crashing the app.
                e.printStackTrace()
            }
        }

        mainView = root as ViewGroup
        return root
    }

    /**
     * Adds two text-only items whose ids are matched in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, "공유하기")
        menu.add(Menu.NONE, MENU_OPT_OUT, Menu.NONE, "이 광고 보지 않기")
    }

    /**
     * Any other item goes to the default handling, whose result is returned as is.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            MENU_SHARE -> presenter.shareAd()
            MENU_OPT_OUT -> presenter.requestOptOut()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The cast throws when the host activity is not an OfwDetailActivity, and the title is then
     * left unchanged.
     */
    override fun setActionBarTitle(title: String) {
        try {
            (activity as OfwDetailActivity).setActionBarTitle(title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Makes the offer container visible and stores the ad, which the tap handlers and the
     * countdown read later; nothing else changes when viewItemsInfo is null.
     */
    override fun loadAdDetail(ad: Ad) {
        requireView().findViewById<LinearLayout>(R.id.view_offerwall).visibility = View.VISIBLE
        this.ad = ad

        ad.viewItemsInfo?.let {
            if (!it.image.isNullOrBlank()) {
                if (context != null) {
                    ImageLoader.downloadFileAsync(it.image!!, requireView().findViewById(R.id.image_detail))
                }
            }

            // Raw newlines would collapse under HTML parsing, so they become <br/> first; a null
            // or empty field clears the text.
            requireView().findViewById<TextView>(R.id.title).text = if (it.title.isNullOrEmpty()) "" else Html.fromHtml(it.title?.replace("\n", "<br/>"))
            requireView().findViewById<TextView>(R.id.subtitle).text = if (it.subtitle.isNullOrEmpty()) "" else Html.fromHtml(it.subtitle?.replace("\n", "<br/>"))
            requireView().findViewById<TextView>(R.id.info).text = if (it.eventNotice.isNullOrEmpty()) "" else Html.fromHtml(it.eventNotice?.replace("\n", "<br/>"))

            // The sub_title view is hidden and emptied in both branches; only the bullet list
            // depends on noticeDetail.
            if (!it.noticeDetail.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.sub_title).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.sub_title).text = ""

                it.noticeDetail?.apply {
                    // Earlier bullets are removed first, so loading the ad again does not
                    // duplicate the list.
                    getRootView().findViewById<LinearLayout>(R.id.bulletList).removeAllViews()
                    val indexList: MutableList<Int> = mutableListOf()
                    var count = 0

                    for (index in split("\u30fb ", "\u30fb")) {
                        if (index.isNotEmpty()) {
                            indexList.add(count)

                            count += index.length

                            indexList.add(count - 1)

                            val html = index.replace("\n", "")
                            val body = "<li>$html</li>"

                            generateView(index.replace("\n", ""))
                        }
                    }
                }
            } else {
                requireView().findViewById<TextView>(R.id.sub_title).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.sub_title).text = ""
            }

            if (!it.eventNoticeImage.isNullOrBlank()) {
                if (context != null) {
                    ImageLoader.downloadFileAsync(it.eventNoticeImage!!, requireView().findViewById(R.id.view_event_image))
                }
            }

            it.titleBar?.let { title -> setActionBarTitle(title) }
            // The label is set to the raw callToAction first; a placeholder in it is replaced
            // right away by updateNextParticipateText.
            requireView().findViewById<Button>(R.id.btn_call_to_action).apply {
                text = it.callToAction
                isAllCaps = false

                with(this) {
                    if (!it.callToActionEnabled) {
                        setBackgroundResource(R.drawable.vellezo_ofw_default_base_button_disable)
                        setTextColor(resources.getColor(R.color.colorVellezoButtonDisableText))
                    } else {
                        setBackgroundResource(R.drawable.vellezo_ofw_default_base_button_enable)
                        setTextColor(resources.getColor(R.color.colorVellezoButtonEnableText))
                    }

                    setTypeface(typeface, Typeface.BOLD)

                    // Only one countdown kind starts here, the next-participate one winning when
                    // both timestamps are set and both placeholders appear.
                    if (ad.nextParticipateAt!=0L && it.callToAction?.contains("{NEXT_PARTICIPATE_TIME}") == true){
                        setTypeface(typeface, Typeface.NORMAL)

                        updateNextParticipateText(ad)
                        startNextParticipateUpdater()
                    }else if (ad.delayCompleteAt!=0L && it.callToAction?.contains("{DELAY_COMPLETE_TIME}") == true){
                        setTypeface(typeface, Typeface.NORMAL)

                        updateNextParticipateText(ad)
                        startNextParticipateUpdater()
                    }
                }
            }

            // Taps only feed the throttled subject; the login check and presenter call happen in
            // its subscriber.
            requireView().findViewById<Button>(R.id.btn_call_to_action).setOnClickListener {
                publishSubject.onNext("participate")
            }

            // Safe call because a layout may omit the help button; when it is present it is shown
            // and feeds the help subject.
            getRootView().findViewById<Button>(R.id.btn_detail_help)?.apply {
                visibility = View.VISIBLE
                setOnClickListener { contactsButtonSubject.onNext(System.currentTimeMillis()) }
            }
        }
    }

    /**
     * Inflates one bullet row, sets its label as plain text and appends it to bulletList with an 8
     * dp bottom gap.
     */
    open fun generateView(html: String) {
        val linearLayout = LinearLayout.inflate(requireContext(), R.layout.vellezo_ofw_bullet_list, null) as LinearLayout
        linearLayout.findViewById<TextView>(R.id.lbl_title).text = html

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, dpToPx(8))
        linearLayout!!.layoutParams = params

        getRootView().findViewById<LinearLayout>(R.id.bulletList).addView(linearLayout)
    }

    /**
     * The result is truncated, not rounded; 8 dp at density 2.625 is 21.0 and gives 21 px.
     */
    fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp.toFloat() * density).toInt()
    }

    /**
     * Skipped when the fragment has no context, so an error coming after detach is not shown.
     */
    override fun showErrorMessage(errorResponse: VellezoError) {
        context?.let { context ->
            VellezoDialog.Builder(context)
                .setMessage(errorResponse.message)
                .setSubmitButton("확인", null)
                .create().show()
        }
    }

    /**
     * The old view is hidden first, so only one retry view is kept in networkErrorView at a time.
     */
    override fun showNetworkErrorView() {
        hideNetworkErrorView()

        // The error-view class comes from VellezoInternal and is built through its one-argument
        // Context constructor, then added on top of the root view.
        context?.let { context ->
           VellezoInternal.getNetworkErrorView()
                .getDeclaredConstructor(Context::class.java)
                .newInstance(context).apply {
                    networkErrorView = this

                    setOnRetryListener(object : VellezoNetworkErrorView.OnRetryListener {
                        override fun onRetry() {
                            // Retry asks the presenter to load the data again with the "reload"
                            // argument.
                            presenter.loadData("reload")
                        }
                    })
                }
                .also {
                    (requireView() as ViewGroup).addView(it)
                }
        }
    }

    /**
     * Nulling the field keeps a second hide from touching a view that was already hidden.
     */
    override fun hideNetworkErrorView() {
        networkErrorView?.hide()
        networkErrorView = null
    }

    override fun showMessage(type: OfwDetailContract.View.MessageType) {

        // The reward name comes from the ad's reward type; with no ad or an unknown type id, a
        // fixed default label is used.
        val reward = (
                ad?.let {
                    RewardTypeManager.getRewardTypeWithId(it.rewardTypeId)?.name
                }
                    ?: run {
                        "리워드"
                    }
                )

        val message = when (type) {
            OfwDetailContract.View.MessageType.ALREADY_DONE -> {
                "이미 참여한 이벤트입니다."
            }
            OfwDetailContract.View.MessageType.ALREADY_INSTALLED -> {
                "앱이 이미 설치되어 있습니다."
            }
            OfwDetailContract.View.MessageType.NOT_FOUND_PLAYSTORE -> {
                "최신버전의 google play가 설치되어 있어야 참여가 가능합니다."
            }

            OfwDetailContract.View.MessageType.EXCEED_TIME_CAP -> {
                "준비된 수량이 모두 소진되었습니다.\n$reward 준비가 완료되면\n다시 참여 하실 수 있습니다."
            }

            else -> {
                ""
            }
        }

        // Message types without a text, and every type not listed above, show no dialog.
        if (message.isEmpty()) {
            return
        }

        context?.let { context ->
            VellezoDialog.Builder(context)
                .setMessage(message)
                .setSubmitButton("확인", null)
                .create().show()
        }
    }

    /**
     * When positiveCallbackUrl is non-null, the positive button opens the ads settings activity of
     * Google Play services; otherwise it only dismisses the dialog.
     */
    override fun showDialog(custom: CustomDialog) {
        context?.let { context ->
            val message = custom.message
            val positiveButtonText = custom.positiveButton

            VellezoDialog.Builder(context)
                .setMessage(message)
                .setSubmitButton(positiveButtonText) { dialog, w ->
                    if (custom.positiveCallbackUrl != null) {
                        val intent = Intent()
                        intent.component = ComponentName(
                            "com.google.android.gms",
                            "com.google.android.gms.ads.settings.AdsSettingsActivity"
                        )
                        startActivity(intent)
                    } else {
                        dialog.dismiss()
                    }
                }
                .create().show()
        }
    }

    override fun showDialog(msg: String) {
        context?.let { context ->
            VellezoDialog.Builder(context)
                .setMessage(msg)
                .setSubmitButton("확인", null)
                .create().show()
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW for it.
     */
    override fun landing(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }


    /**
     * Refreshes the button label once per second on the main thread until the disposables are
     * cleared, using the ad stored at the time it starts.
     */
    open fun startNextParticipateUpdater(){
        ad?.let { ad->

            disposables.add(
                Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .subscribe {
                        updateNextParticipateText(ad)
                    }
            )
        }
    }

    /**
     * Rebuilds the label from the template every time, so each tick replaces the placeholders with
     * the current remaining time.
     */
    open fun updateNextParticipateText(ad: Ad){
        requireView().findViewById<Button>(R.id.btn_call_to_action)?.let {view->

            var callToAction = ad.viewItemsInfo!!.callToAction!!

            var nextParticipateTime: String? = null
            var delayCompleteTime: String? = null

            var finalSize = 0f

            if (ad.nextParticipateAt!=0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")){
                // The difference from server time is treated as milliseconds and cut to whole
                // seconds, and times already past show as zero.
                val remainTimeSec = (ad.nextParticipateAt  - Vellezo.getServerTime()) / 1000

                val remainTime = if (remainTimeSec >= 0) remainTimeSec else 0L

                // A day or more shows days and hours, otherwise hh:mm:ss; for example 90061 s
                // gives 1 day and 1 hour, 3725 s gives 01:02:05, and a negative remainder gives
                // 00:00:00.
                nextParticipateTime = if (remainTime >= 86400){
                    String.format("%d일 %02d시간 남음", remainTime / 86400, remainTime % 86400 / 3600)
                }else {
                    String.format("%02d:%02d:%02d", remainTime / 3600, remainTime % 3600 / 60, remainTime % 60)
                }

                callToAction = callToAction.replace("{NEXT_PARTICIPATE_TIME}", nextParticipateTime!!)
                finalSize = 18f
            }

            // Runs on the already-updated text, so a template holding both placeholders gets both
            // times filled in.
            if (ad.delayCompleteAt!=0L && callToAction.contains("{DELAY_COMPLETE_TIME}")){
                val remainTimeSec = (ad.delayCompleteAt  - Vellezo.getServerTime()) / 1000

                val remainTime = if (remainTimeSec >= 0) remainTimeSec else 0L

                delayCompleteTime  = if (remainTime >= 86400){
                    String.format("%d일 %02d시간 남음", remainTime / 86400, remainTime % 86400 / 3600)
                }else {
                    String.format("%02d:%02d:%02d", remainTime / 3600, remainTime % 3600 / 60, remainTime % 60)
                }

                callToAction = callToAction.replace("{DELAY_COMPLETE_TIME}", delayCompleteTime!!)
                finalSize = 18f
            }

            // Text before the time is bold at 18 sp, and the time itself is normal weight at
            // finalSize, placed at the first occurrence of the time string.
            nextParticipateTime?.let { value->
                with(SpannableString(callToAction)){
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val normalSpan = StyleSpan(Typeface.NORMAL)

                    val normalSizeSpan = AbsoluteSizeSpan(18, true)

                    setSpan(normalSizeSpan, 0, indexOf(value), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    setSpan(boldSpan, 0, indexOf(value), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    setSpan(AbsoluteSizeSpan(finalSize.toInt(), true), indexOf(value), indexOf(value) + value.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    setSpan(normalSpan, indexOf(value), indexOf(value) + value.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    (view as Button).text = this
                }
            }

            // Runs after the block above, so when both times are present this styled text replaces
            // the one set there.
            delayCompleteTime?.let { value->
                with(SpannableString(callToAction)){
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val normalSpan = StyleSpan(Typeface.NORMAL)

                    val normalSizeSpan = AbsoluteSizeSpan(18, true)

                    setSpan(normalSizeSpan, 0, indexOf(value), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    setSpan(boldSpan, 0, indexOf(value), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    setSpan(AbsoluteSizeSpan(finalSize.toInt(), true), indexOf(value), indexOf(value) + value.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    setSpan(normalSpan, indexOf(value), indexOf(value) + value.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    (view as Button).text = this
                }
            }
        }
    }

    companion object {
        private val ARGUMENT_AD_ID = "AD_ID"
        private const val MENU_SHARE = 1
        private const val MENU_OPT_OUT = 2
        /**
         * The ad id goes only into the fragment arguments under AD_ID.
         */
        fun newInstance(adId: Int): DefaultOfwDetailFragment {
            val fragment = DefaultOfwDetailFragment()
            val bundle = Bundle()
            bundle.putInt(ARGUMENT_AD_ID, adId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
