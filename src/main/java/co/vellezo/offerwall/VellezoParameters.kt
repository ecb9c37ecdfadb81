/*
 * Gathers app, device and advertising-ID values for this install and turns them into string maps.
 * The constructor fills the fields through populateParams only when a context is given.
 * populateParams checks the ids, starts a GetAdvertisingId thread, then reads package and build
 * data on the calling thread. The thread writes googleAdId and isLat later through setGoogleAdId
 * and sets initGoogleAdId when it ends, so a map built before then still holds the empty
 * googleAdId. toHash and toHashSmall read the same fields under two key styles.
 */
package co.vellezo.offerwall

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import co.vellezo.offerwall.utils.VellezoLogger

import java.lang.ref.WeakReference
import java.util.HashMap

class VellezoParameters(context: Context?, appId: String?, packageName: String?) {

    var appId: String? = null
    var packageName: String? = null
    var appName: String? = null
    var versionCode: Int = 0
    var versionName: String? = null
    var installerPackageName: String? = null
    var installDate: Long = 0
    var deviceModel: String? = null
    var deviceBrand: String? = null
    var deviceBuild: String? = null
    var deviceCpuType: String? = null
    var osVersion: String? = null
    /**
     * Starts as an empty string rather than null, so both maps send an empty id until a lookup
     * thread sets one.
     */
    var googleAdId: String? = ""
    var isLat: Int = 0

    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var screenDensity: String? = null

    var birthYear: Int = 1800
    var gender: Gender = Gender.UNKNOWN

    var uid: String? = null
    /**
     * Flips to true when a lookup thread ends, whether it found an id or threw; it marks
     * completion, not success.
     */
    var initGoogleAdId = false

    init {
        // With a null context no field is filled, and every field keeps its declared default.
        context?.let {
            populateParams(context, appId, packageName)
        }
    }

    /**
     * Each call starts a new thread; results arrive asynchronously, and whichever thread finishes
     * last overwrites the others.
     */
    fun reloadAdvertisingId(context: Context) {
        Thread(GetAdvertisingId(context)).start()
    }

    fun populateParams(context: Context, appId: String?, packageName: String?) {
        // A null or blank id or package name returns before any field is assigned and before any
        // thread starts, so defaults or earlier values remain.
        if (appId.isNullOrBlank() || packageName.isNullOrBlank())
        {
            VellezoLogger.e("Invalid parameters")
            return
        }

        try {
            this.appId = appId.trim()
            this.packageName = packageName.trim()

            // Started before the package lookups so the advertising-ID query runs alongside them.
            Thread(GetAdvertisingId(context)).start()

            context.packageManager.let {pm ->
                appName = try {
                    val info: ApplicationInfo = pm.getApplicationInfo(packageName, 0)
                    pm.getApplicationLabel(info).toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }

                try {
                    val info : PackageInfo = pm.getPackageInfo(packageName, 0)
                    versionCode = info.versionCode
                    versionName = info.versionName
                    // firstInstallTime is in milliseconds; dividing by 1000 stores seconds, e.g.
                    // 1700000000123 becomes 1700000000.
                    installDate = info.firstInstallTime / 1000
                } catch (e: PackageManager.NameNotFoundException) {
                    // Only versionCode is reset here; versionName and installDate keep whatever
                    // they held before.
                    versionCode = 0
                }

                installerPackageName = pm.getInstallerPackageName(packageName)
            }

            deviceModel = android.os.Build.MODEL
            deviceBrand = android.os.Build.MANUFACTURER
            deviceBuild = android.os.Build.DISPLAY
            deviceCpuType = System.getProperty("os.arch")
            osVersion = android.os.Build.VERSION.RELEASE

        } catch (e: Exception) {
            // Any other exception is logged and swallowed, and the fields assigned before it stay
            // set.
            VellezoLogger.e("VelleZo params initalization failed")
            e.printStackTrace()
        }
    }

    /**
     * Called from the lookup thread; the flag is stored as 1 or 0 so both maps can write it with
     * toString.
     */
    fun setGoogleAdId(googleAdId: String, isLatEnabled: Boolean) {
        this.googleAdId = googleAdId
        this.isLat = if (isLatEnabled) 1 else 0
    }

    /**
     * Keys are upper-case and wrapped in braces, and every null field becomes an empty string, so
     * the map holds no nulls. Both ad-id keys carry the same value, and the module entries appear
     * only when the shared instance and its pubAppModule exist.
     */
    fun toHash(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("{OS_VER}", osVersion ?: "")
            put("{SDK_VER}", Vellezo.getSdkVersion())
            put("{PACKAGE_NAME}", packageName ?: "")
            put("{APP_VER}", versionName ?: "")
            put("{UID}", uid ?: "")
            put("{APP_ID}", appId ?: "")
            put("{DEVICE_MODEL}", deviceModel ?: "")
            put("{DEVICE_BRAND}", deviceBrand ?: "")
            put("{GOOGLE_AD_ID}", googleAdId ?: "")
            put("{ADVERTISING_ID}", googleAdId ?: "")
            put("{IS_LAT}", isLat.toString())
            put("{KEY}", "KEY")
            VellezoInternal.getShared()?.pubAppModule?.let {
                put("{PUB_APP_MODULE_VER}", it.pubAppModuleVer ?: "")
                put("{PUB_APP_MODULE_NAME}", it.pubAppModuleName ?: "")
            }
        }
    }

    /**
     * Snake-case counterpart of toHash: adds enable_testing as "1" or "0" from isTester, fills
     * app_id, pub_app_key and pub_app_token from appId, and has no advertising_id alias.
     */
    fun toHashSmall(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("os_ver", osVersion ?: "")
            put("package_name", packageName ?: "")
            put("app_ver", versionName ?: "")
            put("sdk_ver", Vellezo.getSdkVersion())
            put("uid", uid ?: "")
            put("app_id", appId ?: "")
            put("pub_app_key", appId ?: "")
            put("pub_app_token", appId ?: "")
            put("device_model", deviceModel ?: "")
            put("device_brand", deviceBrand ?: "")
            put("google_ad_id", googleAdId ?: "")
            put("is_lat", isLat.toString())
            put("enable_testing", if (VellezoInternal.isTester()) "1" else "0")
            put("key", "KEY")
            VellezoInternal.getShared()?.pubAppModule?.let {
                put("pub_app_module_ver", it.pubAppModuleVer ?: "")
                put("pub_app_module_name", it.pubAppModuleName ?: "")
            }
        }
    }

    // Play Services 광고 ID는 리플렉션으로 조회 (라이브러리가 없으면 예외로 빠짐)
    inner class GetAdvertisingId(context: Context) : Runnable {

        /**
         * Held weakly so a pending lookup does not keep the context alive; if it was collected,
         * get() passes null into the call.
         */
        private var weakContext: WeakReference<Context> = WeakReference(context)
        private var googleAdId: String? = null
        private var isLatEnabled: Boolean = false

        override fun run() {
            try {
                val cls = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                val adInfoMethod = cls.getDeclaredMethod("getAdvertisingIdInfo", Context::class.java)
                // getAdvertisingIdInfo is static, so the receiver argument given to invoke is
                // ignored.
                val adInfo = adInfoMethod.invoke(kotlin.arrayOf<Class<*>>(Context::class.java), weakContext.get())

                val infoCls =
                    Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient${'$'}Info")
                val adIdMethod = infoCls.getDeclaredMethod("getId")
                googleAdId = adIdMethod.invoke(adInfo) as String
                val isLatMethod = infoCls.getDeclaredMethod("isLimitAdTrackingEnabled")
                isLatEnabled = isLatMethod.invoke(adInfo) as Boolean
                VellezoLogger.i("VelleZo", "@@@@ google_ad_id=${googleAdId}, is_lat=$isLatEnabled")

                setGoogleAdId(googleAdId!!, isLatEnabled)
            } catch (e: Exception) {
                VellezoLogger.e(e.message)
                VellezoLogger.i("VelleZo", "@@@@ google_ad_id not found. e=$e")
            } finally {
                initGoogleAdId = true
            }
        }
    }
}
