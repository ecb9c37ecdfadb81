package kr.co.dalvatix.webnovel.ui.contents.viewer

import kr.co.dalvatix.webnovel.databinding.ActivityBpViewerBinding

/**
 * 전달받은 위치의 페이지로 스크롤 이동
 * - position > 0 이며, 어댑터 아이템이 2개 이상일 때만 점프
 * - 가드 조건 미충족 시 아무 동작도 하지 않음
 */
class ViewerPageJumper(private val binding: ActivityBpViewerBinding) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // A null adapter counts as one item, so no jump happens; position 0 never jumps.
        if (position > 0 && (binding.viewerPager.adapter?.itemCount ?: 1) > 1) {
            binding.viewerPager.setCurrentItem(position, true)
        }
    }
}
