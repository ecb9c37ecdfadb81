/*
 * Keeps one JSON object in preferences under KEY, mapping each package name to an object holding
 * its ad id and click key. Every call reads the whole stored object, changes at most one entry and
 * writes it all back.
 */
package co.vellezo.offerwall.data.source.local

import android.content.Context
import co.vellezo.offerwall.extension.pref
import co.vellezo.offerwall.extension.put
import org.json.JSONObject

/**
 * Install ads (CPI) the user took part in and whose app is not installed yet: package name to
 * click key, kept on the device until VellezoInternal.checkInstallPackages sees the app installed.
 */
object InstallPackages {
    private const val KEY = "install_packages"

    fun insertPackageInfo(context: Context, adId: Int, packageName: String?, clickKey: String?) {
        // A blank package name or a null click key stores nothing; a package name stored again
        // replaces its earlier entry.
        if (packageName.isNullOrBlank() || clickKey == null) return
        val all = JSONObject(context.pref.getString(KEY, "{}")!!)
        all.put(packageName, JSONObject().put("ad_id", adId).put("click_key", clickKey))
        context.pref.put(KEY, all.toString())
    }

    /** Package name to click key. */
    fun getAll(context: Context): Map<String, String> {
        val all = JSONObject(context.pref.getString(KEY, "{}")!!)
        // Only the click keys are returned; the stored ad id is left out.
        return all.keys().asSequence().associateWith { all.getJSONObject(it).getString("click_key") }
    }

    fun delete(context: Context, packageName: String) {
        val all = JSONObject(context.pref.getString(KEY, "{}")!!)
        all.remove(packageName)
        context.pref.put(KEY, all.toString())
    }
}
