/*
 * Gives the my page screen a login check, a repository and profile image menu entries built from
 * string resources.
 */
package kr.co.dalvatix.webnovel.ui.my.model

import android.content.Context
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.util.BPAccountUtil

class MyPageModel(val context: Context) {
    private val tag = this::class.java.simpleName

    /**
     * 레포지토리
     */
    val myPageRepository: MyPageRepository
        get() = MyPageRepository(context)

    /**
     * 로그인 여부 확인
     */
    val isLogin: Boolean
        get() {
            // Logged in means a stored auth token exists; an empty token counts as logged out.
            return BPAccountUtil.getAuthToken(context).isNotEmpty()
        }

    /**
     * 프로필 등록 팝업 메뉴 얻기
     */
    fun getProfileImageSelectMenu() : ArrayList<SelectItemData> {
        val selectMenu = ArrayList<SelectItemData>()
        val profileMenuArr = context.resources.getStringArray(R.array.profile_image_select_menu)

        for (menu in profileMenuArr) {
            // Each resource string becomes one item with an empty second field and a false flag,
            // in resource order.
            selectMenu.add(SelectItemData(menu, "", false))
        }

        return selectMenu
    }
}
