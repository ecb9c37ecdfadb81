/*
 * Declares the server endpoints as a Retrofit interface and wraps the calls that other classes
 * make directly. The wrappers read uid and app id at call time and run requests on an IO thread.
 * All of them except impressions deliver their results on the main thread.
 */
package co.vellezo.offerwall.api

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdListResult
import co.vellezo.offerwall.data.ParticipateResult
import co.vellezo.offerwall.data.PlacementList
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.TagList
import co.vellezo.offerwall.networks.ApiClient
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The ad server's endpoints, relative to the current Server's base url. GET requests carry the
 * device and session parameters (ApiClient); POST requests carry the uid and app id themselves.
 */
object LogicApi {

    interface Service {
        @GET("ads")
        fun getAdList(): Single<AdListResult>

        @GET("tags")
        fun getTagList(): Single<TagList>

        @GET("ads/{id}")
        fun getAd(@Path("id") adId: Int, @Query("from") from: String): Single<Ad>

        /**
         * Retrofit leaves a null slug out of the query, which the repository uses to ask for all
         * placements.
         */
        @GET("placements")
        fun getPlacements(@Query("slug") slug: String?, @Query("page") page: Int, @Query("limit") limit: Int): Single<PlacementList>

        /**
         * Form posts: Retrofit omits a null uid or app id, so a user without a uid sends no uid
         * field.
         */
        @FormUrlEncoded
        @POST("ads/{id}/participate")
        fun participate(@Path("id") adId: Int, @Field("uid") uid: String?, @Field("app_id") appId: String?): Observable<ParticipateResult>

        @FormUrlEncoded
        @POST("ads/{id}/optout")
        fun optout(@Path("id") adId: Int, @Field("uid") uid: String?, @Field("app_id") appId: String?): Observable<ResponseBody>

        @FormUrlEncoded
        @POST("ads/{id}/share_link")
        fun shareLink(@Path("id") adId: Int, @Field("uid") uid: String?, @Field("from") from: String): Single<ShareLinkResult>

        @FormUrlEncoded
        @POST("postback")
        fun postback(@Field("click_key") clickKey: String, @Field("uid") uid: String?): Single<ResponseBody>

        @FormUrlEncoded
        @POST("impressions")
        fun impressions(@Field("uid") uid: String?, @Field("items") items: String): Single<ResponseBody>
    }

    /**
     * A getter, not a stored value. Every use calls ApiClient.create with the current server url,
     * so a changed server takes effect on the next call.
     */
    val service: Service
        get() = ApiClient.create(Service::class.java, VellezoInternal.getServerInfo().getApiUrl())

    /**
     * Also getters, so a uid set between calls is picked up; either value may be null until it is
     * set.
     */
    private val uid: String? get() = VellezoInternal.params.uid
    private val appId: String? get() = VellezoInternal.params.appId

    fun participate(adId: Int): Observable<ParticipateResult> =
        service.participate(adId, uid, appId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun optout(adId: Int): Observable<*> =
        service.optout(adId, uid, appId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun postback(clickKey: String): Single<ResponseBody> =
        service.postback(clickKey, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike the other wrappers, results stay on the IO thread.
     */
    fun impressions(items: String): Single<ResponseBody> =
        service.impressions(uid, items).subscribeOn(Schedulers.io())
}
