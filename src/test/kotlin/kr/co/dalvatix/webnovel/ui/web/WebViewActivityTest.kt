/*
 * Opens WebViewActivity with url and title extras and checks three things: how it loads relative
 * paths on the test server's host, how it reacts to its header buttons, and how it answers
 * messages a page sends to the DALVATIX JavaScript bridge. Messages go straight into the bridge
 * object the WebView holds, so no page script runs. Each test then reads the shadow WebView's last
 * loaded URL, the title view, started activities, dialogs or toasts.
 */
package kr.co.dalvatix.webnovel.ui.web

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import com.alnerex.happytalkconsultant.ui.main.chat.bridge.WebScriptBridge
import com.google.gson.Gson
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.manager.link.MoveLinkEmptyActivity
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Base URL of the test server; a relative url extra such as /mypage_menu/help/terms must load
     * as host plus that path.
     */
    private val host get() = TestHost.server.url

    @Before
    fun setUp() = TestHost.install()

    /**
     * Both extras are set on the launching Intent before setup, so the activity sees them from
     * onCreate; title defaults to empty for tests that ignore the header.
     */
    private fun open(url: String, title: String = "") = Robolectric.buildActivity(WebViewActivity::class.java,
        Intent(app, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title)).setup().get()

    private fun WebViewActivity.webView() = findViewById<WebView>(R.id.webView)

    /** The page's part: a message to the DALVATIX bridge, then the answers it brings reach the screen. */
    private fun WebViewActivity.send(message: String) {
        (shadowOf(webView()).getJavascriptInterface("DALVATIX") as WebScriptBridge).set(message)
        TestHost.runUntil(300) { false }
    }

    private fun WebViewActivity.title() = findViewById<TextView>(R.id.txt_title).text.toString()

    @Test
    fun helpAndTermsPagesLoadOnTheConfiguredHost() {
        val terms = open("/mypage_menu/help/terms", "이용약관")
        assertEquals("$host/mypage_menu/help/terms", shadowOf(terms.webView()).lastLoadedUrl)
        assertEquals("이용약관", terms.title())

        // The help page reports its FAQ path: the title follows and the FAQ search button opens its page.
        val help = open("/mypage_menu/help", "고객센터")
        help.send("""{"type":"path","value":{"path":"/mypage_menu/help/faq"}}""")
        assertEquals("FAQ", help.title())
        help.findViewById<View>(R.id.btn_search).performClick()
        assertEquals("$host/mypage_menu/help/faqsearch", shadowOf(help.webView()).lastLoadedUrl)
    }

    @Test
    fun todaysWebtoonPageTogglesBetweenSerialAndComplete() {
        val activity = open("/promotion/todaywebtoon", "오늘의 웹툰")
        val toggle = activity.findViewById<View>(R.id.btn_type)
        assertEquals(View.VISIBLE, toggle.visibility)
        // The first click loads end=true and the second end=false, so the page starts on the
        // serial list and each click flips it.
        toggle.performClick()
        assertEquals("$host/promotion/todaywebtoon?end=true", shadowOf(activity.webView()).lastLoadedUrl)
        toggle.performClick()
        assertEquals("$host/promotion/todaywebtoon?end=false", shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun bridgeMoveDeclareAndCloseMessages() {
        val activity = open("/mypage_menu/event", "이벤트")
        activity.send("""{"type":"move","value":{"msg":"","link":"nbp://giftbox"}}""")
        val move = shadowOf(app).nextStartedActivity
        assertEquals(MoveLinkEmptyActivity::class.java.name, move.component!!.className)
        assertEquals("gift", move.getStringExtra("type"))

        activity.send("""{"type":"declare","value":{"type":1,"chapter_id":12,"reply_id":3,"comment_reply_id":""}}""")
        val declare = shadowOf(app).nextStartedActivity
        // Each declare field becomes a query parameter in the order sent, and the empty
        // comment_reply_id stays as an empty value rather than being dropped.
        assertEquals("/popup/declare?type=1&chapter_id=12&reply_id=3&comment_reply_id=", declare.getStringExtra("url"))
        assertEquals(app.getString(R.string.title_report), declare.getStringExtra("title"))

        activity.send("""{"type":"close","value":{}}""")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageConfirmIsAskedInADialog() {
        val activity = open("/mypage_menu/event", "이벤트")
        // The WebView hands the page's confirm() to the chrome client the app set (Robolectric's JsResult answers nothing).
        val confirm = JsResult { }
        // A true return means the app's client took over the confirm instead of the WebView's
        // default handling.
        assertTrue(shadowOf(activity.webView()).webChromeClient!!.onJsConfirm(activity.webView(), host, "알림을 받을까요?", confirm))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("알림을 받을까요?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(app.getString(R.string.title_cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
    }

    @Test
    fun payMessageEndsInTheUnavailableAnswerWithNoPlayStore() {
        TestHost.signIn()
        val activity = open("/order_android/android", "충전")
        activity.send("""{"type":"pay","value":{"product_code":"C50","product_iap_code":"coupon_50"}}""")
        assertTrue(TestHost.runUntil { ShadowToast.getLatestToast() != null })
        // The toast uses the app's own layout, so its text is read from txt_contents in the
        // toast's view rather than from a plain toast message.
        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.txt_contents).text.toString()
        assertEquals(app.getString(R.string.toast_in_app_null), text)
        // The failed payment leaves the charge screen open.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun unverifiedReaderIsSentToTheCertificationPage() {
        // newbie is the account this test expects to lack certification, so an adult title sends
        // it to the certificate page.
        TestHost.signIn("newbie", "newbie1234")
        val activity = open("/mypage_menu/help")
        // A novel with adult true and adult_level 19 is the kind of book checkLogin guards.
        val adultBook = Gson().fromJson("""{"ct_type":"novel","bid":1,"adult":true,"adult_level":"19"}""", BookItemData::class.java)
        ViewLinkManager.checkLogin(activity, adultBook)
        // checkLogin shows a dialog rather than navigating; its btn_done is what starts the
        // certificate WebViewActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()

        val cert = TestHost.nextActivity() as WebViewActivity
        assertEquals("$host/cert?app_return_link=/mypage", shadowOf(cert.webView()).lastLoadedUrl)
        assertEquals(app.getString(R.string.title_my_account_certificate), cert.title())
    }
}
