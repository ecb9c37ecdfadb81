/*
 * Shows a tabbed pager of either novel or webtoon content pages, chosen by contentsType, which
 * must be set before the view is created. onCreateView takes the tab titles and page fragments
 * from ContentsViewModel, links ViewPager2 to TabLayout through a TabLayoutMediator with
 * TabItemView tabs, and selects a starting tab from childFragmentType. A page-change callback
 * gates one GenreFragment genre behind login, certification and adult checks. When a check fails
 * it shows a bottom dialog and returns the pager to pageIndex, the last page that passed. The
 * result launcher from onCreate serves both the login and certificate flows.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentContentsBinding
import kr.co.dalvatix.webnovel.manager.link.MoveLinkEmptyActivity
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDismissListener
import kr.co.dalvatix.webnovel.ui.component.tab.TabItemView
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.GenreFragment
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

open class ContentsFragment : Fragment() {

//-------< Normal Variable >-------//
    private val tag = javaClass.simpleName

    private var _binding: FragmentContentsBinding?= null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView assigns
     * _binding.
     */
    private val viewBinding get() = checkNotNull(_binding)

    /**
     * In onCreateView, 0 selects the novel lists and any other value selects the webtoon lists. In
     * onResume, 1 picks the webtoon title.
     */
    private var contentsType    : Int= 0
    /**
     * Index of the tab to select when the view is built. A value of 0 or below falls back to the
     * first tab.
     */
    private var childFragmentType: Int= 0

    private lateinit var model: ContentsModel
    private lateinit var viewModel: ContentsViewModel


    private lateinit var tabLayout: TabLayout
    private lateinit var parentTabLayout: LinearLayoutCompat
    private lateinit var viewPager2: ViewPager2

    private var tabTitles = ArrayList<String>()
    private var fragmentList = ArrayList<Fragment>()

    private lateinit var viewPagerAdapter: ContentsViewPagerAdapter

    /**
     * Last page that passed the genre gate. Dialogs restore the pager to this page without
     * animation.
     */
    private var pageIndex = 0

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

//-------< Initialize >-------//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration happens in onCreate because the Activity Result API rejects registering
        // once the fragment has started.
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK from login or certification, this intent for
                    // MoveLinkEmptyActivity is handed to moveMainHome.
                    val intent = Intent(requireContext(), MoveLinkEmptyActivity::class.java)
                    ViewLinkManager.moveMainHome(requireContext(), intent)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentContentsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(ContentsViewModel::class.java)

        // Each view creation builds a fresh model and gives it a context before passing it to the
        // view model.
        model = ContentsModel()
        model.setContext(requireContext())
        viewModel.setModel(model)

        // The lists are read only here, so changing contentsType later has no effect until the
        // view is rebuilt.
        if(contentsType == 0) {
            tabTitles = viewModel.getNovelHomeTabTitles()
            fragmentList = viewModel.getNovelFragmentList()
        }
        else {
            tabTitles = viewModel.getToonHomeTabTitles()
            fragmentList = viewModel.getToonFragmentList()
        }

        parentTabLayout = viewBinding.parentTabLayout
        val params = parentTabLayout.layoutParams as LinearLayoutCompat.LayoutParams
        params.topMargin = BPViewUtil.getFullSizeScreenTopMargin(requireContext())

        tabLayout = viewBinding.tabLayout
        viewPager2 = viewBinding.genreViewpager2

        viewPagerAdapter = ContentsViewPagerAdapter(this, fragmentList)
        viewPager2.adapter = viewPagerAdapter
        // Keeps up to three pages on each side of the current one alive, so nearby fragments
        // survive swipes.
        viewPager2.offscreenPageLimit = 3
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val fragment = viewPagerAdapter.getFragment(position)
                if(fragment is GenreFragment) {
                    // Adult genre needs login, certification and adult age; otherwise the page index is kept
                    if(fragment.getGenreType() == "29plus") {
                        // An empty auth token counts as logged out. For example, with pageIndex 1
                        // and a swipe to the adult page 3, the dialog shows and the return below
                        // leaves pageIndex at 1. Close or dismiss then jumps back to page 1.
                        if (BPAccountUtil.getAuthToken(requireContext()).isEmpty()) {
                            BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext()).setImage(null).setContents(getString(R.string.guide_need_for_login)).setBtnDoneCaption(getString(R.string.title_btn_login)).setBtnCloseCaption(getString(R.string.title_btn_cancel)).setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                override fun onClickDoneButton() {
                                    // The login result comes back through activityLauncher, which
                                    // opens the main home on success.
                                    ViewLinkManager.moveLoginForResult(requireContext(), activityLauncher)
                                }

                                override fun onClickCloseButton() {
                                    viewPager2.setCurrentItem(pageIndex, false)
                                }

                                override fun onClickCancelButton() {}
                            }).setBottomModalDialogDismissListener(object : BPBottomModalDismissListener {
                                override fun onDismiss() {
                                    viewPager2.setCurrentItem(pageIndex, false)
                                }
                            }).create().show()
                            // Returning here skips the pageIndex update at the end, so the
                            // previous page stays the restore target.
                            return
                        } else if (!BPAccountUtil.isCertificate(requireContext())) {
                            BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext()).setImage(null).setContents(getString(R.string.guide_need_for_certificate)).setBtnDoneCaption(getString(R.string.caption_btn_move_certificate)).setBtnCloseCaption(getString(R.string.title_btn_cancel)).setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                override fun onClickDoneButton() {
                                    ViewLinkManager.moveWebViewActivity(requireActivity(), "/cert?app_return_link=/mypage", getString(R.string.title_my_account_certificate), activityLauncher)
                                }

                                override fun onClickCloseButton() {
                                    viewPager2.setCurrentItem(pageIndex, false)
                                }

                                override fun onClickCancelButton() {}
                            }).setBottomModalDialogDismissListener(object : BPBottomModalDismissListener {
                                override fun onDismiss() {
                                    viewPager2.setCurrentItem(pageIndex, false)
                                }
                            }).create().show()
                            return
                        } else if (!BPAccountUtil.isAdult(requireContext())) {
                            // The close caption is empty, so the done button and dismissal both
                            // return to the previous page.
                            BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext()).setImage(null).setContents(getString(R.string.guide_need_for_adult)).setBtnDoneCaption(getString(R.string.caption_button_ok)).setBtnCloseCaption("").setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                override fun onClickDoneButton() {
                                    viewPager2.setCurrentItem(pageIndex, false)
                                }

                                override fun onClickCloseButton() {}
                                override fun onClickCancelButton() {}
                            }).setBottomModalDialogDismissListener(object : BPBottomModalDismissListener {
                                override fun onDismiss() {
                                    viewPager2.setCurrentItem(pageIndex, false)
                                }
                            }).create().show()
                            return
                        } else {
                            // All three checks passed, so the fragment is marked certified and its
                            // view is initialised again.
                            fragment.setIsCertificate(true)
                            fragment.initView()
                        }
                    }
                }
                // Only reached for pages that are not gated or that passed every check.
                pageIndex = position
            }
        })

        // The title is looked up by position, so tabTitles needs at least as many entries as
        // fragmentList.
        val strategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val tabView = TabItemView(requireContext())
            tabView.setTabTitle(tabTitles[position])
            tab.customView = tabView
        }

        TabLayoutMediator(tabLayout, viewPager2, strategy).attach()
        // The casts rely on every tab getting a TabItemView from the strategy above.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as TabItemView).setSelected()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as TabItemView).setUnSelected()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // For example, childFragmentType 2 selects the third tab. An index past the last tab gives
        // null, and the !! throws. setSelected is called directly because selecting the already
        // selected tab 0 only fires onTabReselected, which does nothing.
        var tab = tabLayout.getTabAt(0)
        if (childFragmentType > 0) tab = tabLayout.getTabAt(childFragmentType)
        tab!!.select()
        (tab.customView as TabItemView).setSelected()

        return viewBinding.root
    }

//-------< Resume >-------//
    override fun onResume() {
        var title = getString(R.string.title_novel)
        // Any value other than 1 keeps the novel title.
        if(contentsType == 1) title = getString(R.string.title_webtoon)
        (requireActivity() as MainActivity).setMainActivityToolbar(false, title)
        super.onResume()
    }

//-------< Function >-------//
    fun setContentsType(type: Int) {
        this.contentsType = type
    }

    /**
     * Only stores the index. It is applied the next time onCreateView runs.
     */
    fun setMoveTabIndex(tabIndex: Int) {
        this.childFragmentType = tabIndex
    }

    /**
     * Needs the view to exist, because tabLayout is lateinit. Selecting a tab moves the pager
     * through the mediator, which runs the genre gate in onPageSelected.
     */
    fun moveTabIndex(tabIndex: Int) {
        this.childFragmentType = tabIndex

        var tab = tabLayout.getTabAt(0)
        if (childFragmentType > 0) tab = tabLayout.getTabAt(childFragmentType)
        tab!!.select()
        (tab.customView as TabItemView).setSelected()
    }
}
