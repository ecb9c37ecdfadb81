/*
 * Shows a paged list of works ordered by visit and keeps it in sync with RecentViewModel, with
 * search, edit, sort, pull-to-refresh and scroll-to-top controls. onCreate registers one result
 * launcher, which the search screen, the edit screen, login and certification all share; a
 * RESULT_OK from any of them resets the request and reloads from scratch. onCreateView binds the
 * views, wires the listeners, sends the first request and subscribes to the view model's streams,
 * which decide the list, the empty-state suggestion, the network error view, the count, the sort
 * box, the modals, toasts and the progress bar. Reaching the bottom asks for the next page.
 * Refresh and reload both go back to page 1.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.recent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentRecentBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.MoveLinkEmptyActivity
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.EmptyDataSuggestionView
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundSection
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDismissListener
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalListener
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.recent.model.RecentModel
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.recent.model.RecentViewModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.StorageSubActivity
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * @브리핑
 * - 방문순 작품 목록
 */
class FragmentRecent : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag for BPLogManager, taken from the runtime class name, so a subclass would log under
     * its own name.
     */
    private val tag = javaClass.simpleName

    /**
     * Holds a value only between onCreateView and onDestroyView. Reading viewBinding outside that
     * window throws on the !!, so anything that outlives the view must not touch it.
     */
    private var _binding: FragmentRecentBinding? = null
    private val viewBinding get() = _binding!!

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives view re-creation. It
     * is internal so that other classes in the module can reach the current request and list
     * state.
     */
    internal lateinit var recentViewModel: RecentViewModel
    /**
     * Created again on every onCreateView and handed to the view model as its model. The filter
     * box observer reads the current content type from this instance.
     */
    private lateinit var recentModel: RecentModel

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: BPProgressBar
    private lateinit var btnSearch: FrameLayout
    private lateinit var viewButtonSearch: ButtonRoundSection
    private lateinit var btnSort: LinearLayoutCompat
    /**
     * Internal, so the sort label can be set from outside this class as well as from the sort
     * dialog callback.
     */
    internal lateinit var txtSort: AppCompatTextView
    private lateinit var txtAllTypeCount: AppCompatTextView
    private lateinit var btnEdit: AppCompatTextView
    private lateinit var emptyDataSuggestionView: EmptyDataSuggestionView
    private lateinit var disconnectedNetworkView: DisconnectedNetworkView

    /**
     * Used for every screen whose result should trigger a reload: search and edit in
     * StorageSubActivity, login, and the certification web view.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * The launcher must be registered here, before the fragment is started, because
     * registerForActivityResult is not allowed once the fragment has reached STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The callback relies on recentViewModel, which is set in onCreateView. It
                    // runs only for RESULT_OK; a cancelled child screen leaves the list as it is.
                    recentViewModel.setDefaultRequestData("")
                    // Passing false makes this a fresh load. The only call with true is the paging
                    // path in the scroll listener.
                    recentViewModel.getRecentListData(false)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated first, because every view lookup and observer below goes through
        // viewBinding.
        _binding = FragmentRecentBinding.inflate(inflater, container, false)
        recentViewModel = ViewModelProvider(this)[RecentViewModel::class.java]
        recentModel = RecentModel(requireContext())
        // The model must be attached before the first getRecentListData call further down, which
        // goes through the view model.
        recentViewModel.model = recentModel

        btnSearch = viewBinding.btnSearch
        btnSearch.setOnClickListener {
            // The search screen opens only when the current list holds at least one item; a null
            // or empty list shows a toast instead. The edit button below applies the same check.
            if (recentViewModel.recentListItemData.value != null && recentViewModel.recentListItemData.value!!.isNotEmpty()) {
                val intent = Intent(
                    requireContext(),
                    StorageSubActivity::class.java
                )
                intent.putExtra("type", "search")

                // Launched through the shared launcher, so a search that ends with RESULT_OK
                // reloads this list from page 1.
                activityLauncher.launch(intent)
            } else {
                BPViewUtil.showCustomToast(
                    requireActivity(),
                    "",
                    "검색할 작품이 없습니다.",
                    "",
                    Toast.LENGTH_SHORT
                )
            }
        }

        // The search button is a styled caption with a left icon; the click is handled by
        // btnSearch above.
        viewButtonSearch = viewBinding.viewButtonSearch
        viewButtonSearch.setLeftIcon(R.drawable.ic_list_search)
        viewButtonSearch.setVisibleRightIcon(false)
        viewButtonSearch.setButtonCaption(getString(R.string.text_search))

        btnSort = viewBinding.btnSort
        txtSort = viewBinding.txtSort
        txtAllTypeCount = viewBinding.txtAllTypeCount
        btnEdit = viewBinding.txtEdit
        btnEdit.setOnClickListener {
            if (recentViewModel.recentListItemData.value != null && recentViewModel.recentListItemData.value!!.isNotEmpty()) {
                val intent = Intent(requireContext(), StorageSubActivity::class.java)
                // The "edit_type" extra tells StorageSubActivity to edit the visit-ordered list;
                // the search launch sends only "type".
                intent.putExtra("type", "edit")
                intent.putExtra("edit_type", "recent")

                activityLauncher.launch(intent)
            } else {
                BPViewUtil.showCustomToast(
                    requireActivity(),
                    "",
                    "편집할 작품이 없습니다.",
                    "",
                    Toast.LENGTH_SHORT
                )
            }
        }

        swipeRefreshLayout = viewBinding.swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(this)

        recyclerView = viewBinding.recyclerView
        // Handed viewLifecycleOwner so that whatever BPViewUtil registers is tied to this view's
        // lifetime.
        BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)

        // A 4 dp value converted to pixels for the current screen density and passed to
        // RecyclerViewDecoration with DIRECTION_BOTTOM.
        val itemDecoration = BPViewUtil.getDpToPx(requireContext(), 4)
        recyclerView.addItemDecoration(
            RecyclerViewDecoration(
                0,
                itemDecoration,
                RecyclerViewDecoration.DIRECTION_BOTTOM
            )
        )
        // Handles two things: the scroll-to-top button, and loading the next page once the end of
        // the list is reached.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any downward movement shows the button. Upward movement and dy == 0 both hide
                // it, so a layout pass that reports zero scroll also hides it.
                if (dy > 0) {
                    if (viewBinding.fabUp.visibility != View.VISIBLE) {
                        viewBinding.fabUp.visibility = View.VISIBLE
                    }
                } else {
                    viewBinding.fabUp.visibility = View.GONE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val adapter = recyclerView.adapter
                if (adapter != null) {
                    // Worked example: with 20 loaded items, itemTotalCount is 19, and paging can
                    // fire only when item 19 is fully visible.
                    val lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val itemTotalCount = adapter.itemCount - 1

                    // All three must hold: scrolling has come to rest, the list cannot scroll
                    // further down, and the last item is fully shown. A drag or fling that ends
                    // at the bottom triggers paging.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                            1
                        ) && lastPosition == itemTotalCount
                    ) {// 마지막 페이지 처리
                        // scroll TO Bottom!!
                        // 응답 데이터에서 최대 페이지 정보 있음.
                        BPLogManager.e(tag, "last scroll page!!")
                        // request 최대 페이지 정보 있음.
                        val expectNextPage = recentViewModel.requestRecentListData.page + 1
                        // Example: on page 1 with total_page 3, page 2 is requested; on page 3, 4
                        // > 3 and nothing is sent. total_page comes from the last response, so the
                        // bound is only as fresh as that reply.
                        if (expectNextPage <= recentViewModel.listPagingInfoData.total_page) {
                            // 이음
                            recentViewModel.requestRecentListData.page = expectNextPage
                            // The page number is bumped before the call, so the request carries
                            // the new page. true marks the reply for addRecentListItemData rather
                            // than a full list replacement.
                            recentViewModel.getRecentListData(true)
                        }
                    }
                }
            }
        })

        // Jumps straight to the first item without animating, and hides the button at once instead
        // of waiting for the scroll listener to do it.
        viewBinding.fabUp.setOnClickListener {
            recyclerView.scrollToPosition(0)
            viewBinding.fabUp.visibility = View.GONE
        }

        // 최초 방문순 작품 목록 정보 요청
        recentViewModel.setDefaultRequestData("")
        // Sent before any observer is attached. Replies reach the observers registered below once
        // they are attached and the view is active.
        recentViewModel.getRecentListData(false)

        // 방문순 작품 목록 정보 관찰
        recentViewModel.recentListItemData.observe(viewLifecycleOwner) {
            // An empty list changes nothing here; the empty state comes from the
            // recentRecommendData observer. A non-empty list replaces the adapter completely,
            // which takes the scroll back to the top.
            if (it.size > 0) {
                val adapter = RecentListAdapter().apply {
                    recentListItemData = it
                }
                recyclerView.adapter = adapter
                recyclerView.visibility = View.VISIBLE
                // This runs later, when the view model posts a list. By then the lateinit views
                // assigned further down are set.
                disconnectedNetworkView.visibility = View.GONE
                emptyDataSuggestionView.visibility = View.GONE
            }
        }

        // 방문순 작품 목록 추가 정보 관찰
        recentViewModel.addRecentListItemData.observe(viewLifecycleOwner) {
            // Only redraws the existing adapter. The appended rows must already be in the list
            // that adapter holds. If no non-empty list has set an adapter yet, the !! throws.
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        // 방문순 추천 데이터 관찰
        recentViewModel.recentRecommendData.observe(viewLifecycleOwner) { data ->
            txtAllTypeCount.text = "총 0종"
            // Hides the list whatever the build mode. In store release mode nothing else is made
            // visible, so the area stays blank apart from the "total 0" count.
            recyclerView.visibility = View.GONE

            if (!BPUtil.getIsStoreReleaseMode(requireContext())) {
                // Both title and data are forced non-null, so a recommendation reply missing
                // either one throws here.
                emptyDataSuggestionView.setEmptyViewData(
                    getString(R.string.text_recent_empty_data),
                    data.title!!,
                    data.data!!
                )
                emptyDataSuggestionView.visibility = View.VISIBLE
            }
        }

        // 총 건수 관찰
        txtAllTypeCount.text = "총 0종"
        // Overwrites the "total 0" placeholder set above with the formatted count whenever the
        // view model reports a total.
        recentViewModel.totalBookCount.observe(viewLifecycleOwner) {
            txtAllTypeCount.text = String.format(getString(R.string.text_all_type_count), it)
        }

        // 필터 박스 데이터 관찰
        recentViewModel.filterBoxData.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                btnSort.visibility = View.VISIBLE

                // 정렬 아이템 세팅
                for (i in list.indices) {
                    // Marks whichever option matches the content type currently in the request. If
                    // several keys match, each one is marked and the last match sets the label.
                    if (list[i].key == recentModel.requestRecentListData.ct_type) {
                        list[i].isSelected = true
                        txtSort.text = list[i].title
                    }
                }

                // The listener captures this emission's list. Each click builds a new dialog from
                // it, so the positions returned by selectedPosition index that same list.
                btnSort.setOnClickListener {
                    val builder = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(requireContext())
                        .setBottomModalDialogListener(object : BPBottomSelectModalListener {
                            // 콘텐츠 타입 정렬 팝업 내 로직 처리
                            override fun selectedPosition(selectedPosition: Int) {
                                txtSort.text = list[selectedPosition].title
                                // The chosen key becomes the request's content type, and the list
                                // is reloaded with false, which replaces it.
                                recentViewModel.requestRecentListData.ct_type = list[selectedPosition].key
                                recentViewModel.getRecentListData(false)
                            }

                            override fun onClickCancelButton() {
                            }
                        }).setSelectBoxItem(list)

                    val dialog = builder.create()
                    // A freshly created dialog is not showing yet, so this check passes on every
                    // click.
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }
            } else {
                btnSort.visibility = View.GONE
            }
        }

        // 로그인 모달 관찰
        recentViewModel.showLoginModal.observe(viewLifecycleOwner) {
            // Only true values open a modal; false emissions are ignored. The two observers below
            // work the same way.
            if (it) {
                showLoginModal()
            }
        }

        // 인증 모달 관찰
        recentViewModel.showCertificateModal.observe(viewLifecycleOwner) {
            if (it) {
                showCertificateModal()
            }
        }

        recentViewModel.requestLogin.observe(viewLifecycleOwner) {
            if (it) {
                showRequestLoginModal()
            }
        }

        // 빈 리스트 보여주는 관찰.
        emptyDataSuggestionView = viewBinding.emptyDataView

        // emptyDataSuggestionView, just above, and this view are first assigned here, after the
        // observers that use them were registered. Those observers must not run before this point,
        // or the lateinit access throws.
        disconnectedNetworkView = viewBinding.disconnectedView
        disconnectedNetworkView.setDisconnectedView(
            getString(R.string.text_disconnected_network),
            object : DisconnectedViewButtonListener {
                override fun reloadButtonClick() {
                    // Reload starts from the first page again, throwing away how far paging had
                    // gone, and replaces the list rather than appending to it.
                    recentViewModel.requestRecentListData.page = 1
                    recentViewModel.getRecentListData(false)
                }

                // Left empty, so that button does nothing on this screen.
                override fun downloadButtonClick() {
                }
            })

        recentViewModel.isDisConnectedView.observe(viewLifecycleOwner) {
            val visibilityView = if (it) View.VISIBLE else View.GONE
            // The list and the error view are always set to opposite visibility: a disconnect
            // hides the list, and recovery shows it again.
            recyclerView.visibility = if (visibilityView == View.VISIBLE) View.GONE else View.VISIBLE
            disconnectedNetworkView.visibility = visibilityView
        }

        recentViewModel.showToastMessage.observe(viewLifecycleOwner) {
            // Every message the view model posts is shown as a short custom toast with empty title
            // and extra fields.
            BPViewUtil.showCustomToast(requireActivity(), "", it, "", Toast.LENGTH_SHORT)
        }

        progressBar = viewBinding.progressBar
        recentViewModel.showProgressBar.observe(viewLifecycleOwner) {
            // The view model controls the progress bar alone; this fragment never toggles it
            // directly.
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        return viewBinding.root
    }

    /**
     * The binding is cleared after super.onDestroyView. The view-lifecycle observers stop at this
     * point, but the view model and the launcher stay alive until the fragment itself is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // 당겨서 새로고침: 첫 페이지부터 다시 요청
    override fun onRefresh() {
        // Any exception during the reload request is swallowed, so a refresh that fails leaves the
        // list as it was and shows no error.
        try {
            recentViewModel.requestRecentListData.page =
                1
            recentViewModel.getRecentListData(false)
            if (swipeRefreshLayout.isRefreshing) {
                // The spinner is turned off right after the request is sent, not when the reply
                // arrives. Load progress after that is shown only through showProgressBar.
                swipeRefreshLayout.isRefreshing = false
            }
        } catch (e: Exception) {

        }
    }

    // 로그인 해주세요 모달
    private fun showLoginModal() {
        // A login prompt for the visit list. Every way out of it, other than logging in, sends the
        // user to the main home screen.
        BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext()).setImage(null)
            .setContents(
                getString(R.string.guide_need_for_recent_login)
            ).setBtnDoneCaption(
                getString(R.string.title_btn_login)
            ).setBtnCloseCaption(getString(R.string.title_btn_cancel))
            .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                override fun onClickDoneButton() {
                    try {
                        // 로그인 버튼 클릭
                        ViewLinkManager.moveLoginForResult(requireContext(), activityLauncher)
                    } catch (e: java.lang.Exception) {
                        // do nothing
                    }
                }

                override fun onClickCloseButton() {
                    try {
                        // 닫기 버튼 클릭
                        val intent = Intent(
                            requireContext(),
                            MainActivity::class.java
                        )
                        intent.putExtra("type", "all")
                        intent.putExtra("move", 0)
                        // The MainActivity intent with "type" all and "move" 0 is handed to
                        // moveMainHome; the dismiss listener below builds the same intent.
                        ViewLinkManager.moveMainHome(
                            requireContext(),
                            intent
                        )
                    } catch (e: java.lang.Exception) {
                        // do nothing
                    }
                }

                override fun onClickCancelButton() {
                }
            }).setBottomModalDialogDismissListener(
                object : BPBottomModalDismissListener {
                    // Runs whenever the dialog is dismissed, for example by a tap outside it, and
                    // leaves this screen for the main home just as the close button does.
                    override fun onDismiss() {
                        try {
                            val intent = Intent(
                                requireContext(),
                                MainActivity::class.java
                            )
                            intent.putExtra("type", "all")
                            intent.putExtra("move", 0)
                            ViewLinkManager.moveMainHome(
                                requireContext(),
                                intent
                            )
                        } catch (e: java.lang.Exception) {
                            // do nothing
                        }
                    }
                })
            .create()
            .show()
    }

    /**
     * Uses the same wording and login action as showLoginModal. The close and dismiss paths build
     * their intent with MoveLinkEmptyActivity as the target instead of MainActivity.
     */
    private fun showRequestLoginModal() {
        BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext()).setImage(null)
            .setContents(
                getString(R.string.guide_need_for_recent_login)
            ).setBtnDoneCaption(
                getString(R.string.title_btn_login)
            ).setBtnCloseCaption(getString(R.string.title_btn_cancel))
            .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                override fun onClickDoneButton() {
                    try {
                        // 로그인 버튼 클릭
                        ViewLinkManager.moveLoginForResult(requireContext(), activityLauncher)
                    } catch (e: java.lang.Exception) {
                        // do nothing
                    }
                }

                override fun onClickCloseButton() {
                    try {
                        // 닫기 버튼 클릭
                        val intent = Intent(
                            context,
                            MoveLinkEmptyActivity::class.java
                        )
                        intent.putExtra("type", "all")
                        intent.putExtra("move", 0)
                        ViewLinkManager.moveMainHome(
                            requireContext(),
                            intent
                        )
                    } catch (e: java.lang.Exception) {
                        // do nothing
                    }
                }

                override fun onClickCancelButton() {
                }
            }).setBottomModalDialogDismissListener(object : BPBottomModalDismissListener {
                override fun onDismiss() {
                    try {
                        // 외부 영역 클릭, 모달 dismiss.
                        val intent = Intent(
                            context,
                            MoveLinkEmptyActivity::class.java
                        )
                        intent.putExtra("type", "all")
                        intent.putExtra("move", 0)
                        ViewLinkManager.moveMainHome(requireContext(), intent)
                    } catch (e: java.lang.Exception) {
                        // do nothing
                    }
                }
            }).create().show()
    }

    // 인증 해주세요 모달
    private fun showCertificateModal() {
        // Asks for identity certification. Both close and dismiss lead to the main home through a
        // MoveLinkEmptyActivity intent.
        BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext()).setImage(null)
            .setContents(
                getString(R.string.guide_need_for_recent_certificate)
            ).setBtnDoneCaption(
                getString(R.string.caption_btn_move_certificate)
            ).setBtnCloseCaption(getString(R.string.title_btn_cancel))
            .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                override fun onClickDoneButton() {
                    try {
                        // 바로가기 버튼 클릭
                        ViewLinkManager.moveWebViewActivity(
                            requireContext(),
                            "/cert?app_return_link=/mypage",
                            getString(R.string.title_my_account_certificate),
                            activityLauncher
                        )
                    } catch (e: java.lang.Exception) {
                        // do nothing
                    }
                }

                override fun onClickCloseButton() {
                    try {
                        // 닫기 버튼 클릭
                        val intent = Intent(
                            requireContext(),
                            MoveLinkEmptyActivity::class.java
                        )
                        intent.putExtra("type", "all")
                        intent.putExtra("move", 0)
                        ViewLinkManager.moveMainHome(
                            requireContext(),
                            intent
                        )
                    } catch (e: java.lang.Exception) {
                        // do nothing
                    }
                }

                // Empty, as in the other two modals; only the done button, the close button and
                // dismissal lead anywhere.
                override fun onClickCancelButton() {
                }
            }).setBottomModalDialogDismissListener(
                object : BPBottomModalDismissListener {
                    // Dismissal repeats the close button's move to home, so leaving the modal in
                    // any way other than the done button takes the user off this screen.
                    override fun onDismiss() {
                        try {
                            val intent = Intent(
                                requireContext(),
                                MoveLinkEmptyActivity::class.java
                            )
                            intent.putExtra("type", "all")
                            intent.putExtra("move", 0)
                            ViewLinkManager.moveMainHome(
                                requireContext(),
                                intent
                            )
                        } catch (e: java.lang.Exception) {
                            // do nothing
                        }
                    }
                })
            .create()
            .show()
    }
}
