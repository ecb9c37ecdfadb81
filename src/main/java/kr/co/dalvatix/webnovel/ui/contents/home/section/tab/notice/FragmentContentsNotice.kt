/*
 * Shows a paged list of notices for one numeric bid and keeps that bid across recreation through
 * the saved-instance bundle. Each view creation connects the ViewModel to a model built from the
 * context, resets the request to the bid and loads the first page. It then reacts to LiveData: a
 * full list replaces the adapter, an appended list only redraws it, and flags toggle the progress
 * bar, the empty view and toasts. When scrolling stops on the fully visible last item, the next
 * page is requested until total_page is passed.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentContentsHomeNoticeBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice.model.ContentsNoticeModel
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice.model.ContentsNoticeViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentContentsNotice : Fragment() {
    private val tag = FragmentContentsNotice::class.java.simpleName

    private var _binding: FragmentContentsHomeNoticeBinding? = null
    /**
     * Non-null accessor over _binding, valid only between onCreateView and onDestroyView; at any
     * other time it throws a NullPointerException.
     */
    private val viewBinding get() = _binding!!

    /**
     * Stays 0 until setContentsNoticeData or a restored bundle sets it, and is saved under the key
     * "bid".
     */
    private var bid = 0

    private lateinit var contentsNoticeViewModel: ContentsNoticeViewModel
    private lateinit var contentsNoticeModel : ContentsNoticeModel

    private lateinit var recyclerView: RecyclerView

    private lateinit var progressBar: BPProgressBar
    private lateinit var parentEmptyView: NestedScrollView
    private lateinit var emptyDataView: RecyclerViewEmptyDataView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The current value is the fallback if the key is missing, and a restored value
            // overwrites any bid set earlier through setContentsNoticeData.
            bid = savedInstanceState.getInt("bid", bid)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bid", bid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentContentsHomeNoticeBinding.inflate(inflater, container, false)

        // The ViewModel is scoped to this fragment and can outlive the view, but its model,
        // default request and first load are set again on every onCreateView.
        contentsNoticeViewModel = ViewModelProvider(this)[ContentsNoticeViewModel::class.java]
        contentsNoticeModel = ContentsNoticeModel(requireContext())
        contentsNoticeViewModel.setModel(contentsNoticeModel)

        recyclerView = viewBinding.recyclerView

        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)

        // 8dp converted to pixels for the current density, used as the bottom gap under each item.
        val padding8 = BPViewUtil.getDpToPx(requireContext(), 8)


        recyclerView.addItemDecoration(
            RecyclerViewDecoration(
                0, padding8, RecyclerViewDecoration.DIRECTION_BOTTOM
            )
        )

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The listener can fire before the first list arrives and an adapter is set;
                // without this check, the !! below would throw.
                if (recyclerView.adapter == null) {
                    return
                }

                val lastScrollPosition: Int = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                val lastItemPosition: Int = recyclerView.adapter!!.itemCount - 1
                //스크롤이 끝에 도달했는지 확인
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Paging starts only once scrolling stops, the list cannot scroll further
                    // down, and the last item is fully visible. For example, at page 2 of
                    // total_page 3, page 3 is requested; at page 3, nextPage 4 exceeds 3, so
                    // nothing is requested.
                    if (!recyclerView.canScrollVertically(1) && lastScrollPosition == lastItemPosition) {
                        BPLogManager.e(tag, "last scroll page!!")
                        val nextPage: Int = contentsNoticeViewModel.requestContentsNoticeListData.page + 1
                        if (nextPage <= contentsNoticeViewModel.getListPagingInfoData().total_page) {
                            // The page is advanced in the ViewModel's shared request object before
                            // the call, and true is passed here, unlike the initial load's false.
                            contentsNoticeViewModel.requestContentsNoticeListData.page = nextPage
                            contentsNoticeViewModel.getContentsNoticeListData(true)
                        }
                    }
                }
            }
        })

        // Resets the request to this bid before the first page is loaded, so bid must already be
        // set by this point.
        contentsNoticeViewModel.setDefaultRequestData(bid)
        contentsNoticeViewModel.getContentsNoticeListData(false)

        contentsNoticeViewModel.contentsNoticeListData.observe(viewLifecycleOwner) {

            // Each full-list emission builds a new adapter and replaces any previous one rather
            // than updating it.
            val adapter = NoticeListAdapter().apply {
                setContentsNoticeListData(it)
            }

            recyclerView.adapter = adapter

        }

        contentsNoticeViewModel.addContentsNoticeListData.observe(viewLifecycleOwner) {
            // Only redraws the current adapter, so appended rows must already be in the list it
            // holds, and the !! throws if this fires before any adapter is set.
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        progressBar = viewBinding.progressBar
        contentsNoticeViewModel.showProgressBar.observe(viewLifecycleOwner) {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        parentEmptyView = viewBinding.parentEmptyView

        emptyDataView = viewBinding.viewEmpty
        // 88dp of margin above and below the empty-state message.
        emptyDataView.setTopAndBottomMargin(BPViewUtil.getDpToPx(requireContext(), 88))
        emptyDataView.setEmptyText(getString(R.string.txt_notice_empty_data))
        contentsNoticeViewModel.isEmptyView.observe(viewLifecycleOwner) {
            // The scroll container and the empty view are shown or hidden together.
            parentEmptyView.visibility = if (it) View.VISIBLE else View.GONE
            emptyDataView.visibility = if (it) View.VISIBLE else View.GONE
        }

        contentsNoticeViewModel.showToastMessage.observe(viewLifecycleOwner) {
            // Shows each emitted message through the custom toast, while the other arguments stay
            // fixed.
            BPViewUtil.showCustomToast(requireActivity(), "", it, "", 0)
        }

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed, and viewBinding throws until the
        // next onCreateView.
        _binding = null
    }

    fun setContentsNoticeData(bid: Int) {
        // Only stores the value, which takes effect at the next onCreateView.
        this.bid = bid
    }


}
