/*
 * Test-side setup shared by the Robolectric suites, plus helpers that act as the server's client
 * and as the user. install() starts the server once, points the app at it and resets every static
 * the app keeps across starts. The API helpers then sign in, register a device and download
 * chapters over plain HTTP. runUntil, nextActivity and the view finders move a screen along and
 * inspect it.
 */
package kr.co.dalvatix.webnovel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManager
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManagerListener
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.ui.web.webview.model.WVModel
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.ReplacementServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.Security
import java.time.Duration
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection

/**
 * The host's part that a device and the app's back end give the app and Robolectric does not: the
 * AndroidKeyStore provider stand-in and the replacement server (reached through the dalvatix.host
 * setting), plus running the main looper while the app waits on the network. Call install() before any
 * app class is touched.
 */
object TestHost {

    /**
     * The server starts lazily on first access, on a free port because start is given 0, and its
     * URL is published as a system property; later accesses reuse the same server.
     */
    val server: ReplacementServer by lazy {
        // The device trusts the server's certificate as it would a real server's.
        HttpsURLConnection.setDefaultSSLSocketFactory(ReplacementServer.sslContext.socketFactory)
        ReplacementServer.start(0).also { System.setProperty("dalvatix.host", it.url) }
    }

    fun install() {
        // Retrofit and OkHttp pick their Android platform (callbacks on the main thread) by this property, as on a device.
        System.setProperty("java.vm.name", "Dalvik")
        // Reading the property forces the lazy start, so the host setting exists before app code
        // reads it.
        server
        // A device creates the manifest's content providers when the app starts; Robolectric does not.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "kr.co.dalvatix.webnovel.tedpermissionprovider")
        // The provider is looked up by name, so one installed from another sandbox is found even
        // though its class differs.
        val installed = Security.getProvider(AndroidKeyStoreProvider.NAME)
        // Each Robolectric sandbox loads its own copy of the provider class, with its own
        // KeyGenParameterSpec; one installed from another sandbox is replaced.
        if (installed?.javaClass != AndroidKeyStoreProvider::class.java) {
            Security.removeProvider(AndroidKeyStoreProvider.NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
        // A device on a network reports the internet capability, which the repositories check
        // before each call; Robolectric's default network has none.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        // Each test is a new start of the app, whose preference singletons belong to the new application.
        // They are bound to it at once, under their own lock, so that a request still finishing from an
        // earlier start (its interceptor reads the token) cannot bind them to that start's preferences.
        val app = RuntimeEnvironment.getApplication()
        synchronized(BPSPreferences) {
            // Clearing the private static instance field through reflection makes the next
            // getInstance build a new one for this application.
            BPSPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            BPSPreferences.getInstance(app)
        }
        synchronized(BPEncryptedPreferences) {
            BPEncryptedPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            BPEncryptedPreferences.getInstance(app)
        }
        // So are its download databases and their writer, which keep the first Context they are given.
        BookDatabase.destroyInstance(); ChapterDatabase.destroyInstance(); SaveBookDataManager.destroyInstance()
        // Nor has it the activities of an earlier start, which AppCompat would recreate on a theme change,
        // nor the file provider's roots in an earlier start's files directory.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * The login page's part: signs in on the replacement server's /login and returns the bridge message it
     * hands to the page (`{"type":"login","value":{token...}}`), for the app's DALVATIX bridge to receive.
     */
    fun loginMessage(id: String = "reader", password: String = "reader1234"): String {
        // The form body is written unencoded, so id and password must not contain & or =
        // characters.
        val connection = URL(server.url + "/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("mb_id=$id&password=$password".toByteArray()) }
        // A server error makes inputStream throw an IOException, so a failed login fails the
        // caller instead of returning an error page.
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Posts to the replacement server's API as the signed-in app would, and returns its answer (the envelope). */
    fun api(path: String, body: String): JsonObject {
        val c = URL(server.url + "/api/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // The bearer token is whatever the account util holds at the time of the call, so signIn
        // must run first for calls that need an account.
        c.setRequestProperty("Authorization", "Bearer " + BPAccountUtil.getAuthToken(RuntimeEnvironment.getApplication()))
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).asJsonObject
    }

    /** Signs the app in as the web login page would: its bridge message goes through the app's own WVModel. */
    fun signIn(id: String = "reader", password: String = "reader1234") {
        // check throws IllegalStateException when WVModel rejects the message, which fails the
        // test at sign-in.
        check(WVModel(RuntimeEnvironment.getApplication()).setLoginInfoData(loginMessage(id, password)))
    }

    /** Makes this device one that the signed-in account registered (the device manager's part): the first it lists, else a new one. */
    fun registerDevice(): String =
        (api("mypocket/device_list", "{}").getAsJsonObject("result").getAsJsonArray("device").firstOrNull()?.asJsonObject?.get("device_id")?.asString
            ?: "bookpage-test-device".also { api("mypocket/device_set", """{"device":"$it","model_name":"robolectric"}""") })
            .also { BPSPreferences.getInstance(RuntimeEnvironment.getApplication()).setString("pref_save_local_deviceid", it) }

    /** Downloads chapters as the episode list does: buy/save_book's answer handed to SaveBookDataManager. */
    fun download(bid: Int, cids: String) {
        // cids goes into the JSON array as it is, so it must be a comma-separated list such as
        // "11,12".
        val data = Gson().fromJson(api("buy/save_book", """{"bid":$bid,"cids":[$cids],"device":"${registerDevice()}"}""").getAsJsonObject("result"), SaveBookData::class.java)
        var saved = false
        // The save runs on a separate thread and get() blocks until it returns, so saved is true
        // only if onSuccess was called before saveBookData returned.
        Executors.newSingleThreadExecutor().submit { SaveBookDataManager.getInstance(RuntimeEnvironment.getApplication())!!.saveBookData(data, object : SaveBookDataManagerListener {
            override fun onSuccess() { saved = true }
            override fun onFailed() {}
        }) }.get()
        // A reported failure and a success reported later on another thread both end here with
        // IllegalStateException.
        check(saved)
    }

    /** Runs the main looper (and its clock) until the condition holds, as the device would while answers come in. */
    fun runUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        // The timeout is wall-clock time, while each round also advances the looper's own clock by
        // 100 ms. With the default 10 000 ms, that is at most about 83 rounds of 120 ms.
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            // The short sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition that became true during the final
        // round still counts.
        return condition()
    }

    /** Starts the activity that the app last asked for, as the system would, or null when it asked for none. */
    fun nextActivity(): Activity? {
        // nextStartedActivity removes the intent from the recorded queue, so each requested start
        // is handled once; a later call with no new request returns null.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Every view of the given type under root (several screen tests look up lists and texts this way). */
    fun <T : View> all(root: View, type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    /** Waits until a shown list in the activity's window has items (the screens that only list what the server sends). */
    fun listed(activity: Activity) = runUntil {
        // Hidden lists and empty adapters do not count, and a list without an adapter reads as
        // zero items.
        all(activity.window.decorView, RecyclerView::class.java).any { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }
    }

    /** Whether a shown TextView under root holds the text. */
    fun shows(root: View, text: String) = all(root, TextView::class.java).any { it.isShown && it.text.contains(text) }

    /** Ticks the storage edit list's row that shows the title, then deletes it and confirms, as a reader does. */
    fun deleteInEdit(edit: Activity, list: RecyclerView, title: String) {
        (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it, title) }.findViewById<View>(R.id.iv_check).performClick()
        val delete = edit.findViewById<View>(R.id.btn_delete)
        // Only rows currently laid out are searched for the title. The check waits for the delete
        // button to become visible after the tick and fails after runUntil's default ten seconds.
        check(runUntil { delete.visibility == View.VISIBLE })
        delete.performClick()
        // The confirm button is taken from the latest dialog, which is the one the delete click is
        // expected to show.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
    }

    /** Writes what the activity's window shows to a PNG (Robolectric's native graphics draw it). */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // Sizes are clamped to at least 1 because createBitmap rejects zero, which a window that
        // has not been laid out yet reports.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        // Quality 100 is ignored for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
