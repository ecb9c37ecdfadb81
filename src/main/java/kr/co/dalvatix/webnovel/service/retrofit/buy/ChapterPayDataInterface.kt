/*
 * Retrofit calls for chapter payments, purchase checks, saving books and buying books, all
 * answered with the raw ResponseBody. Three of the paths are shared by two methods with different
 * request classes, so the body class alone decides which fields the server receives.
 */
package kr.co.dalvatix.webnovel.service.retrofit.buy

import kr.co.dalvatix.webnovel.data.req.ReqBuyBookCheckData
import kr.co.dalvatix.webnovel.data.req.ReqBuyBookData
import kr.co.dalvatix.webnovel.data.req.ReqBuyHotDealCheckData
import kr.co.dalvatix.webnovel.data.req.ReqBuyHotDealData
import kr.co.dalvatix.webnovel.data.req.ReqChapterPayData
import kr.co.dalvatix.webnovel.data.req.ReqSaveBookData
import kr.co.dalvatix.webnovel.data.req.ReqSaveBooksData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ChapterPayDataInterface {

    @POST("buy/chapter_pay")
    fun postChapterPay(@Body reqChapterPayData: ReqChapterPayData?): Call<ResponseBody> //일반:포인트결제

    @POST("buy/chapter_pay_toon")
    fun postChapterPayToon(@Body reqChapterPayData: ReqChapterPayData): Call<ResponseBody>//툰 _ 일반:포인트결제

    @POST("buy/buy_check")
    fun postBuyCheck(@Body reqBuyBookCheckData: ReqBuyBookCheckData?): Call<ResponseBody>

    @POST("buy/save_book")
    fun postSaveBookData(@Body reqSaveBookData: ReqSaveBookData?): Call<ResponseBody>//장바구니담기

    /**
     * Shares buy/save_book with postSaveBookData and differs only in the body class it serializes.
     */
    @POST("buy/save_book")
    fun postSaveBooksData(@Body reqSaveBooksData: ReqSaveBooksData?): Call<ResponseBody>//장바구니 여러개 담기

    @POST("buy/buy_book")
    fun postBuyHotDeal(@Body reqBuyHotDealData: ReqBuyHotDealData?): Call<ResponseBody>//핫딜도서일괄(친추포인트)/개별구매

    /**
     * Shares buy/buy_check with postBuyCheck; the two differ only in request class.
     */
    @POST("buy/buy_check")
    fun postBuyHotDealCheck(@Body reqBuyCheckData: ReqBuyHotDealCheckData?): Call<ResponseBody>//핫딜도서구매확인

    /**
     * Shares buy/buy_book with postBuyHotDeal, again differing only in request class.
     */
    @POST("buy/buy_book")
    fun postBuyBook(@Body reqBuyBookData: ReqBuyBookData?): Call<ResponseBody>//일반:회차구매/일괄(보유포인트)

}
