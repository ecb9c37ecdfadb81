/*
 * Builds Retrofit services that all share one OkHttpClient. Requests pass through an optional
 * logging interceptor, then a header interceptor that briefly waits for the advertising id and,
 * for GET only, appends parameter and session values as query parameters plus three timing
 * headers. Responses pass through an interceptor that records the server-to-device clock gap and
 * stores any reward_types found in a JSON body. That interceptor reads the body into memory and
 * rebuilds it, so Retrofit can still parse it afterwards.
 */
package co.vellezo.offerwall.networks

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.VellezoParameters
import co.vellezo.offerwall.CorePreferenceManager
import co.vellezo.offerwall.PreferenceManager
import co.vellezo.offerwall.utils.RewardTypeManager

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private const val APP_KEY = ""
    /**
     * Seconds, applied to the connect, write and read timeouts alike.
     */
    private const val ALL_TIMEOUT = 10L

    private val params: VellezoParameters
        get() = VellezoInternal.params

    /**
     * Built once in init and reused by every service from create.
     */
    private val okHttpClient: OkHttpClient

    init {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        val builder = OkHttpClient().newBuilder()
        // debugEnable is read only when the object is first initialized; changing it later does
        // not add or remove logging.
        if (Vellezo.debugEnable) {
            builder.addInterceptor(interceptor)
        }

        // Interceptors run in the order added, so the header interceptor rewrites the request
        // before ResponseInterceptor sends it on.
        builder.addInterceptor(HeaderSettingInterceptor())
        builder.addInterceptor(ResponseInterceptor())

        builder.connectTimeout(ALL_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(ALL_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(ALL_TIMEOUT, TimeUnit.SECONDS)

        okHttpClient = builder.build()
    }


    private class HeaderSettingInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            val builder = request.newBuilder()
            val url = request.url

            // Called before branching on method, so POST and other requests also wait.
            waitGoogleAdId()

            val newRequest = when (request.method) {
                "GET" -> {
                    val builderNewUrl = url.newBuilder()

                    // addQueryParameter appends, so a key already present in the URL would appear
                    // twice.
                    for (element in VellezoInternal.params.toHashSmall()) {
                        builderNewUrl.addQueryParameter(element.key, element.value)
                    }

                    // 오퍼월 내 페이지간 유효 파라미터
                    for (element in VellezoInternal.session.toHash()) {
                        // Session entries with null values are left out of the query.
                        if (element.value != null) {
                            builderNewUrl.addQueryParameter(element.key, element.value)
                        }
                    }

                    builder.url(builderNewUrl.build())
                    builder.addHeader("Accept", "application/json")

                    // A missing stored time still sends the header, with an empty value.
                    builder.addHeader("X-First-Install-Time", CorePreferenceManager.getString(CorePreferenceManager.Companion.Field.FIRST_INSTALL_TIME) ?: "" )
                    builder.addHeader("X-Last-Update-Time", CorePreferenceManager.getString(CorePreferenceManager.Companion.Field.LAST_UPDATE_TIME) ?: "" )
                    builder.addHeader("X-First-Launch-Time", CorePreferenceManager.getString(CorePreferenceManager.Companion.Field.FIRST_LAUNCH_TIME) ?: "" )

                    builder.build()
                }
                "POST" -> null
                else -> null
            }
            // Non-GET requests go on unchanged.
            return chain.proceed(newRequest ?: request)
        }

        // Waits up to about one second for the Google advertising id to be initialized
        @Throws(InterruptedException::class)
        private fun waitGoogleAdId() {
            var i = 0
            while (!VellezoInternal.params.initGoogleAdId) {
                if (i++ >= 100) break
                Thread.sleep(10)
            }
        }
    }

    private class ResponseInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // The request is sent first; both header checks below act on the response.
            val original = chain.proceed(chain.request())

            try {
                // The stored gap is server time minus device time. If the server is 5000 ms ahead,
                // the gap is +5000. The pattern's Z expects a numeric offset such as +0900; a header
                // it cannot parse keeps the gap stored before.
                val headerDate = original.headers["X-Server-Time"]
                if (headerDate != null) {
                    try {
                        val serverUTC =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(headerDate).time
                        PreferenceManager.setLong(PreferenceManager.Field.SERVER_TIME_GAP, serverUTC - System.currentTimeMillis())
                    } catch (ignore: Exception) {
                    }
                }
            } catch (ignore: Exception) {
            }


            // string() consumes the body stream and buffers it all in memory, which is why a new
            // body is built from content below.
            val content = original.body?.string() ?: ""

            // reward types 저장
            try {
                // A body that is not a JSON object throws here and is ignored, leaving stored
                // reward types unchanged.
                val json = JSONObject(content)
                if (json.has("reward_types")) {
                    // For an array, optString returns its JSON text, which is what setRawData
                    // receives.
                    val rawData = json.optString("reward_types", "[]")
                    RewardTypeManager.setRawData(rawData)
                }
            } catch (ignore: Exception) {
            }

            val builder = original.newBuilder()
            // Reuses the original content type so converters still see the same media type.
            builder.body(ResponseBody.create(original.body?.contentType(), content))

            return builder.build()
        }
    }

    /**
     * Each call builds a new Gson and Retrofit for the given base URL: field names map to lower
     * case with underscores, dates use "yyyy-MM-dd HH:mm:ss" and nulls are serialized.
     */
    fun <T> create(service: Class<T>, url: String): T {
        val gson = GsonBuilder()
            .enableComplexMapKeySerialization()
            .serializeNulls()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setPrettyPrinting()
            .create()

        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(url)
            .client(okHttpClient)
            .build()
            .create(service)
    }


    /**
     * Writes the request body into an okio buffer and reads it back as UTF-8; an IOException
     * yields a fixed text instead of throwing.
     */
    private fun bodyToString(request: RequestBody): String {
        return try {
            val buffer = Buffer()
            request.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }
}
