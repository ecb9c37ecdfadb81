/*
 * Wraps CommonRepository purchase calls for one book and chapter. Each repository callback is
 * forwarded one to one to CommonBuyBookListener or CommonBuyHotDealListener. The normal purchase
 * request is built once, when the helper is constructed.
 */
package kr.co.dalvatix.webnovel.service.common

import android.content.Context
import kr.co.dalvatix.webnovel.data.req.ReqBuyBookData
import kr.co.dalvatix.webnovel.data.req.ReqBuyHotDealData
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData

class CommonBuyBookHelper(val context: Context, val bid: Int, val cid: Int, var epub: Boolean, var buy_type: String) {
    private val commonRepository = CommonRepository(context)
    /**
     * Built from constructor values, so reassigning epub or buy_type afterwards does not change
     * what buyBookItem sends.
     */
    private val reqBuyBookData = ReqBuyBookData(bid, cid, epub, buy_type)

    /**
     * 책구매하기 API
     * @param listener
     */
    fun buyBookItem(listener: CommonBuyBookListener) {
        commonRepository.postBuyBook(reqBuyBookData, object : BuyBookApiCallbackListener
        {
            override fun success(data: BuyBookData) {
                listener.buySuccess(data)
            }

            override fun failed(code: String, msg: String) {
                listener.failed(code,msg)
            }

            // A failure that carries purchase data is forwarded as is; the hot-deal path has no
            // such variant.
            override fun failed(data: BuyBookData) {
                listener.failed(data)
            }
        })
    }

    /**
     * 핫딜 구매하기 API
     * @param listener
     */
    fun buyHotDeal(listener: CommonBuyHotDealListener) {
        // The hot-deal request carries only bid and the fixed type hotdeal; cid, epub and buy_type
        // are not sent.
        commonRepository.postBuyHotDeal(ReqBuyHotDealData(bid, "hotdeal"), object : BuyHotDealApiCallbackListener
        {
            override fun success(data: BuyBookData) {
                listener.success(data)
            }

            override fun failed(code: String, msg: String) {
                listener.failed(code,msg)
            }
        })
    }

}
