/*
 * Hosts one web page in a WebView and links it to the view model and to in-app billing. The link
 * from the arguments goes into the view model, and its URL observer loads it, so every load goes
 * through loadUrl. Page script reports back through the bridge object into the view model. The
 * view model's events then close the activity, open new screens, set the title or start a
 * purchase. Purchases move through the BillingModuleCallBack methods: connect, check products,
 * show billing, consume, send to the server, and retry up to three times on failure, with
 * isPayCheck and inAppRetry kept in step across them.
 */
package kr.co.dalvatix.webnovel.ui.web.webview

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.alnerex.happytalkconsultant.ui.main.chat.bridge.WebBridgeInterface
import com.alnerex.happytalkconsultant.ui.main.chat.bridge.WebScriptBridge

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.databinding.LayoutWebviewBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.manager.module.BillingModule
import kr.co.dalvatix.webnovel.manager.module.BillingModuleCallBack
import kr.co.dalvatix.webnovel.ui.member.MemberActivity
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import kr.co.dalvatix.webnovel.ui.web.bridge.ViewBridgeInterface
import kr.co.dalvatix.webnovel.ui.web.webview.model.WVModel
import kr.co.dalvatix.webnovel.ui.web.webview.model.WVViewModel
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Acts as the pull-to-refresh listener and as the billing module's callback, so both swipe and
 * store events come back into this fragment.
 */
class FragmentWebView : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BillingModuleCallBack {
    private val tag: String = javaClass.simpleName
    private lateinit var model: WVModel
    private lateinit var viewModel: WVViewModel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var webView: WebView
    private var _binding: LayoutWebviewBinding? = null
    /**
     * Reading this before onCreateView assigns _binding throws, because of the non-null assertion.
     */
    private val viewBinding get() = _binding!!
    /**
     * Holds the link the fragment was opened with, and onRefresh always reloads this link rather
     * than the page now shown.
     */
    private var strUrl : String = ""
    /**
     * When true, a move-link event closes the activity with RESULT_OK instead of opening the link.
     */
    private var isMyPage : Boolean = false
    fun isMyPage(flag:Boolean){
        this@FragmentWebView.isMyPage = flag
    }
    companion object {
        /**
         * Builds the fragment with its link in the "link" argument, which onViewCreated reads
         * later.
         */
        fun newInstance(url: String): FragmentWebView {
            val fragment = FragmentWebView()
            val bundle = Bundle()
            bundle.putString("link", (if(!url.contains("https") && !url.contains("http")) APIConstants.BP_WEB_VIEW_HOST_URL+url else url))
            fragment.arguments = bundle
            return fragment
        }
    }

    // In App
    private var billingModule: BillingModule? = null
    /**
     * Registers this fragment as the callback before start(), so the store-connection result
     * reaches onStoreConnection.
     */
    private fun initInApp() {
        billingModule =
            BillingModule.getInstance().whereToUse(requireActivity()).setBillingModuleCallback(this)
        billingModule?.start()
    }

    /**
     * Restarts the billing connection on each return, but not while a consumed purchase is still
     * waiting for its server result.
     */
    override fun onResume() {
        super.onResume()
        if(billingModule != null && !isPayCheck) {
            billingModule?.start()
        }
    }

    /**
     * Counts delayed retries in onBuyFailed, and the result observers reset it to 0.
     */
    private var inAppRetry = 0
    /**
     * Set to true once a purchase is consumed, and cleared by the result observers or by
     * screen-off, so onResume can start billing again.
     */
    private var isPayCheck = false
    private  var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Unregisters the screen-off receiver that onCreate registered on the same activity.
     */
    override fun onDestroy() {
        if (broadcastReceiver != null) {
            requireActivity().unregisterReceiver(broadcastReceiver)
        }
        super.onDestroy()
    }

    /**
     * Billing starts here, before any view exists, so the store connection can come up while the
     * page is still loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In App 클래스를 사용하기 위해 사용하는 부분( 첫 진입 or 에러 발생 시 사용하기 위해 호출 )
        if (billingModule == null) {
            initInApp()
        }

        // On screen-off the receiver only clears isPayCheck, so the next onResume starts billing
        // again.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                isPayCheck = false
            }
        }
        requireActivity().registerReceiver(broadcastReceiver, filter)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // The model must exist before initWebView, which hands it to the view model.
        model = WVModel(requireContext())
        _binding = LayoutWebviewBinding.inflate(layoutInflater, container, false)
        swipeRefreshLayout = viewBinding.swipeRefreshLayout
        webView = viewBinding.webView
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the arguments are read, because it assigns viewModel, which setStrUrl
        // below needs.
        initWebView()
        // intent Get url
        if (arguments != null) {
            if (!TextUtils.isEmpty(arguments?.getString("link"))) {
                strUrl = arguments?.getString("link")!!
                BPLogManager.e(tag,"load url : $strUrl")
                viewModel.setStrUrl(strUrl)
            }
        }

        // Search pages turn off pull-to-refresh; every other page refreshes through onRefresh.
        if (strUrl.contains(APIConstants.BP_WEB_VIEW_SEARCH) || strUrl.contains(APIConstants.BP_WEB_VIEW_SEARCH_KEYWORD)) {
            swipeRefreshLayout.isEnabled = false
        } else {
            swipeRefreshLayout.setOnRefreshListener(this)
        }

        // viewModel livedata init
        viewModel.getStrUrl().observe(viewLifecycleOwner) {
            // Every URL set on the view model, including the first link from the arguments, is
            // loaded through loadUrl here.
            loadUrl(it!!)
        }

        // After a successful login the device's FCM registration is posted.
        viewModel.isLoginSuccess().observe(viewLifecycleOwner) {
            if (it) {
                viewModel.postFCMRegister()
            }
        }

        viewModel.activityFinish.observe(viewLifecycleOwner) {
            // Marks the activity result as OK before finishing, so the caller can tell this close
            // apart from a cancel.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

        // Sets the title from the page path on either host activity, and has no effect on any
        // other activity.
        viewModel.getPathData().observe(viewLifecycleOwner) {
            if (requireActivity() is WebViewActivity) {
                (requireActivity() as WebViewActivity).setTitle(BPViewUtil.getWebPageTitle(it!!))
            }
            else if (requireActivity() is MemberActivity)  {
                (requireActivity() as MemberActivity).setTitle(BPViewUtil.getWebPageTitle(it!!))
            }
        }

        viewModel.declareData.observe(viewLifecycleOwner) {
            // Builds a relative report path, for example type "a", chapter 5, reply 7 and comment
            // reply 0 give "/popup/declare?type=a&chapter_id=5&reply_id=7&comment_reply_id=0".
            var url = String.format("/popup/declare?type=%s&chapter_id=%s&reply_id=%s&comment_reply_id=%s",
                                it.type,
                                it.chapter_id,
                                it.reply_id,
                                it.comment_reply_id)
            ViewLinkManager.moveWebViewActivity(requireContext(),url,getString(R.string.title_report),null)
        }

        viewModel.getMoveLink().observe(viewLifecycleOwner) {
            // On a my-page screen the link is not opened; the activity closes instead.
            if(isMyPage){
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            else{
                WebLinkManager.loadNewLink(null,requireContext(),it!!,"")
            }
        }

        viewModel.payProductInfoData.observe(viewLifecycleOwner) {
            // Starts a purchase for the product's IAP code, and the result code is checked only
            // for the two null cases, which show the not-ready toast.
            val buyingCode = billingModule?.BuyProduct(it.product_iap_code)
            if(buyingCode == BillingModule.CODE_PRODUCT_NULL || buyingCode == BillingModule.CODE_BILLING_CLIENT_NULL){
                BPViewUtil.showCustomToast(requireActivity(), "", getString(R.string.toast_in_app_null), "",0)
            }
        }

        viewModel.purchaseToken.observe(viewLifecycleOwner) {
            // A non-empty token means the server accepted the purchase, so the page is reloaded to
            // show it; an empty token shows the error toast.
            if(it.isNotEmpty()){
                BPViewUtil.showCustomToast(requireActivity(), "", getString(R.string.toast_in_app_completed), "",0)
                onRefresh()
            }
            else{
                BPViewUtil.showCustomToast(requireActivity(), "", getString(R.string.toast_in_app_error), "",0)
            }
            // 완료 호출 시 초기화
            inAppRetry = 0
            // Clearing isPayCheck lets onResume restart billing for the next purchase.
            isPayCheck = false
        }

        viewModel.showToastMessage.observe(viewLifecycleOwner) {
            BPViewUtil.showCustomToast(requireActivity(), "", it, "",0)
            // 완료 호출 시 초기화
            inAppRetry = 0
            isPayCheck = false
        }
   }

    /**
     * Steps back in the WebView history when possible, and otherwise closes the host activity.
     */
    fun moveBack(){
        if (webView.canGoBack()) webView.goBack()
        else requireActivity().finish()
    }

    /**
     * Reloads the original link and then stops the spinner, whether the call came from a swipe or
     * from a finished purchase.
     */
    override fun onRefresh() {
        loadUrl(strUrl)
        // 갱신 종료
        if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing = false
    }

    override fun onBuyCompleted(token: String?) {

    }

    /**
     * Result 1 is logged as connected and leads to a product check, whose answer arrives in
     * onCheckProduct; any other result is only logged.
     */
    override fun onStoreConnection(result: Int) {
        if(result == 1){
            BPLogManager.i(tag,"store connected success!!")
            billingModule?.checkProductCode()
        }
        else{
            BPLogManager.e(tag,"is not store connected!!")
        }
    }

    override fun onCheckBuy(resultCode: Int, mPurchase: Purchase?) {
        if (requireActivity() == null || requireActivity().isFinishing()) {
            return
        }

        // Code 1 consumes the purchase and sets isPayCheck; code 2 shows the owned toast and
        // checks products again; any other code counts as cancelled.
        when(resultCode){
            1 ->{
                BPLogManager.i(tag,"call consumePurchase!!")
                if(mPurchase != null) {
                    BPLogManager.i(tag,"purchase info : $mPurchase")
                    billingModule?.consumePurchase(mPurchase)
                    isPayCheck = true
                }
            }
            2 ->{
                BPLogManager.i(tag,"call buy owned!! call check productCode!!")
                BPViewUtil.showCustomToast(requireActivity(), "", getString(R.string.toast_in_app_owned), "",0)
                billingModule?.checkProductCode()
            }
            else -> {
                BPLogManager.i(tag,"buy cancel!!")
                BPViewUtil.showCustomToast(requireActivity(), "", getString(R.string.toast_in_app_cancel), "",0)
            }
        }
    }

    /**
     * Sends the consumed purchase to the server through the view model, and its result returns
     * through the purchaseToken or showToastMessage observers.
     */
    override fun onBuyCompleteCallBPAPI(purchase: Purchase?) {
        if(purchase != null){
            viewModel.postSendGooglePayAPI(purchase)
        }
    }

    /**
     * The retry runs one second later on the main thread, so the counter is only changed there.
     */
    override fun onBuyFailed(purchase: Purchase?) {
        Handler(Looper.getMainLooper()).postDelayed({
            inAppRetry += 1
            BPLogManager.i(tag,"in app retry count : ${inAppRetry}")
            // The failure toast shows only on the first failure, so retries don't repeat it.
            if(inAppRetry == 1){
                BPViewUtil.showCustomToast(requireActivity(),"",getString(R.string.toast_in_app_api_failed),"",Toast.LENGTH_LONG)
            }
            // Trace: the first failure sets the count to 1 and consumes again, the second sets it
            // to 2 and consumes again, and the third sets it to 3 and resets it to 0 without
            // consuming; a null purchase also resets it.
            if(inAppRetry < 3 && purchase != null){
                BPLogManager.i(tag,"in app consume purchase!!")
                billingModule?.consumePurchase(purchase)
            }
            else{
                // 재시도 초기화
                inAppRetry = 0
            }
        }, 1000)

    }

    override fun onCheckProduct(resultCode: Int, productDetailsList: MutableList<ProductDetails>?) {
        if (requireActivity() == null || requireActivity().isFinishing()) {
            return
        }

        // Each known result code takes its own branch below, and any other code shows the sign-in
        // toast.
        when(resultCode){
            -11111 ->{
                BPViewUtil.showCustomToast(requireActivity(), "", getString(R.string.toast_in_app_empty), "",0)
            }
            // Opens the billing flow for each product in the list, and the list must be non-null
            // for this code.
            10000 ->{
                for(item in productDetailsList!!){
                    billingModule?.showBilling(item)
                }
            }
            // Checks products again, with no limit on how many times.
            7 ->{
                // 재시도
                billingModule?.checkProductCode()
            }
            else -> {
                BPViewUtil.showCustomToast(requireActivity(), "", getString(R.string.toast_in_app_google_login), "",0)
            }
        }
    }

    /**
     * Only URLs without the host URL in them get the extra headers from getWebViewHeader; URLs on
     * the host load with none.
     */
    fun loadUrl(url : String){
        if(!url.contains(APIConstants.BP_WEB_VIEW_HOST_URL)){
            webView.loadUrl(url, BPUtil.getWebViewHeader(requireContext()))
        }
        else{
            webView.loadUrl(url)
        }
    }

    /**
     * Creates the view model and registers the page callbacks and the script bridge, all before
     * any URL is loaded.
     */
    private fun initWebView() {
        viewModel = ViewModelProvider(this)[WVViewModel::class.java]
        viewModel.setModel(model)

        // This local refers to the same view as the field, taken straight from the binding.
        val webView = viewBinding.webView
        val webInterface = object : WebBridgeInterface {
            override fun onPageStarted() {
            }

            override fun onPageFinished(webView: WebView, url: String) {
                BPLogManager.i("webView", "on page finished : $url")
            }

            override fun onShouldOverrideUrlLoading(webView: WebView, url: String) {
                BPLogManager.e("webView", "should override url loading: $url")
            }

            override fun onShowChildWebView(
                parentWebview: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                message: Message
            ): Boolean {
                BPLogManager.i("webView", "create child web window 123")
                val tag = "webView"
                BPLogManager.i(tag, "create child web window")

                // A new WebView is passed through the message's transport and sent on, which hands
                // the popup window to the page that asked for it.
                val childView = WebView(requireContext())
                val transport = message.obj
                (transport as WebView.WebViewTransport).webView = childView
                message.sendToTarget()

                // Returning true for every request means the child view never navigates, and its
                // links are only logged.
                childView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest?
                    ): Boolean {
                        if (request != null) {
                            BPLogManager.i(tag, "child web link url : ${request.url}")
                        }
                        return true
                    }
                }
                // Returning true tells the caller a child window was made.
                return true
            }

            override fun onCloseChildWebView() {

            }

            override fun showProgress(isShow: Boolean) {
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
            }

            override fun onShowFileChooser(submitFile: ValueCallback<Array<Uri>>): Boolean {
                return true
            }

            // The script waits until the result is confirmed, so the dismiss listener confirms it
            // too, however the dialog closes.
            override fun onJsAlert(message: String, jsResult: JsResult): Boolean {
                if (!isAdded) {
                    return true
                }
                AlertDialog.Builder(requireActivity())
                    .setMessage(message)
                    .setPositiveButton(R.string.caption_button_ok) { _: DialogInterface?, _: Int ->
                        jsResult.confirm()
                    }
                    .setOnDismissListener { jsResult.confirm() }
                    .create()
                    .show()
                return true
            }

            // OK confirms and the negative button cancels, and the dismiss listener also cancels,
            // so the script is always released.
            override fun onJsConfirm(message: String, jsResult: JsResult): Boolean {
                if (!isAdded) {
                    return true
                }
                AlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.caption_btn_alarm))
                    .setMessage(message)
                    .setPositiveButton(R.string.caption_button_ok) { _: DialogInterface?, _: Int ->
                        jsResult.confirm()
                    }
                    .setNegativeButton(R.string.title_cancel) { dialogInterface: DialogInterface?, i: Int ->
                        jsResult.cancel()
                    }
                    .setOnDismissListener { jsResult.cancel() }
                    .create()
                    .show()
                return true
            }
        }

        // Each value the page's script passes to set goes into the view model as JavaScript result
        // data.
        val h5Interface = WebScriptBridge(object : ViewBridgeInterface {
            override fun set(value: String) {
                viewModel.setJavaScriptResultData(value)
            }
        })
        webView.setBridgeInterface(webInterface)
        // Exposes the bridge object to the page's script under the name on this line.
        webView.addJavascriptInterface(h5Interface, "DALVATIX")
        webView.init(true)
    }
}
