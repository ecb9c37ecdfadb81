/*
 * Builds a Retrofit instance for a base URL on an OkHttp client with a disk cache, 20-second
 * timeouts and Gson conversion. A network interceptor adds auth and device headers to every
 * request. Each getClient call builds a new client, and a null context yields null.
 */
package kr.co.dalvatix.webnovel.service.retrofit

import android.content.Context
import android.text.TextUtils

import com.orhanobut.logger.Logger

import java.io.IOException
import java.util.concurrent.TimeUnit

import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.util.BPAccountUtil

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONException

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit Client Manager
 */
object RetrofitClient {
    private val tag: String = javaClass.simpleName

    /**
     * Overwritten with the latest instance on every getClient call with a non-null context.
     */
    private var retrofitClient: Retrofit? = null
    private const val CONNECT_TIME_OUT = 20L
    private const val WRITE_TIME_OUT = 20L
    private const val READ_TIME_OUT = 20L
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of response cache in context.cacheDir.
     */
    private const val CACHE_SIZE = 10 * 1024 * 1024L

    fun getClient(context: Context?, baseUrl: String): Retrofit? {
        context?.let {
            val okHttpClient = OkHttpClient.Builder()

            // Tries to pretty-print each message as JSON and falls back to plain text; with level
            // NONE set below, no messages reach it.
            val loggingInterceptor = HttpLoggingInterceptor { message ->
                try {
                    Logger.t(tag).json(message)
                } catch (e: JSONException) {
                    Logger.t(tag).i(message)
                }
            }
            // Backend Log level
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

            val networkInterceptor = object: Interceptor{
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {

                    val original = chain.request()
                    // The auth token and the getIs19OnOff value are read per request, so changes
                    // apply to later requests without rebuilding the client.
                    val authToken = "Bearer ${BPAccountUtil.getAuthToken(context)}"
                    return if (!TextUtils.isEmpty("application/json") && !TextUtils.isEmpty(authToken)) {
                        val adminOnOff = BPAccountUtil.getIs19OnOff(context)
                        // Adds accept, a bearer Authorization, the OS type, the getIs19OnOff value
                        // and a fixed app version string, and marks the request no-cache.
                        val request: Request = original.newBuilder()
                            .addHeader("accept", "application/json")
                            .addHeader("Authorization", authToken)
                            .addHeader("x-os-type", "android")
                            .addHeader("x-audit-switch", adminOnOff)
                            .addHeader("x-app-version", "7.0.6")
                            .cacheControl(CacheControl.Builder().noCache().build())
                            .build()
                        BPLogManager.i(tag, "os type : android")
                        BPLogManager.i(tag, "adult_switch : $adminOnOff")
                        BPLogManager.i(tag, "app version : 7.0.6")
                        chain.proceed(request)
                    } else chain.proceed(original)
                }
            }

            val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
            //캐시 사용
            okHttpClient.cache(Cache(context.cacheDir, CACHE_SIZE))
            // Connect, write and read timeouts are each 20 seconds.
            okHttpClient.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
            okHttpClient.writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
            okHttpClient.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            okHttpClient.addNetworkInterceptor(networkInterceptor)

            retrofitClient = builder.client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofitClient
        }
        return null
    }

}
