package co.vellezo.offerwall

import android.graphics.Color
import android.graphics.drawable.Drawable

import co.vellezo.offerwall.ui.DefaultPrepareView
import co.vellezo.offerwall.ui.PrepareView

/**
 * Properties are plain mutable settings. offerwallListTitle's getter prefers the publisher
 * module's navigation bar title, so a value assigned to it only shows when no module title exists.
 */
open class VellezoConfig {

    /**
     * 오퍼월 리스트 타이틀
     * - 리스트 UI에서 NavigationBar Text 설정
     * - 퍼블리셔 앱 모듈에 타이틀이 있으면 그 값을 우선 사용
     */
    var offerwallListTitle: String = "바로적립받기"
        get() = VellezoInternal.getShared()?.pubAppModule?.ofwListNavigationBarTitle ?: field

    /**
     * 오퍼월 상세 타이틀
     * - 오퍼월 상세 UI에서 NavigationBar Text 설정
     */
    var offerwallDetailTitle: String = ""

    /**
     * NavigationBar Help Button Text 설정
     * - default text는 "이용문의"
     */
    var helpTitleBar: String = "이용문의"

    var navigationHelpButtonType: ButtonType = ButtonType.Icon

    var listType: ListType = ListType.Feed

    var schemes: Map<String, String>? = null

    /**
     * 오퍼월 리스트 > 타이틀 네비게이션 바 커스텀 지원
     */
    var appBarLayoutResId: Int = R.layout.renew_ofw_layout_toolbar

    var helpTopColor: Color? = null

    /**
     * Show prepareView settings
     */
    var prepareViewHidden: Boolean = false

    var prepareViewText: String? = null

    /**
     * Custom prepareView settings
     */
    var prepareViewDrawable: Drawable? = null

    /**
     * Must name a PrepareView subclass. DefaultPrepareView is used until it is replaced.
     */
    var prepareViewClass: Class<out PrepareView> = DefaultPrepareView::class.java

    var enableLoggingTerms: Boolean = false

    /**
     * Javascript setTimer 사용여부 설정
     */
    var javascriptTimerEnabled = false

    /**
     * Show or Hide Ofw Tab
     */
    var tabEnabled = false

    var enableChildAdSearch = true
}
