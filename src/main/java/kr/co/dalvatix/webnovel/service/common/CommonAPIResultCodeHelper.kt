package kr.co.dalvatix.webnovel.service.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import kr.co.dalvatix.webnovel.util.BPViewUtil

class CommonAPIResultCodeHelper(val context: Context) {
    private val tag = javaClass.simpleName
    private val commonFailedAPIMessage: String

    /**
     * The generic failure text is read once, here, from the Context given at construction.
     */
    init {
        commonFailedAPIMessage = context.getString(R.string.text_api_failed)
    }

    /**
     * Codes not listed here are ignored and no listener method is called. For 401 and 520 nothing
     * happens either.
     */
    fun callResultCode(code: String, resultMessage: String, listener: CommonAPIResultCodeListener) {
        when (code) {
            //데이터가 없을 경우 204
            "204" -> {
                listener.emptyDataView()
            }
            //로그아웃
            "205" -> {
                listener.isLogout()
            }
            //부모인증 실패
            "206" -> {
                listener.showToastMessage(resultMessage)
            }
            //본인인증 실패
            "207" -> {
                listener.showToastMessage(resultMessage)
            }
            //extra_type 값이 누락 되었습니다.
            "209" -> {
                listener.showToastMessage(resultMessage)
            }
            //버전 미업데이트
            "320" -> {
                //공통 버전업 메세지 호출
                forceUpdateAlertDialog(resultMessage)
            }
            //요청값 오류 400
            "400" -> {
                // 400, 431 and 900 show the generic text and drop the server message. The other
                // toast codes show resultMessage.
                listener.showToastMessage(commonFailedAPIMessage)
            }
            //로그인(토큰) 정보 없음
            "401" -> {
            }
            //로그인 필요
            "403" -> {
                listener.isLogout()
            }
            //작품 서비스가 중지 되었습니다.
            "405" -> {
                listener.serviceStopBook()
            }
            //작품 서비스가 블라인드 처리 되었습니다.
            "406" -> {
                listener.blindBook()
            }
            //인증 오류(실패)
            "409" -> {
                listener.showToastMessage(resultMessage)
            }
            //작가 등록 정보 없는 상태
            "410" -> {
                listener.showToastMessage(resultMessage)
            }
            //회원 차단 처리 되었습니다. 관리자에게 문의해주세요.
            "420" -> {
                listener.showToastMessage(resultMessage)
            }
            //기기 차단 처리 되었습니다. 관리자에게 문의해주세요.
            "421" -> {
                listener.showToastMessage(resultMessage)
            }
            //작품 서비스가 비공개 처리 되었습니다.
            "431" -> {
                //공통 에러 메세지로 내려감
                listener.showToastMessage(commonFailedAPIMessage)
            }
            //작품 서비스가 글쓰기 기능 중지 처리 되었습니다.
            "432" -> {
                listener.showToastMessage(resultMessage)
            }
            //미가입 기기
            "433" -> {
                listener.notRegisterDevice()
            }
            //탈퇴처리된 회원
            "441" -> {
                listener.showToastMessage(resultMessage)
            }
            //탈퇴예정 회원
            "442" -> {
                listener.showToastMessage(resultMessage)
            }
            //이벤트 종료
            "510" -> {
                listener.showToastMessage(resultMessage)
            }
            //이벤트 참여
            "511" -> {
                listener.showToastMessage(resultMessage)
            }
            //무료 구매 이벤트
            "514" -> {
                listener.buyChapterFreeEvent()
            }
            //이벤트 이력
            "520" -> {
            }
            //이벤트 정원 초과 실패
            "530" -> {
                listener.showToastMessage(resultMessage)
            }
            //순위 이벤트 미포함 작품
            "540" -> {
                listener.showToastMessage(resultMessage)
            }
            "900" -> {
                listener.showToastMessage(commonFailedAPIMessage)
            }
            "10001" -> {
                listener.disconnectedNetwork()
            }
        }
    }

    /**
     * 서비스 점검 알람 및 페이지
     * @param message
     * @param link
     */
    fun moveServiceInspection(message: String, link: String) {
        // The context must be an Activity, or this cast throws ClassCastException.
        BPViewUtil.showCustomToast(context as Activity, "", message, "", 0)
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("inspection", true)
        intent.putExtra("title", "서비스 점검중")
        intent.putExtra("url", link)
        context.startActivity(intent)
    }

    /**
     * 버전업 공통 alert 페이지
     * @param message
     */
    fun forceUpdateAlertDialog(message: String) {
        // The dialog cannot be cancelled, and either button dismisses it. So appFinish() runs
        // after OK (after the store opens) and after Cancel.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.caption_btn_alarm))
            .setMessage(message)
            .setPositiveButton(R.string.caption_button_ok) { dialog, which ->
                // 버전업 업데이트 링크로 이동
                var storeURL = "https://play.google.com/store/apps/details?id=kr.co.dalvatix.webnovel&hl=ko-KR"
                ViewLinkManager.moveWebBrowser(context, storeURL)
            }
            .setNegativeButton(R.string.title_cancel) { dialog, which -> }
            .setOnDismissListener { dialog -> appFinish() }
            .setCancelable(false)

        builder.create().show()
    }

    //앱종료
    private fun appFinish() {
        // "type"="finish" is sent to MainActivity through moveMainHome.
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", "finish")
        ViewLinkManager.moveMainHome(context, intent)
    }
}
