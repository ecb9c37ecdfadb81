/*
 * Central navigation helper: each function builds an Intent for one destination, fills in the
 * extras that destination reads, and starts it. Destinations are app screens, the system camera,
 * gallery and crop tools, notification settings, a browser, or the share chooser. Many functions
 * take an optional ActivityResultLauncher and launch through it so the caller gets a result back,
 * falling back to context.startActivity when it is null. checkLogin is the one gate with branching
 * logic: it reads the stored auth token and the account certification flags, then either opens the
 * contents home directly or shows a bottom modal dialog leading to login, identity certification
 * or a plain notice. On API 24 and later the camera and crop functions both point at the same
 * thumb.jpg in the BPUFile directory, so a crop started after a capture works on the file the
 * camera wrote.
 */
package kr.co.dalvatix.webnovel.manager.link

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.contents.home.ContentsHomeActivity
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerActivity
import kr.co.dalvatix.webnovel.ui.interest.InterestActivity
import kr.co.dalvatix.webnovel.ui.member.MemberActivity
import kr.co.dalvatix.webnovel.ui.my.MyPageActivity
import kr.co.dalvatix.webnovel.ui.search.SearchActivity
import kr.co.dalvatix.webnovel.ui.setting.SettingActivity
import kr.co.dalvatix.webnovel.ui.setting.sub.company.CompanyInfoActivity
import kr.co.dalvatix.webnovel.ui.setting.sub.device.DeviceManagerActivity
import kr.co.dalvatix.webnovel.ui.setting.sub.push.PushSettingActivity
import kr.co.dalvatix.webnovel.ui.setting.sub.recommend.RecommendSettingActivity
import kr.co.dalvatix.webnovel.ui.setting.sub.version.VersionInfoActivity
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUFile

object ViewLinkManager {
    /**
     * Log tag for this object, used by checkLogin.
     */
    private val tag = ViewLinkManager::class.java.simpleName

    /**
     * Novel tab indices 0 to 8. The toon set below reuses 0 to 7, so an int alone does not say
     * which set it came from; the reading screen must know the context.
     */
    const val INTENT_NOVEL_HOME = 0
    const val INTENT_NOVEL_ROMANCE = 1
    const val INTENT_NOVEL_ROMANCE_FANTASY = 2
    const val INTENT_NOVEL_BL = 3
    const val INTENT_NOVEL_FANTASY = 4
    const val INTENT_NOVEL_29 = 5
    const val INTENT_NOVEL_RANK = 6
    const val INTENT_NOVEL_FREEDOM = 7
    const val INTENT_NOVEL_EPISODE = 8

    const val INTENT_TOON_HOME = 0
    const val INTENT_TOON_ROMANCE = 1
    const val INTENT_TOON_ROMANCE_FANTASY = 2
    const val INTENT_TOON_BL = 3
    const val INTENT_TOON_FANTASY = 4
    const val INTENT_TOON_29 = 5
    const val INTENT_TOON_RANK = 6
    const val INTENT_TOON_COMIC = 7

    /**
     * Extra key names shared by moveViewer and movePocketViewer. TYPE is a key whose string is
     * "novel": the content type passed as c_type is stored under that key, whatever its value.
     */
    const val IS_POCKET = "is_pocket"
    const val CHAPTER_TITLE = "chapter_title"
    const val BID = "bid"
    const val CID = "cid"
    const val E_PID = "e_pid"
    const val TYPE = "novel"
    const val IS_EPUB = "is_epub"

    /**
     * Storage tab indices 0 to 3. INTENT_MY_PAGE shares the value 0 with INTENT_STORAGE_RECENT.
     */
    const val INTENT_STORAGE_RECENT = 0
    const val INTENT_STORAGE_FAVORITE = 1
    const val INTENT_STORAGE_PURCHASE = 2
    const val INTENT_STORAGE_DOWNLOAD = 3
    const val INTENT_MY_PAGE = 0

    /**
     * Move Main Home Activity
     * 메인홈으로 이동
     * @param context
     * @param intent
     */
    fun moveMainHome(context: Context, intent: Intent) {
        // The caller supplies the target component. NEW_TASK allows starting from a non-Activity
        // context. CLEAR_TOP with SINGLE_TOP finishes the activities above an existing home
        // instance and hands it this intent instead of creating a second home.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Move Search Activity
     * 검색 화면 이동
     * @param context
     * @param launcher
     */
    fun moveSearchActivity(context: Context, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(context, SearchActivity::class.java)
        // launch returns Unit, which is never null, so the run block only executes when launcher
        // itself is null; no result is delivered in that case.
        launcher?.launch(intent) ?: run {
            context.startActivity(intent)
        }
    }

    /**
     * 마이페이지 이동
     * @param context
     * @param launcher
     */
    fun moveMyPageActivity(context: Context, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(context, MyPageActivity::class.java)
        launcher?.launch(intent) ?: run {
            context.startActivity(intent)
        }
    }

    /**
     * 일반 WebView 화면 이동
     * @param context
     * @param url
     * @param title
     */
    fun moveWebViewActivity(context: Context, url: String, title: String, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(context, WebViewActivity::class.java)
        // Keys "title" and "url" are read by WebViewActivity. The url is passed unchanged;
        // checkLogin passes a relative path rather than a full address.
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        launcher?.launch(intent) ?: run {
            context.startActivity(intent)
        }
    }

    /**
     * 일반 WebView 화면 이동
     * @param context
     * @param url
     * @param title
     */
    fun moveWebViewActivity(context: Context, url: String, title: String, isMyPage: Boolean, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        // Same as the overload above plus "non_move", the same key moveLoginMyPageForResult uses
        // for its isMyPage flag.
        intent.putExtra("non_move", isMyPage)
        launcher?.launch(intent) ?: run {
            context.startActivity(intent)
        }
    }

    /**
     * 일반 웹 브라우저로 이동
     * @param context
     * @param url
     */
    fun moveWebBrowser(context: Context, url: String) {
        // Hands the parsed url to whatever app handles ACTION_VIEW. An ActivityNotFoundException
        // from startActivity is not caught here and reaches the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * 컨텐츠 비로그인 등급 체크
     * 로그인 -> 본인 인증 -> 성인인증 -> 컨텐츠 상세로 이동
     * @param context
     * @param item 컨텐츠 정보
     */
    fun checkLogin(context: Context, item: BookItemData) {
        BPLogManager.e(tag,"check login book item: $item")
        // An empty token is treated as not logged in in the else branch below.
        val token = BPAccountUtil.getAuthToken(context)
        //15세 등급
        if (item.adult_level == "15") {
            // Items rated "15" open directly, with no login, certification or adult check. is_epub
            // is true only when ct_type is exactly "epub"; for example "toon" gives false.
            val is_epub = item.ct_type== "epub"
            moveContentsHome(context, item.bid, is_epub)
        } else {
            if (token.isEmpty()) { //비로그인
                // Not logged in. Done opens login. Close still opens the contents home, but only
                // for non-adult items. Cancel does nothing.
                BPBottomModalDialog.BPBottomModalDialogBuilder(context)
                        .setImage(null)
                        .setContents(context.getString(R.string.guide_need_for_login))
                        .setBtnDoneCaption(context.getString(R.string.title_btn_login))
                        .setBtnCloseCaption(context.getString(R.string.title_btn_cancel))
                        .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                            override fun onClickDoneButton() {
                                moveLogin(context)
                            }
                            override fun onClickCloseButton() {
                                // For an adult item, closing the dialog leaves the user where they
                                // are.
                                if (!item.adult) {
                                    val is_epub = item.ct_type== "epub"
                                    moveContentsHome(context, item.bid, is_epub)
                                }
                            }
                            override fun onClickCancelButton() {}
                        })
                        .create()
                        .show()
            } else {
                // Logged in but not identity-certified. The only way forward is the certification
                // page; no path from this dialog opens the contents.
                if (!BPAccountUtil.isCertificate(context)) { //본인 인증 안됨
                    BPBottomModalDialog.BPBottomModalDialogBuilder(context)
                            .setImage(null)
                            .setContents(context.getString(R.string.guide_need_for_certificate))
                            .setBtnDoneCaption(context.getString(R.string.caption_btn_move_certificate))
                            .setBtnCloseCaption(context.getString(R.string.title_btn_cancel))
                            .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                override fun onClickDoneButton() {
                                    // Relative certification path whose app_return_link query
                                    // names /mypage as where to go afterwards.
                                    moveWebViewActivity(context, "/cert?app_return_link=/mypage",
                                            context.getString(R.string.title_my_account_certificate), null)
                                }
                                override fun onClickCloseButton() {}
                                override fun onClickCancelButton() {}
                            })
                            .create()
                            .show()
                } else { //본인 인증 성공
                    // Certified, but the item is adult and the account is not. A notice with an
                    // empty close caption is shown and no navigation happens.
                    if (item.adult && !BPAccountUtil.isAdult(context)) { //성인 인증 안됨
                        BPBottomModalDialog.BPBottomModalDialogBuilder(context)
                                .setImage(null)
                                .setContents(context.getString(R.string.guide_need_for_adult))
                                .setBtnDoneCaption(context.getString(R.string.caption_button_ok))
                                .setBtnCloseCaption("")
                                .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                    override fun onClickDoneButton() {}
                                    override fun onClickCloseButton() {}
                                    override fun onClickCancelButton() {}
                                })
                                .create()
                                .show()
                    } else { //성인 인증 성공
                        // Reached when certified and the item is either not adult or the account
                        // is adult. Example: adult_level "19", token present, certified, adult
                        // true, isAdult true leads here.
                        val is_epub = item.ct_type== "epub"
                        moveContentsHome(context, item.bid, is_epub)
                    }
                }
            }
        }
    }

    /**
     * 로그인 화면 이동
     * @param context
     */
    fun moveLogin(context: Context) {
        val intent = Intent(context, MemberActivity::class.java)
        // "type" 0 selects the login mode of MemberActivity; moveAutoLoginForResult sends 2 for
        // automatic login.
        intent.putExtra("type", 0)
        context.startActivity(intent)
    }

    /**
     * 로그인 화면 이동
     * @param context
     */
    fun moveLoginForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(context, MemberActivity::class.java)
        intent.putExtra("type", 0)
        launcher.launch(intent)
    }


    /**
     * 로그인 화면 이동
     * @param context
     */
    fun moveLoginMyPageForResult(context: Context, isMyPage: Boolean, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(context, MemberActivity::class.java)
        intent.putExtra("type", 0)
        // Login for a result, with the "non_move" flag that the second moveWebViewActivity
        // overload also sends.
        intent.putExtra("non_move", isMyPage)
        launcher.launch(intent)
    }

    /**
     * 자동 로그인 화면 이동
     * @param context
     */
    fun moveAutoLoginForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(context, MemberActivity::class.java)
        intent.putExtra("type", 2)
        launcher.launch(intent)
    }

    /**
     * 컨텐츠 홈 화면 이동
     * @param context
     * @param bid 컨텐츠 고유 ID
     * @param isEpub 컨텐츠 종류
     */
    fun moveContentsHome(context: Context, bid: Int, isEpub: Boolean) {
        val intent = Intent(context, ContentsHomeActivity::class.java)
        // The literal keys "bid" and "is_epub" have the same strings as the BID and IS_EPUB
        // constants. Always started directly, so no result comes back.
        intent.putExtra("bid", bid)
        intent.putExtra("is_epub", isEpub)
        context.startActivity(intent)
    }

    /**
     * 컨텐츠 뷰어 화면 이동
     * @param context
     * @param c_type 컨텐츠 타입
     * @param bid 컨텐츠 고유 ID
     * @param cid 회차 고유 ID
     * @param e_pid
     * @param activityLauncher 화면 이동 퍼블릭 액티비티 런처
     */
    fun moveViewer(context: Context, c_type: String, bid: Int, cid: Int, e_pid: Int,
                   activityLauncher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(context, BPViewerActivity::class.java)
        // The viewer reads its extras through the shared constants, so renaming a constant's value
        // changes the key on both sides only if the viewer also uses the constant.
        intent.putExtra(TYPE, c_type)
        intent.putExtra(BID, bid)
        intent.putExtra(CID, cid)
        intent.putExtra(E_PID, e_pid)
        activityLauncher?.launch(intent) ?: run {
            context.startActivity(intent)
        }
    }

    /**
     * 포켓 소설 뷰어 이동
     * @param context
     * @param c_type
     * @param bid 컨텐츠 고유 ID
     * @param cid 회차 고유 ID
     * @param c_title 회차 제목
     */
    fun movePocketViewer(context: Context, c_type: String, bid: Int, cid: Int, c_title: String) {
        // Always a direct start with no result. IS_POCKET true plus the chapter title mark pocket
        // mode; no E_PID is sent.
        val intent = Intent(context, BPViewerActivity::class.java)
        intent.putExtra(TYPE, c_type)
        intent.putExtra(BID, bid)
        intent.putExtra(CID, cid)
        intent.putExtra(IS_POCKET, true)
        intent.putExtra(CHAPTER_TITLE, c_title)
        context.startActivity(intent)
    }

    /**
     * 카메라 트리거 이동
     * @param context
     * @param launcher 화면 이동 퍼블릭 액티비티 런처
     */
    fun moveTakePhotoForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // Asks the system camera for a photo. The outputFormat extra requests JPEG from handlers
        // that honour it.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(
                "outputFormat",
                Bitmap.CompressFormat.JPEG.toString()
        )
        //캡쳐된 사진이 저장될 장소를 임시 지정
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            val imageUri = FileProvider.getUriForFile(context, "kr.co.dalvatix.webnovel.provider", File(BPUFile.getDirectory(context), "thumb.jpg"))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        } else {
            // Below API 24 a plain file URI for the same thumb.jpg is passed.
            intent.putExtra(
                    MediaStore.EXTRA_OUTPUT, BPUFile.getFileUri(
                    BPUFile.getDirectory(context), "thumb.jpg"
            )
            )
        }
        // With EXTRA_OUTPUT set, the camera writes the image to thumb.jpg, and the result handler
        // should read that file rather than the returned data.
        launcher.launch(intent)
    }

    /**
     * 갤러리 이미지 선택
     * @param launcher 화면 이동 퍼블릭 액티비티 런처
     */
    fun moveAlbumPhotoForResult(launcher: ActivityResultLauncher<Intent>) {
        // Opens an image picker; the chosen image's URI comes back in the result.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.putExtra(
                "outputFormat",
                Bitmap.CompressFormat.JPEG.toString()
        )
        launcher.launch(intent)
    }

    /**
     * 사진 편집 이동
     * @param context
     * @param uri 미디어 주소
     * @param launcher 화면 이동 퍼블릭 액티비티 런처
     */
    fun moveCropPhotoResult(context: Context, uri: Uri?, launcher: ActivityResultLauncher<Intent>) {
        // Asks a crop activity for a 1:1 scaled crop through the scale and aspectX/aspectY extras.
        val intent = Intent("com.android.camera.action.CROP")
        intent.putExtra("scale", true)
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        // On API 24 and later the passed uri is replaced by the thumb.jpg content URI, so the crop
        // reads and writes that file in place. Below 24 the given uri is used as data and no
        // output file is set.
        var myUrl = uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            myUrl = FileProvider.getUriForFile(context, "kr.co.dalvatix.webnovel.provider", File(BPUFile.getDirectory(context), "thumb.jpg"))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, myUrl)
        }
        intent.setDataAndType(myUrl, "image/*")
        // Requests the cropped bitmap inside the result extras as well.
        intent.putExtra("return-data", true)
        launcher.launch(intent)
    }

    /**
     * 선호작품 설정 화면 이동
     * @param context
     * @param launcher 화면 이동 퍼블릭 액티비티 런처
     */
    fun moveRecommendActivity(context: Context, isReset: Boolean, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(context, InterestActivity::class.java)
        // "reset" is read by InterestActivity to decide whether to start over.
        intent.putExtra("reset", isReset)
        launcher.launch(intent)
    }

    /**
     * 설정 화면 이동
     * @param context
     * @param launcher
     */
    fun moveSettingActivity(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // Requires a launcher; there is no direct-start fallback.
        launcher.launch(Intent(context, SettingActivity::class.java))
    }

    /**
     * BP 알림 설정 이동
     * @param context
     * @param launcher
     */
    fun movePushSettingActivity(context: Context, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(context, PushSettingActivity::class.java)
        launcher?.launch(intent) ?: run {
            context.startActivity(intent)
        }
    }

    /**
     * 디바이스의 푸시 설정 이동
     * @param context
     * @param launcher
     */
    fun moveDevicePushSetting(context: Context, launcher: ActivityResultLauncher<Intent>?) {
        val intent: Intent
        // Picks the intent by OS level: API 26 and later uses the official package extra, older
        // versions use the "app_package" and "app_uid" extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = notificationSettingOreo(context)
        } else {
            intent = notificationSettingOreoLess(context)
        }
        // Only the launcher path catches ActivityNotFoundException, printing the trace and doing
        // nothing more; the startActivity fallback lets it propagate.
        launcher?.let {
            try {
                it.launch(intent)
            } catch (e : ActivityNotFoundException) {
                e.printStackTrace()
            }
        } ?: run {
            context.startActivity(intent)
        }
    }


    /**
     * Targets this app's notification settings page. NEW_TASK lets it start from any Context.
     */
    fun notificationSettingOreo(context: Context): Intent {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    private fun notificationSettingOreoLess(context: Context): Intent {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", context.packageName)
        // uid is read through a safe call, so the extra holds null if applicationInfo is null.
        intent.putExtra("app_uid", context.applicationInfo?.uid)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    /**
     * 설정 > 취향설정 화면 이동
     * @param context
     */
    fun moveRecommendSettingActivity(context: Context, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(context, RecommendSettingActivity::class.java))
    }

    /**
     * 설정 > 기기 관리 화면 이동
     * @param context
     */
    fun moveDeviceManagerActivity(context: Context) {
        // Direct start; no result comes back.
        context.startActivity(Intent(context, DeviceManagerActivity::class.java))
    }

    /**
     * 버전 정보 화면 이동
     * @param context
     */
    fun moveVersionInfoActivity(context: Context, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(context, VersionInfoActivity::class.java))
    }

    /**
     * 회사 정보 화면 이동
     * @param context
     */
    fun moveCompanyInfoActivity(context: Context) {
        // Direct start; no result comes back.
        context.startActivity(Intent(context, CompanyInfoActivity::class.java))
    }

    /**
     * 컨텐츠 상세 정보 공유하기
     * @param context
     * @param ctType 컨텐츠 타입
     * @param bid 컨텐츠 고유 ID
     */
    fun moveSharedBook(context: Context, ctType: String, bid: Int) {
        // Shares a web link to the content as plain text through a chooser.
        val sharingIntent = Intent(Intent.ACTION_SEND)
        val shareBody: String?
        sharingIntent.type = "text/plain"
        // ctType selects the path segment. "toon" gives /toon/ and "epub" gives /epub/; any other
        // value, including null-like or unknown types, gives /novel/. Example: "epub" with bid 123
        // yields BP_WEB_VIEW_BOOK_SHARE_URL + "/epub/123".
        shareBody = when(ctType) {
            "toon" -> {
                "${APIConstants.BP_WEB_VIEW_BOOK_SHARE_URL}/toon/$bid"
            }
            "epub" -> {
                "${APIConstants.BP_WEB_VIEW_BOOK_SHARE_URL}/epub/$bid"
            } else -> {
                "${APIConstants.BP_WEB_VIEW_BOOK_SHARE_URL}/novel/$bid"
            }
        }
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // createChooser always shows the app picker with the fixed title, even when a default
        // share target exists.
        context.startActivity(Intent.createChooser(sharingIntent, "공유하기"))
    }
}
