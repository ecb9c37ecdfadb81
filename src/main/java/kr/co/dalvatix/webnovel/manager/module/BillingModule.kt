/*
 * Wraps the Play Billing client in one shared singleton for buying consumable in-app products. A
 * screen calls whereToUse and setBillingModuleCallback, then start. Once onStoreConnection reports
 * 1, BuyProduct stores the product id, and checkProductCode reports either an owned purchase or
 * the product details. The caller hands those details to showBilling, the store answers in
 * onPurchasesUpdated, and each purchase is then passed to consumePurchase. The activity, callback,
 * client and productCode live on the singleton, so every caller shares them and they stay set
 * until replaced.
 */
package kr.co.dalvatix.webnovel.manager.module

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import kr.co.dalvatix.webnovel.data.result.inapp.GoogleReceiptData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.web.webview.model.WVModel
import kr.co.dalvatix.webnovel.ui.web.webview.model.WVRepositoryGoogleCompleteListener

/**
 * Google Play in-app purchases of coupons: connects to the store, looks up the product a page asks for,
 * launches the purchase, consumes it and hands it on to be reported to the server. Results go to the
 * callback; with no store, the connection fails and nothing can be bought.
 */
class BillingModule private constructor() : PurchasesUpdatedListener {
    private val tag = javaClass.simpleName
    /**
     * Set by whereToUse. Both start and showBilling return without doing anything while it is
     * null, so it must be set first.
     */
    private var activity: Activity? = null
    /**
     * Receives every result; while it is null, results are silently dropped.
     */
    private var callback: BillingModuleCallBack? = null
    /**
     * Built on the first start and cleared by endConnection, so the next start builds a fresh
     * client.
     */
    private var billingClient: BillingClient? = null
    /**
     * Product id from BuyProduct. checkProductCode looks up details only while it is non-empty,
     * and showBilling empties it.
     */
    private var productCode = ""

    companion object {
        const val CODE_BILLING_CLIENT_NULL = InAPP.CODE_BILLING_CLIENT_NULL
        const val CODE_PRODUCT_NULL = InAPP.CODE_PRODUCT_NULL
        const val CODE_PRODUCT_OK = InAPP.CODE_PRODUCT_OK

        /**
         * Created eagerly with the class, so getInstance always returns this same object.
         */
        private val instance = BillingModule()
        fun getInstance(): BillingModule = instance
    }

    /**
     * Returns this so setup chains, e.g.
     * getInstance().whereToUse(a).setBillingModuleCallback(cb).start().
     */
    fun whereToUse(activity: Activity): BillingModule {
        this.activity = activity
        return this
    }

    fun setBillingModuleCallback(callback: BillingModuleCallBack): BillingModule {
        this.callback = callback
        return this
    }

    fun start() {
        val context = activity ?: return
        if (billingClient == null) {
            // This object is registered as the purchases listener, so purchase flow results arrive
            // in onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        }
        // startConnection runs on every start, even when the client already exists.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                BPLogManager.i(tag, "billing setup : ${result.responseCode}")
                // OK, which is 0, is reported as 1, so the callback's 1 means connected. Any other
                // code passes through unchanged, e.g. BILLING_UNAVAILABLE arrives as 3.
                callback?.onStoreConnection(if (result.responseCode == BillingClient.BillingResponseCode.OK) 1 else result.responseCode)
            }

            override fun onBillingServiceDisconnected() {
                // Arrives as SERVICE_DISCONNECTED, which is -1.
                callback?.onStoreConnection(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            }
        })
    }

    fun endConnection() {
        billingClient?.endConnection()
        // Until start runs again, BuyProduct returns CODE_BILLING_CLIENT_NULL.
        billingClient = null
    }

    /**
     * 구매할 상품 요청: the product is looked up once the store is connected
     */
    fun BuyProduct(productIapCode: String): Int {
        val client = billingClient
        // The client check comes first, so a disconnected store is reported even for an empty
        // product id.
        if (client == null || !client.isReady) return CODE_BILLING_CLIENT_NULL
        if (productIapCode.isEmpty()) return CODE_PRODUCT_NULL
        productCode = productIapCode
        checkProductCode()
        // This only means the query was started; the outcome arrives later through onCheckBuy or
        // onCheckProduct.
        return CODE_PRODUCT_OK
    }

    /**
     * A purchase still waiting to be consumed goes first; otherwise the requested product is looked up.
     */
    fun checkProductCode() {
        val client = billingClient ?: return
        // Lists the owned in-app purchases. firstOrNull picks only a completed one, so a pending
        // purchase neither gets reported nor blocks the product lookup.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { result, purchases ->
            val purchase = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchase != null) {
                // An owned purchase wins: it is reported with 1, no product is looked up, and
                // productCode is kept.
                callback?.onCheckBuy(1, purchase)
            } else if (productCode.isNotEmpty()) {
                // Also reached when the purchase query failed. If productCode is empty, as it is
                // after showBilling, nothing is reported at all.
                val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productCode)
                    .setProductType(BillingClient.ProductType.INAPP).build()
                client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { detailResult, details ->
                    when {
                        // A failed query passes its own code on, e.g. ERROR as 6, together with
                        // whatever list came back.
                        detailResult.responseCode != BillingClient.BillingResponseCode.OK -> callback?.onCheckProduct(detailResult.responseCode, details)
                        // OK with no matching product yields -11111 and the empty list; a found
                        // product yields 10000.
                        details.isEmpty() -> callback?.onCheckProduct(-11111, details)
                        else -> callback?.onCheckProduct(10000, details)
                    }
                }
            }
        }
    }

    fun showBilling(productDetails: ProductDetails) {
        val activity = activity ?: return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
        billingClient?.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
        // Cleared once the flow is launched, so a later checkProductCode only reports owned
        // purchases and does not query the product again.
        productCode = ""
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            // One onCheckBuy call per purchase in the update; a null list makes no call.
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { callback?.onCheckBuy(1, it) }
            // Reported without a purchase; a following checkProductCode finds the owned one and
            // reports it with 1. Other codes pass through with a null purchase, e.g. ERROR as 6.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> callback?.onCheckBuy(2, null)
            else -> callback?.onCheckBuy(result.responseCode, null)
        }
    }

    fun consumePurchase(purchase: Purchase) {
        // Consuming by token lets the same product be bought again.
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.consumeAsync(params) { result, token ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // The server report callback always runs before onBuyCompleted, which receives the
                // consumed token.
                callback?.onBuyCompleteCallBPAPI(purchase)
                callback?.onBuyCompleted(token)
            } else {
                // The purchase stays unconsumed, so a later checkProductCode reports it again.
                callback?.onBuyFailed(purchase)
            }
        }
    }

    /**
     * 결제 완료 서버 전달 (a purchase left over from an earlier run)
     */
    fun sendGooglePAYAPI(activity: Activity, purchase: Purchase) {
        // A new WVModel is built on every call. The outcome is only logged and never reaches the
        // callback.
        val model = WVModel(activity)
        model.getWVRepository().postGoogleCompleteData(model.getRequestGoogleCompleteData(purchase), object : WVRepositoryGoogleCompleteListener {
            override fun success(data: GoogleReceiptData) {
                BPLogManager.i(tag, "google complete : ${data.orderId}")
            }

            override fun failed(code: String, msg: String) {
                BPLogManager.e(tag, "google complete failed : $code $msg")
            }
        })
    }
}
