/*
 * Shows one gift box list inside a tab. It creates a SubGiftBoxViewModel backed by a
 * SubGiftBoxModel, asks it for data filtered by contentsType, and redraws the RecyclerView
 * whenever the view model's LiveData emits. A later page is requested when the list is scrolled to
 * its bottom. Page 1 is reloaded on swipe refresh or on the reload button, and the whole request
 * is rebuilt when an activity started through activityLauncher returns RESULT_OK. Other LiveData
 * flags open login, certificate or adult bottom modals, show toasts, or swap the list for empty or
 * disconnected views. setFragmentGiftType must run before onCreateView, because contentsType is
 * read there.
 */
package kr.co.dalvatix.webnovel.ui.main.gift.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentSubGiftBoxBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.MoveLinkEmptyActivity
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.BPVerticalSwipeRefreshLayout
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDismissListener
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.gift.fragment.model.SubGiftBoxModel
import kr.co.dalvatix.webnovel.ui.main.gift.fragment.model.SubGiftBoxViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that the fragment itself can be registered on
 * swipeRefreshLayout, which routes pull-to-refresh to onRefresh.
 */
class FragmentSubGift: Fragment(), SwipeRefreshLayout.OnRefreshListener {

    // 뷰 바인딩
    private var _binding: FragmentSubGiftBoxBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. _binding is set in the first and cleared
     * in the second, so using this outside that window throws NullPointerException.
     */
    private val getViewBinding get() = _binding!!

    // Activity Launcher
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    // 뷰 모델
    private lateinit var subGiftBoxViewModel: SubGiftBoxViewModel

    // 모델
    private lateinit var subGiftBoxModel: SubGiftBoxModel

    // 컨텐츠 타입
    private var contentsType: String = ""

    // 공통 UI
    private lateinit var recyclerView: RecyclerView
    /**
     * These views are lateinit and are assigned in onCreateView; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: BPProgressBar
    private lateinit var fabUp: FloatingActionButton
    private lateinit var disconnectedNetworkView: DisconnectedNetworkView
    private lateinit var emptyDataView: RecyclerViewEmptyDataView
    private lateinit var swipeRefreshLayout: BPVerticalSwipeRefreshLayout

    /**
     * Log tag built from the runtime class name, used for the end-of-list log message.
     */
    private val tag: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because registerForActivityResult must be called before the
        // fragment reaches STARTED. The same launcher is handed to the login and certificate
        // screens, so a RESULT_OK from either rebuilds the request for contentsType and reloads
        // from the start (false, as opposed to true used when appending a page).
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                subGiftBoxViewModel.setDefaultRequestData(contentsType)
                subGiftBoxViewModel.getGiftBoxListData(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubGiftBoxBinding.inflate(inflater, container, false)

        // ViewModelProvider(this) scopes the view model to the fragment, not its view, so it
        // outlives view recreation; a fresh SubGiftBoxModel is still attached on every
        // onCreateView.
        subGiftBoxViewModel = ViewModelProvider(this).get(SubGiftBoxViewModel::class.java)
        subGiftBoxModel = SubGiftBoxModel(requireContext())
        subGiftBoxViewModel.setModel(subGiftBoxModel)

        // 뷰 설정
        recyclerView = getViewBinding.recyclerView
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        // Adds 4 dp of spacing below each item, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(RecyclerViewDecoration(0, BPViewUtil.getDpToPx(requireContext(), 4), RecyclerViewDecoration.DIRECTION_BOTTOM))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // No adapter exists until giftBoxListItemData first emits, so scroll events before
                // then are ignored.
                val adapter = recyclerView.adapter ?: return
                val lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                // The next page is requested only when scrolling has come to rest, the list cannot scroll
                // further down, and the last item is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && lastVisibleItemPosition == adapter.itemCount - 1) {
                    BPLogManager.e(tag, "last scroll page!!")

                    // Example: at page 2 with total_page 3, nextPage is 3, which is stored on the
                    // request before the append call. At page 3, nextPage 4 exceeds total_page, so
                    // nothing is requested.
                    val nextPage = subGiftBoxViewModel.requestGiftBoxListData.page + 1
                    if (nextPage <= subGiftBoxViewModel.listPagingInfoData.total_page) {
                        subGiftBoxViewModel.requestGiftBoxListData.page = nextPage
                        subGiftBoxViewModel.getGiftBoxListData(true)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The scroll-to-top button appears while the list moves down (dy > 0) and hides on
                // any upward or zero-distance scroll.
                if (dy > 0) {
                    if (fabUp.visibility != View.VISIBLE) {
                        fabUp.visibility = View.VISIBLE
                    }
                } else {
                    fabUp.visibility = View.GONE
                }
            }
        })

        progressBar = getViewBinding.progressBar
        subGiftBoxViewModel.showProgressBar.observe(viewLifecycleOwner) {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        fabUp = getViewBinding.fabUp
        fabUp.setOnClickListener {
            // Jumps to the first item without animation, and the button hides itself.
            recyclerView.scrollToPosition(0)
            it.visibility = View.GONE
        }

        disconnectedNetworkView = getViewBinding.disconnectedView
        disconnectedNetworkView.setDisconnectedView(
            getString(R.string.text_disconnected_network),
            object : DisconnectedViewButtonListener {
                override fun reloadButtonClick() {
                    // Only the page is reset here; setDefaultRequestData is not called, so other
                    // request fields keep their current values.
                    subGiftBoxViewModel.requestGiftBoxListData.page = 1
                    subGiftBoxViewModel.getGiftBoxListData(false)
                }

                // The download action has no effect on this screen.
                override fun downloadButtonClick() {
                }
            }
        )

        emptyDataView = getViewBinding.emptyDataView
        emptyDataView.setEmptyText(getString(R.string.text_gift_storage_empty_data))

        swipeRefreshLayout = getViewBinding.swipeRefreshLayout
        BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)
        // Pull-to-refresh goes to onRefresh below.
        swipeRefreshLayout.setOnRefreshListener(this)

        // 뷰 모델 이벤트 리스너 설정
        subGiftBoxViewModel.setDefaultRequestData(contentsType)
        // The first load is started before the observers below are attached. This works because
        // LiveData delivers its latest value to an observer when it becomes active.
        subGiftBoxViewModel.getGiftBoxListData(false)

        subGiftBoxViewModel.giftBoxListItemData.observe(viewLifecycleOwner) {
            // Every full-list emission builds a new adapter that also holds the view model,
            // replacing any previous adapter. it!! throws if the emitted list is null.
            val adapter = SubGiftListAdapter(subGiftBoxViewModel)
            adapter.setGiftItemListData(it!!)
            recyclerView.adapter = adapter
        }

        subGiftBoxViewModel.addGiftBoxListItemData.observe(viewLifecycleOwner) {
            // The emitted value is not read; the current adapter is told its whole data set
            // changed. The !! throws if no full list has been delivered yet.
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        subGiftBoxViewModel.showToast.observe(viewLifecycleOwner) {
            if (it) {
                // Title, content and extra text are read from the view model's fields at the
                // moment the flag turns true.
                BPViewUtil.showCustomToast(requireActivity(), subGiftBoxViewModel.toastTitle, subGiftBoxViewModel.toastContent, subGiftBoxViewModel.toastMoreInfo, 0)
            }
        }

        subGiftBoxViewModel.showLoginModal.observe(viewLifecycleOwner) {
            if (it) {
                showLoginModal()
            }
        }

        subGiftBoxViewModel.showCertificateModal.observe(viewLifecycleOwner) {
            if (it) {
                showCertificateModal()
            }
        }

        subGiftBoxViewModel.showAdultModal.observe(viewLifecycleOwner) {
            if (it) {
                showAdultModal()
            }
        }

        subGiftBoxViewModel.requestLogin.observe(viewLifecycleOwner) {
            if(it) {
                showRequestLoginModal()
            }
        }

        subGiftBoxViewModel.isEmptyView.observe(viewLifecycleOwner) {
            // Both this observer and the disconnected-view observer set recyclerView's visibility,
            // so whichever emits last decides it.
            recyclerView.visibility = if(it) View.GONE else View.VISIBLE
            emptyDataView.visibility = if(it) View.VISIBLE else View.GONE
        }

        subGiftBoxViewModel.isDisconnectedView.observe(viewLifecycleOwner) {
            recyclerView.visibility = if(it) View.GONE else View.VISIBLE
            disconnectedNetworkView.visibility = if(it) View.VISIBLE else View.GONE
        }

        return getViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        _binding = null
    }

    fun setFragmentGiftType(contentsType: String) {
        // Read by setDefaultRequestData in onCreateView and in the activity-result callback.
        // Setting it after the view is created affects only reloads triggered by an activity
        // result.
        this.contentsType = contentsType
    }

    private fun showLoginModal() {
        try {
            // The modal is built only while the host activity is not finishing. Any exception
            // while building or showing it is caught and dropped, so nothing is shown in that
            // case.
            if (requireContext() != null && !requireActivity().isFinishing) {
                BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext())
                    .setImage(null)
                    .setContents(getString(R.string.guide_need_for_gift_login))
                    .setBtnDoneCaption(getString(R.string.title_btn_login))
                    .setBtnCloseCaption(getString(R.string.title_btn_cancel))
                    .setBottomModalDialogListener(object: BPBottomModalDialogListener{
                        override fun onClickDoneButton() {
                            // Login is launched through activityLauncher, so a successful login
                            // reloads the list through the callback set up in onCreate.
                            ViewLinkManager.moveLoginForResult(requireContext(), activityLauncher!!)
                        }

                        override fun onClickCloseButton() {
                            // Both the close button and dismissal send the user to the main home
                            // with type "all" and move 0 in the intent.
                            val intent = Intent(context, MainActivity::class.java).apply {
                                putExtra("type", "all")
                                putExtra("move", 0)
                            }

                            ViewLinkManager.moveMainHome(requireContext(), intent)
                        }

                        override fun onClickCancelButton() {
                        }
                    })
                    .setBottomModalDialogDismissListener(object: BPBottomModalDismissListener{
                        override fun onDismiss() {
                            val intent = Intent(context, MainActivity::class.java).apply {
                                putExtra("type", "all")
                                putExtra("move", 0)
                            }

                            ViewLinkManager.moveMainHome(requireContext(), intent)
                        }
                    })
                    .create()
                    .show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same dialog as showLoginModal, but without the finishing check or try/catch. requireContext
     * therefore throws IllegalStateException if this runs while the fragment is detached.
     */
    private fun showRequestLoginModal() {
        BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext())
            .setImage(null)
            .setContents(getString(R.string.guide_need_for_gift_login))
            .setBtnDoneCaption(getString(R.string.title_btn_login))
            .setBtnCloseCaption(getString(R.string.title_btn_cancel))
            .setBottomModalDialogListener(object: BPBottomModalDialogListener {
                override fun onClickDoneButton() {
                    ViewLinkManager.moveLoginForResult(requireContext(), activityLauncher!!)
                }

                override fun onClickCloseButton() {
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra("type", "all")
                        putExtra("move", 0)
                    }

                    ViewLinkManager.moveMainHome(requireContext(), intent)
                }

                override fun onClickCancelButton() {
                }
            })
            .setBottomModalDialogDismissListener(object: BPBottomModalDismissListener{
                override fun onDismiss() {
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra("type", "all")
                        putExtra("move", 0)
                    }

                    ViewLinkManager.moveMainHome(requireContext(), intent)
                }
            })
            .create()
            .show()
    }

    private fun showCertificateModal() {
        BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext())
            .setImage(null)
            .setContents(getString(R.string.guide_need_for_gift_certificate))
            .setBtnDoneCaption(getString(R.string.caption_btn_move_certificate))
            .setBtnCloseCaption(getString(R.string.title_btn_cancel))
            .setBottomModalDialogListener(object: BPBottomModalDialogListener{
                override fun onClickDoneButton() {
                    // Opens the relative path in a web view through activityLauncher, so a
                    // RESULT_OK return reloads the list.
                    ViewLinkManager.moveWebViewActivity(requireContext(),
                        "/cert?app_return_link=/mypage",
                        getString(R.string.title_my_account_certificate),
                        activityLauncher)
                }

                override fun onClickCloseButton() {
                    // Unlike the login modals, close and dismissal here put the extras on an
                    // intent aimed at MoveLinkEmptyActivity before handing it to moveMainHome.
                    val intent = Intent(context, MoveLinkEmptyActivity::class.java).apply {
                        putExtra("type", "all")
                        putExtra("move", 0)
                    }

                    ViewLinkManager.moveMainHome(requireContext(), intent)
                }

                override fun onClickCancelButton() {
                }
            })
            .setBottomModalDialogDismissListener(object: BPBottomModalDismissListener{
                override fun onDismiss() {
                    val intent = Intent(context, MoveLinkEmptyActivity::class.java).apply {
                        putExtra("type", "all")
                        putExtra("move", 0)
                    }

                    ViewLinkManager.moveMainHome(requireContext(), intent)
                }
            })
            .create()
            .show()
    }

    private fun showAdultModal() {
        // The adult modal is informational: all three button handlers are empty, and no dismiss
        // listener is set, so closing it does not navigate anywhere.
        BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext())
            .setImage(null)
            .setContents(getString(R.string.guide_need_for_adult))
            .setBtnDoneCaption(getString(R.string.caption_button_ok))
            .setBtnCloseCaption("")
            .setBottomModalDialogListener(object: BPBottomModalDialogListener{
                override fun onClickDoneButton() {

                }

                override fun onClickCloseButton() {

                }

                override fun onClickCancelButton() {

                }

            })
            .create()
            .show()
    }

    override fun onRefresh() {
        try {
            // Resetting the page to 1 before the non-append load makes the list start again from
            // its first page.
            subGiftBoxViewModel.requestGiftBoxListData.page = 1
            subGiftBoxViewModel.getGiftBoxListData(false)

            // The swipe spinner is stopped right after the request is issued rather than when data
            // arrives; progressBar, driven by showProgressBar, shows the loading state instead.
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        } catch (e: Exception) {
        }
    }

}
