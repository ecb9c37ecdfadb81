package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.intro.model

import kr.co.dalvatix.webnovel.data.result.contents.intro.ContentsIntroItemData

/**
 * 작품 홈 - 작품소개 데이터 요청을 요청자에게 전달하는 Callback interface
 **/
interface IntroduceRepositoryCallbackListener {
    /**
     * 작품 홈 - 작품소개 데이터 가져오기 성공시 받은 데이터를 요청자에게 전달
     *
     * @param data ArrayList<ContentsIntroItemData> Object
     */
    fun success(data: ArrayList<ContentsIntroItemData>)

    /**
     * 작품 홈 - 작품소개 데이터 가져오기 실패시 에러코드와 메시지를 요청자에게 전달
     *
     * @param code String Object
     * @param msg String Object
     */
    fun failed(code: String, msg: String)
}
