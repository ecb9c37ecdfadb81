/*
 * Shows the home screen as a vertical list of sections loaded through HomeViewModel, with
 * pull-to-refresh, a one-time random popup, a progress bar and empty or disconnected states.
 * onCreateView builds the binding, model and view model, then observes LiveData whose emissions
 * rebuild the adapter or switch which view is visible. Scroll distance is added up in overScroll
 * and compared with changeToolbarPosition to pick the MainActivity toolbar color. An
 * activity-result launcher registered in onCreate is handed to the view model, and a RESULT_OK
 * result reloads the list through onRefresh.
 */
package kr.co.dalvatix.webnovel.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.common.CommonResultCodeData
import kr.co.dalvatix.webnovel.data.result.main.MainPopupData
import kr.co.dalvatix.webnovel.databinding.FragmentHomeBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeListener
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.home.model.HomeModel
import kr.co.dalvatix.webnovel.ui.main.home.model.HomeViewModel
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.java.RandomPopupHandler

class HomeFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val viewBinding get() = _binding!!

    /**
     * Log tag used when onRefresh catches an exception.
     */
    private val tag: String = this.javaClass.simpleName

    private lateinit var homeModel: HomeModel
    private lateinit var homeViewModel: HomeViewModel

    lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: BPProgressBar
    lateinit var disconnectedNetworkView: DisconnectedNetworkView
    lateinit var emptyDataView: RecyclerViewEmptyDataView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private var isFirstLoad = false
    /**
     * Host MainActivity, assigned in onCreateView; it is null until then, so every toolbar call
     * uses a safe call.
     */
    @JvmField
    var activity: MainActivity? = null

    /**
     * Banner height in pixels, chosen by device type in onCreateView.
     */
    private var mainBannerHeight = 0
    /**
     * Running sum of vertical scroll deltas since the last moveTop; changeToolbarColor compares it
     * with changeToolbarPosition.
     */
    private var overScroll = 0
    /**
     * Scroll threshold for the toolbar color, equal to banner height minus the top margin; a 600
     * px banner with an 80 px margin gives 520.
     */
    private var changeToolbarPosition = 0

    /* random popup handler */
    private var randomPopupHandler: RandomPopupHandler? = null

    /**
     * First argument passed to RecyclerViewDecoration, together with a 36 dp spacing and bottom
     * direction.
     */
    private var itemDecorationStartPosition = 1
    /**
     * Index of the last section, so an empty list yields -1.
     */
    private var lastPosition = 0

    private lateinit var getResultOK: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because registerForActivityResult has to run before the fragment
        // is started; only RESULT_OK triggers a reload, and other results are ignored.
        getResultOK = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                onRefresh()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        isFirstLoad = true

        // Throws a ClassCastException if the host activity is not a MainActivity.
        activity = requireActivity() as MainActivity

        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // A new HomeModel is made on every view creation, while ViewModelProvider(this) returns
        // the same HomeViewModel across configuration changes, so its model and launcher are
        // replaced each time.
        homeModel = HomeModel()
        homeModel.setContext(requireContext())
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        homeViewModel.setModel(homeModel)
        homeViewModel.setActivityResultLauncher(getResultOK)

        // Reads the "t_height" key on tablets and "height" otherwise; the Int cast throws if the
        // key is missing.
        mainBannerHeight = if (BPUtil.isTablet(requireContext())) {
            BPViewUtil.getMainBannerBGSize(requireContext())["t_height"] as Int
        } else {
            BPViewUtil.getMainBannerBGSize(requireContext())["height"] as Int
        }

        // SwipeRefreshLayout 설정
        swipeRefreshLayout = viewBinding.swipeRefreshLayout
        // The fragment is its own listener, so a pull gesture calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this)

        recyclerView = viewBinding.recyclerViewHome
        BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)
        changeToolbarPosition =
            mainBannerHeight - BPViewUtil.getFullSizeScreenTopMargin(requireContext())
        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = manager
        // Adapter content changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true)
        val decoration = RecyclerViewDecoration(
            (itemDecorationStartPosition), BPViewUtil.getDpToPx(
                requireContext(), 36
            ), RecyclerViewDecoration.DIRECTION_BOTTOM
        )
        recyclerView.addItemDecoration(decoration)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the distance from the top, and the toolbar color is rechecked on each
                // scroll event.
                overScroll += dy
                changeToolbarColor()
            }
        })

        /* 메인 홈 데이터 */
        if (!homeViewModel.isMainHomeData()) {
            homeViewModel.getMainHomeData()
        }

        /* 메인 홈 리사이클러 뷰 */
        homeViewModel.mainHomeSectionsData.observe(viewLifecycleOwner
        ) { mainHomeSectionList: ArrayList<JsonObject> ->
            lastPosition = mainHomeSectionList.size - 1
            // Each emission builds a fresh adapter from the whole list instead of updating the old
            // one, then shows the list and hides both state views.
            recyclerView.adapter = null
            val adapter = MainHomeRecyclerViewAdapter()
            adapter.setViewModel(homeViewModel)
            adapter.setMainHomeSectionsData(mainHomeSectionList)
            recyclerView.adapter = adapter
            recyclerView.visibility = View.VISIBLE
            disconnectedNetworkView.visibility = View.GONE
            emptyDataView.visibility = View.GONE
        }

        /* 랜덤 팝업 */
        homeViewModel.randomPopupData.observe(viewLifecycleOwner) { randomPopupList: ArrayList<MainPopupData> ->

            if (!BPSPreferences.getInstance(requireContext())
                    .getBoolean("pref_random_popup_main_showed", false)
            ) {
                // Runs only while the "pref_random_popup_main_showed" preference is false; the
                // popup runnable is posted to the main looper, so it starts after the current
                // observer callback returns.
                val handler = Handler(Looper.getMainLooper())
                val mainActivity = activity
                if (mainActivity != null) {
                    randomPopupHandler = RandomPopupHandler(
                        mainActivity,
                        requireContext(),
                        randomPopupList
                    )
                    randomPopupHandler?.let { handler.post(it) }
                }
            }
        }

        /* progress bar */
        progressBar = viewBinding.progressBar
        // The view model decides when loading starts and ends; this only maps true to VISIBLE and
        // false to GONE.
        homeViewModel.showProgressBar.observe(viewLifecycleOwner) { isShow: Boolean ->
            progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
        }

        /* 스크롤 위치 이동 */
        homeViewModel.isMoveScrollTop.observe(viewLifecycleOwner) { aBoolean: Boolean ->
            if (aBoolean) {
                moveTop()
            }
        }

        /* 스크롤 위치 이동 */
        homeViewModel.isMoveScrollBottom.observe(viewLifecycleOwner) { aBoolean: Boolean ->
            if (aBoolean) {
                // After a 400 ms delay, scrolls down by 1000 dp converted to pixels, adds scrollY
                // to overScroll, and resets the flag through moveScrollBottom(false).
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(Runnable {

                    recyclerView.smoothScrollBy(
                        0, BPViewUtil.getDpToPx(
                            requireContext(), 1000
                        )
                    )
                    overScroll += recyclerView.scrollY

                    homeViewModel.moveScrollBottom(false)
                }, 400)
            }
        }

        /* 툴바 색상 */
        activity?.setHomeToolbarColorChange(true)

        /* disconnected view */
        disconnectedNetworkView = viewBinding.viewDisconnectedNetwork
        // The reload button requests the home data again; the download button has no action here.
        disconnectedNetworkView.setDisconnectedView(
            getString(R.string.text_disconnected_network),
            object : DisconnectedViewButtonListener {
                override fun reloadButtonClick() {
                    homeViewModel.getMainHomeData()
                }

                override fun downloadButtonClick() {
                    // Unused
                }
            })

        /* empty data view */
        emptyDataView = viewBinding.emptyDataView
        emptyDataView.setEmptyText(getString(R.string.txt_contents_home_empty_data))

        /* api result data */
        homeViewModel.apiResultCodeData.observe(viewLifecycleOwner
        ) { commonResultCodeData: CommonResultCodeData ->
            CommonAPIResultCodeHelper(requireContext()).callResultCode(
                commonResultCodeData.code,
                commonResultCodeData.message,
                object : CommonAPIResultCodeListener {
                    override fun isLogout() {
                        // Unused
                    }

                    override fun showToastMessage(message: String) {
                        BPViewUtil.showCustomToast(
                            requireActivity(), "",
                            message, "", 0
                        )
                    }

                    override fun disconnectedNetwork() {
                        // Uses the scrolled-past-banner toolbar state, because the list and its
                        // banner are hidden.
                        activity?.setHomeToolbarColorChange(true)
                        disconnectedNetworkView.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                        emptyDataView.visibility = View.GONE
                    }

                    // Shows only the empty-data view, so at most one of the three content views
                    // stays visible.
                    override fun emptyDataView() {
                        recyclerView.visibility = View.GONE
                        disconnectedNetworkView.visibility = View.GONE
                        emptyDataView.visibility = View.VISIBLE
                    }

                    override fun notRegisterDevice() {
                        // Unused
                    }

                    override fun serviceStopBook() {
                        // Unused
                    }

                    override fun buyChapterFreeEvent() {
                        // Unused
                    }

                    override fun blindBook() {
                        // Unused
                    }
                })
        }

        return viewBinding.root
    }

    /**
     * Sets the toolbar title and reapplies the color from the current overScroll each time the
     * fragment resumes, before calling super.
     */
    override fun onResume() {

        /* main activity toolbar */
        activity?.setMainActivityToolbar(true, getString(R.string.title_home))

        changeToolbarColor()
        super.onResume()
    }

    /**
     * Jumps to the first item without animation, clears the scroll-top flag, and resets overScroll
     * to 0 to match the new position.
     */
    private fun moveTop() {
        viewBinding.recyclerViewHome.scrollToPosition(0)
        homeViewModel.moveScrollTop(false)
        if (homeViewModel.statusChangeToolbar) {
            activity?.setHomeToolbarColorChange(false)
        }
        overScroll = 0
    }

    /**
     * With statusChangeToolbar set, the color depends on scroll depth; with a 520 px threshold, an
     * overScroll of 600 passes true and 300 passes false. Without it, true is always passed.
     */
    fun changeToolbarColor() {
        if (homeViewModel.statusChangeToolbar) {
            if (overScroll > changeToolbarPosition) {
                activity?.setHomeToolbarColorChange(true)
            } else {
                activity?.setHomeToolbarColorChange(false)
            }
        } else {
            activity?.setHomeToolbarColorChange(true)
        }
    }

    /**
     * Reloads the data, stops the refresh spinner if it is showing, and returns to the top; any
     * exception, such as reading an uninitialized lateinit view, is logged instead of thrown.
     */
    override fun onRefresh() {
        try {
            homeViewModel.getMainHomeData()
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
            moveTop()
        } catch (e: Exception) {
            BPLogManager.e(tag, "refresh error : " + e.message)
        }
    }

    /**
     * Drops the reference to the popup runnable before the fragment is destroyed.
     */
    override fun onDestroy() {
        if (randomPopupHandler != null) {
            randomPopupHandler = null
        }
        super.onDestroy()
    }

}
