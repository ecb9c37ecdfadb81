/*
 * Shows a paged ranking list for one contents type, wiring a fragment-scoped RankingViewModel,
 * backed by a RankingModel, to a RecyclerView with swipe-to-refresh, a scroll-to-top button, and
 * empty, offline and progress views. onCreateView builds all of it, sets the default request from
 * contentsType and asks for the first data. LiveData observers install a new adapter for each full
 * list and only notify it when items are appended. Reload, refresh and scroll-end paging all set
 * requestRankingListData.page before calling getRankingListData. setRankingFragmentInitData only
 * takes effect if called before onCreateView, since the default request is built there.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentGenreBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking.model.RankingModel
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking.model.RankingViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Registers itself as the swipe layout's refresh listener, so onRefresh below runs on each
 * pull-down.
 */
class RankingFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used as the log tag when the last page is reached.
     */
    private val tag = javaClass.simpleName

    /**
     * Cleared in onDestroyView so the fragment does not keep the inflated view tree after the view
     * is gone.
     */
    private var _binding: FragmentGenreBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val viewBinding get() = _binding!!

    lateinit var rankingViewModel: RankingViewModel

    private lateinit var rankingModel: RankingModel

    /**
     * Used only when setRankingFragmentInitData has not set another value before the view is
     * created.
     */
    private var contentsType: String = "novel"

    private lateinit var recyclerView: RecyclerView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var progressBar: BPProgressBar

    private lateinit var disconnectedNetworkView: DisconnectedNetworkView

    private lateinit var fabUp: FloatingActionButton

    private lateinit var emptyDataView: RecyclerViewEmptyDataView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGenreBinding.inflate(inflater, container, false)

        // Scoped to this fragment, but a new RankingModel is created and passed to it each time
        // the view is rebuilt.
        rankingViewModel = ViewModelProvider(this)[RankingViewModel::class.java]
        rankingModel = RankingModel(requireContext())

        rankingViewModel.setModel(rankingModel)

        //when viewCreated
        swipeRefreshLayout = viewBinding.swipeRefreshLayout

        progressBar = viewBinding.progressBar

        disconnectedNetworkView = viewBinding.viewDisconnectedNetwork
        disconnectedNetworkView.setDisconnectedView(
            getString(R.string.text_disconnected_network),
            object : DisconnectedViewButtonListener {
                override fun reloadButtonClick() {
                    // Reloading starts again from page 1, passing false as refresh does; true is
                    // passed only for next-page loads.
                    rankingViewModel.requestRankingListData.page = 1
                    rankingViewModel.getRankingListData(false)
                }

                override fun downloadButtonClick() {
                }
            })

        fabUp = viewBinding.fabUp

        //swipeLayout listener
        swipeRefreshLayout = viewBinding.swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(this)

        //RecyclerView
        val layoutManager = LinearLayoutManager(context)

        recyclerView = viewBinding.recyclerViewGenre
        BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)

        recyclerView.layoutManager = layoutManager
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any downward scroll shows the button; an upward or zero scroll hides it. For
                // example, dy = 12 shows it and dy = -3 hides it.
                if (dy > 0) {
                    if (fabUp.visibility != View.VISIBLE) {
                        fabUp.visibility = View.VISIBLE
                    }
                } else {
                    fabUp.visibility = View.GONE
                }
            }
        })

        // Adds a 4 dp gap below each item, converted to pixels for this device.
        val pxSize = BPViewUtil.getDpToPx(requireContext(), 4)
        val recyclerViewDecoration = RecyclerViewDecoration(0, pxSize, RecyclerViewDecoration.DIRECTION_BOTTOM)
        viewBinding.recyclerViewGenre.addItemDecoration(recyclerViewDecoration)

        // Loads the next page when the list settles at its last item
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Any exception while checking or requesting is swallowed, so a failure here skips
                // the page load with no message.
                try {
                    val lastCompletelyVisiblePos =
                        layoutManager.findLastCompletelyVisibleItemPosition()

                    if (recyclerView.adapter != null) {
                        // With 20 items, lastPosition is 19, and paging fires only when item 19 is
                        // fully visible.
                        val lastPosition = recyclerView.adapter!!.itemCount - 1

                        val lastButtonVisible = (lastCompletelyVisiblePos == lastPosition)

                        // All three must hold: the list has come to rest, it cannot move
                        // further down, and the last item is fully visible.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            !recyclerView.canScrollVertically(1) && //1 for down
                            lastButtonVisible
                        ) {
                            BPLogManager.e(tag, "last scroll page!!")
                            // Paging info comes from an earlier response; until it exists,
                            // reaching the end requests nothing.
                            if (rankingViewModel.listPagingInfoData != null) {
                                val willRequestPage: Int =
                                    rankingViewModel.requestRankingListData.page + 1
                                // With page 2 and total_page 3, page 3 is requested; with page 3,
                                // 4 exceeds 3 and nothing is sent, so the last page is not fetched
                                // twice.
                                if (willRequestPage <= rankingViewModel.listPagingInfoData!!.total_page
                                ) {
                                    // The page is advanced before the request, so the view model
                                    // reads the new number when it builds the call.
                                    rankingViewModel.requestRankingListData.page = willRequestPage
                                    rankingViewModel.getRankingListData(true)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })

        // Each full list gets a fresh adapter, which replaces the old one along with its scroll
        // position.
        rankingViewModel.rankingListData.observe(viewLifecycleOwner) { items ->
            val rankingRecyclerViewAdapter = RankingRecyclerViewAdapter(rankingViewModel)
            rankingRecyclerViewAdapter.setRankingListItemData(items)

            recyclerView.adapter = rankingRecyclerViewAdapter
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        rankingViewModel.addRankingListItemData.observe(viewLifecycleOwner) {
            // Appended items reuse the current adapter, so a full list must have set one before
            // any item is appended.
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        // The default request must be set from contentsType before the first fetch.
        rankingViewModel.setDefaultRequestData(contentsType)
        rankingViewModel.getRankingListData(false)

        // This and the empty-view observer both set the list's visibility, so whichever emits last
        // decides it.
        rankingViewModel.isDisconnectedView.observe(viewLifecycleOwner) {
            recyclerView.visibility = if (it) View.GONE else View.VISIBLE
            disconnectedNetworkView.visibility = if (it) View.VISIBLE else View.GONE
        }

        //empty list ui 관련
        emptyDataView = viewBinding.emptyListView
        emptyDataView.setEmptyText(getString(R.string.text_gift_storage_empty_data))
        rankingViewModel.isEmptyView.observe(viewLifecycleOwner) {
            recyclerView.visibility = if (it) View.GONE else View.VISIBLE
            emptyDataView.visibility = if (it) View.VISIBLE else View.GONE
        }

        //toast display
        rankingViewModel.showToastMessage.observe(viewLifecycleOwner) { message ->
            BPViewUtil.showCustomToast(
                requireActivity(),
                "",
                message,
                "",
                Toast.LENGTH_SHORT
            )
        }

        progressBar = viewBinding.progressBar

        rankingViewModel.showProgressBar.observe(viewLifecycleOwner) {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Jumps to the top without animation and hides the button until the next downward scroll.
        fabUp.setOnClickListener { v ->
            recyclerView.scrollToPosition(0)
            v.visibility = View.GONE
        }

        return viewBinding.root
    }

    fun setRankingFragmentInitData(contentsType: String) {
        this.contentsType = contentsType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, viewBinding throws until the next onCreateView.
        _binding = null
    }

    override fun onRefresh() {
        // Pull-to-refresh, like the reload button, resets paging to page 1.
        rankingViewModel.requestRankingListData.page = 1
        rankingViewModel.getRankingListData(false)
        // The swipe spinner is stopped at once rather than when data arrives; loading is shown by
        // the progress bar observer instead.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
