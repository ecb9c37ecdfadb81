package kr.co.dalvatix.webnovel.service.common

/**
 * The callbacks CommonAPIResultCodeHelper uses to map result codes to screen actions.
 */
interface CommonAPIResultCodeListener {
    //빈페이지 출력
    fun emptyDataView()

    //로그아웃
    fun isLogout()

    //메세지 출력
    fun showToastMessage(message: String)

    //서비스 중지 (화면이동)
    fun serviceStopBook()

    //블라인드 처리(화면이동)
    fun blindBook()

    //미가입 디바이스
    fun notRegisterDevice()

    //인터넷 미연결
    fun disconnectedNetwork()

    //무료이벤트 구매
    fun buyChapterFreeEvent()
}
