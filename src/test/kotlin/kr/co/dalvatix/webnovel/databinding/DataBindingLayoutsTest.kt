/*
 * Checks that each data-binding layout inflates to its generated Impl class through the app's
 * binding mapper and is registered on its root view. It also checks that a plain view binding
 * reaches into an included data-binding layout. Inflation goes through a themed context so the
 * layouts' theme attributes resolve.
 */
package kr.co.dalvatix.webnovel.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kr.co.dalvatix.webnovel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /**
     * Wraps the application context in the app's Theme_BP, so inflation does not depend on the
     * application's own theme.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BP)
    )

    /** DataBindingUtil finds each mapped layout's Impl through the app's mapper, by the root's tag. */
    @Test
    fun mappedLayoutsInflateIntoTheirImpl() {
        // Each entry pairs a layout with the exact Impl class the mapper must produce; the check
        // is on the exact class, so a base or other binding type would fail.
        val layouts = mapOf(
            R.layout.item_viewer_empty to ItemViewerEmptyBindingImpl::class.java,
            R.layout.item_viewer_text to ItemViewerTextBindingImpl::class.java,
            R.layout.item_viewer_text_recycler_view to ItemViewerTextRecyclerViewBindingImpl::class.java,
            R.layout.item_viewer_web_view to ItemViewerWebViewBindingImpl::class.java,
            R.layout.layout_section_chapter_title to LayoutSectionChapterTitleBindingImpl::class.java,
            R.layout.layout_section_complete to LayoutSectionCompleteBindingImpl::class.java,
            R.layout.layout_section_contents_intro_title to LayoutSectionContentsIntroTitleBindingImpl::class.java,
            R.layout.layout_section_edit to LayoutSectionEditBindingImpl::class.java,
            R.layout.layout_section_round_tab_title to LayoutSectionRoundTabTitleBindingImpl::class.java,
            R.layout.layout_section_search_title to LayoutSectionSearchTitleBindingImpl::class.java,
            R.layout.layout_section_tab_title to LayoutSectionTabTitleBindingImpl::class.java,
            R.layout.layout_toolbar_contents_home to LayoutToolbarContentsHomeBindingImpl::class.java,
            R.layout.layout_toolbar_main to LayoutToolbarMainBindingImpl::class.java,
            R.layout.layout_toolbar_search to LayoutToolbarSearchBindingImpl::class.java,
            R.layout.layout_toolbar_sub to LayoutToolbarSubBindingImpl::class.java,
            R.layout.layout_webview to LayoutWebviewBindingImpl::class.java,
            R.layout.view_badge_icon to ViewBadgeIconBindingImpl::class.java,
            R.layout.view_item_big_card_base to ViewItemBigCardBaseBindingImpl::class.java,
            R.layout.view_item_card_base to ViewItemCardBaseBindingImpl::class.java,
            R.layout.view_item_horizontal_card_base to ViewItemHorizontalCardBaseBindingImpl::class.java,
            R.layout.view_item_resize_base_cover to ViewItemResizeBaseCoverBindingImpl::class.java,
            R.layout.view_item_small_card_base to ViewItemSmallCardBaseBindingImpl::class.java,
            R.layout.view_item_toon_list to ViewItemToonListBindingImpl::class.java,
            R.layout.view_resize_book_info_cover to ViewResizeBookInfoCoverBindingImpl::class.java,
        )
        for ((layout, impl) in layouts) {
            // Inflated with no parent and not attached, so the binding's root is the layout's own
            // root view.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // assertEquals compares the Class, so the exact generated Impl must come back, not
            // just any ViewDataBinding.
            assertEquals(impl, binding.javaClass)
            // getBinding on the root returns the same instance, showing the binding was stored on
            // its root view.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
        // A plain binding that includes a data-binding layout gets that layout's Impl too.
        val recent = LayoutSectionRecentSearchBinding.inflate(inflater)
        // Reaching the button through the included layout's binding field and matching its id
        // shows the include was bound.
        assertEquals(R.id.btn_delete_all, recent.layoutSectionTitle.btnDeleteAll.id)
    }
}
