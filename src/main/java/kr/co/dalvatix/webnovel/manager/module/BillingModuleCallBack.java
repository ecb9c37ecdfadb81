/*
 * Receives BillingModule's results, each one delivered from an asynchronous billing client
 * callback. After a successful consume, onBuyCompleteCallBPAPI is called before onBuyCompleted; a
 * failed consume calls only onBuyFailed.
 */
package kr.co.dalvatix.webnovel.manager.module;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What BillingModule reports: the store connection (1 = connected), the product query (10000 = found,
 * -11111 = none, else the billing response code), a purchase (1 = to consume, 2 = already owned, else the
 * response code), and the consumption of a purchase.
 */
public interface BillingModuleCallBack {
    void onStoreConnection(int result);

    void onCheckProduct(int resultCode, List<ProductDetails> productDetailsList);

    void onCheckBuy(int resultCode, Purchase purchase);

    /**
     * Receives the purchase token that consumeAsync returned.
     */
    void onBuyCompleted(String token);

    void onBuyCompleteCallBPAPI(Purchase purchase);

    void onBuyFailed(Purchase purchase);
}
