/*
 * Holds the home screen's Android context. It uses that context to open the interest-registration
 * and login screens through ViewLinkManager with a launcher the caller supplies, and to build
 * HomeRepository instances. setContext must run first, because context is lateinit and any later
 * call made before it throws.
 */
package kr.co.dalvatix.webnovel.ui.main.home.model

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager

class HomeModel  {
    companion object GenreType {
        const val TYPE_GENRE = 0
        const val TYPE_29 = 1
        const val TYPE_RANK = 2
        const val TYPE_FREE = 3
        const val TYPE_BOOK = 4
        const val TYPE_SEARCH = 5
    }

    private lateinit var context: Context

    fun setContext(context: Context) { this.context = context }

    data class SmallBannerData(
        val type: Int,
        val item: String
    )

    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 관심 작품 등록 화면 이동
     * - launcher 는 viewModel 에서 받아서 처리
     */
    fun moveInterestActivity(
        isReset: Boolean,
        launcher: ActivityResultLauncher<Intent>
    ) {
        ViewLinkManager.moveRecommendActivity(context, isReset, launcher)
    }

    /**
     * 로그인 화면 이동
     */
    fun moveLoginActivity(launcher: ActivityResultLauncher<Intent>) {
        ViewLinkManager.moveLoginMyPageForResult(context,true,launcher)
    }

    /**
     * This is a getter, not a stored value: each read builds a fresh HomeRepository, which
     * rechecks the network and rereads the bundled JSON asset.
     */
    val mainHomeRepository: HomeRepository get() = HomeRepository(context)
}
