/*
 * A function object that turns user swiping on the viewer pager on or off, usable wherever a
 * (Boolean) -> Unit is expected.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import kr.co.dalvatix.webnovel.databinding.ActivityBpViewerBinding

class ViewerPagerInputEnabler(
    private val binding: ActivityBpViewerBinding
): (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        binding.viewerPager.isUserInputEnabled = isEnabled
    }
}
