/*
 * Shows a paged, sortable list of comments for the item identified by bid and cid. The host calls
 * the setters for ids and stop/blind flags, and onCreateView reads them once to build a
 * CommentListModel, hand it to CommentListViewModel and seed the default request. From then on the
 * screen follows the ViewModel's LiveData for count, sort filter, list, progress, empty state and
 * toasts. Scrolling to the end bumps the request page and asks the ViewModel for more. The ids and
 * flags are kept in the saved-instance Bundle so a recreated fragment reads the same values.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentContentsCommentBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionChapterTitleBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model.CommentListModel
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model.CommentListViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentContentsComment : Fragment() {

    private val TAG = this.javaClass.simpleName

    private var _binding: FragmentContentsCommentBinding? = null
    /**
     * Throws if read while _binding is null; it is only assigned in onCreateView.
     */
    private val viewBinding get() = _binding!!

    private lateinit var sortSectionBinding: LayoutSectionChapterTitleBinding
    private lateinit var txtCommentCount: AppCompatTextView
    private lateinit var btnSortLike: FrameLayout
    private lateinit var txtSortLike: AppCompatTextView
    private lateinit var btnSortRecent: FrameLayout

    private lateinit var adapter: CommentListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: BPProgressBar
    private lateinit var parentEmptyView: NestedScrollView
    private lateinit var emptyDataView: RecyclerViewEmptyDataView

    private lateinit var commentListModel: CommentListModel
    lateinit var commentListViewModel: CommentListViewModel

    /**
     * Both stay 0 unless a setCommentFragmentData overload or the restored Bundle sets them before
     * onCreateView passes them on.
     */
    private var bid: Int = 0
    private var cid: Int = 0
    private var isStop: Boolean = false
    private var isBlind: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Each current value is the default, so a missing key leaves the field as it was.
            bid = savedInstanceState.getInt("bid", bid)
            cid = savedInstanceState.getInt("cid", cid)
            isStop = savedInstanceState.getBoolean("isStop", isStop)
            isBlind = savedInstanceState.getBoolean("isBlind", isBlind)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bid", bid)
        outState.putInt("cid", cid)
        outState.putBoolean("isStop", isStop)
        outState.putBoolean("isBlind", isBlind)
    }

    /**
     * Must be called before onCreateView, because the flags reach the model only there. A later
     * call changes what gets saved but not the live model.
     */
    fun setStopAndBlindData(isStop: Boolean, isBlind: Boolean) {
        this.isStop = isStop
        this.isBlind = isBlind
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContentsCommentBinding.inflate(inflater, container, false)

        // The ViewModel is scoped to this fragment, yet a new CommentListModel is built and set on
        // every view creation.
        commentListViewModel = ViewModelProvider(this).get(CommentListViewModel::class.java)
        commentListModel = CommentListModel(requireContext())
        commentListModel.setStopAndBlind(isStop, isBlind)
        commentListViewModel.setModel(commentListModel)

        /** comment text view display **/
        sortSectionBinding = viewBinding.layoutSortSection
        // The section layout is shared, so the completion part is hidden and only the comment part
        // is shown.
        sortSectionBinding.layoutComplete.visibility = View.GONE
        sortSectionBinding.layoutComment.visibility = View.VISIBLE

        txtCommentCount = sortSectionBinding.txtCommentCount
        btnSortLike = sortSectionBinding.btnSortFirst
        txtSortLike = sortSectionBinding.txtSortFirst
        // The generic first sort button is relabelled as the "like" sort.
        txtSortLike.text = getString(R.string.txt_sort_like)
        btnSortRecent = sortSectionBinding.btnSortRecent

        /** recyclerView **/
        recyclerView = viewBinding.recyclerView
        val manager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                try {
                    if (recyclerView.adapter != null) {
                        val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
                        // With 20 items lastPosition is 19, so the check below passes only when
                        // item 19 is fully on screen.
                        val lastPosition = recyclerView.adapter!!.itemCount - 1

                        // The next page is requested once scrolling has come to rest, the list
                        // cannot scroll further down, and the last item is fully visible.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && lastVisibleItemPosition == lastPosition) {
                            BPLogManager.e(TAG, "last scroll page!!")
                            // Example: on page 2 with total_page 3 this requests page 3. On page 3
                            // the next value 4 exceeds 3 and nothing is sent. Nothing is sent
                            // while paging info is null.
                            val page = commentListViewModel.requestCommentListData.page + 1
                            val totalComicPage = commentListViewModel.listPagingInfoData?.total_page

                            if (totalComicPage != null) {
                                if (page <= totalComicPage) {
                                    commentListViewModel.requestCommentListData.page = page
                                    commentListViewModel.getCommentListData(true)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })

        // Touches on the header are forwarded to the list so dragging the header scrolls it;
        // returning true consumes them.
        sortSectionBinding.root.setOnTouchListener { _, event ->
            recyclerView.onTouchEvent(event)
            true
        }

        /** comment list **/
        commentListViewModel.totalReplyCount.observe(viewLifecycleOwner) {
            txtCommentCount.text = String.format(getString(R.string.txt_comment_count), it.toString())
        }

        // Marks "like" selected before the filter observer first delivers a value.
        btnSortLike.isSelected = true
        commentListViewModel.filter.observe(viewLifecycleOwner) {
            if (it == "like") {
                btnSortLike.isSelected = true
                btnSortRecent.isSelected = false
            } else {
                btnSortLike.isSelected = false
                btnSortRecent.isSelected = true
            }
        }

        btnSortLike.setOnClickListener {
            // Clicks on the already active sort are ignored, so the same order is not set again.
            if (!btnSortLike.isSelected) {
                commentListViewModel.setFilter("like")
            }
        }
        btnSortRecent.setOnClickListener {
            if (!btnSortRecent.isSelected) {
                commentListViewModel.setFilter("new")
            }
        }

        // Any exception from seeding the request with bid and cid is swallowed, and the fragment
        // carries on.
        try {
            commentListViewModel.setDefaultRequestData(bid, cid)

        } catch (e: Exception) {
        }

        // Each emission builds a fresh adapter and attaches it, replacing the list instead of
        // updating the existing adapter.
        commentListViewModel.commentListData.observe(viewLifecycleOwner) {
            try {
                adapter = CommentListAdapter()
                adapter.setCommentListData(commentListViewModel, it!!)
                recyclerView.adapter = adapter
                commentListViewModel.listPagingInfoData
            } catch (e: Exception) {
            }
        }

        commentListViewModel.addCommentListData.observe(viewLifecycleOwner) {
            // Relies on commentListData having already attached an adapter; otherwise the !!
            // throws.
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        progressBar = viewBinding.progressBar
        commentListViewModel.showProgressBar.observe(viewLifecycleOwner) {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        parentEmptyView = viewBinding.parentEmptyView
        emptyDataView = viewBinding.viewEmpty
        // The 88 dp margin is converted to pixels for the current screen density.
        emptyDataView.setTopAndBottomMargin(BPViewUtil.getDpToPx(requireContext(), 88))
        emptyDataView.setEmptyText(getString(R.string.txt_comment_empty_data))
        // While the empty view shows, the sort header with the count is hidden, and the reverse
        // when data exists.
        commentListViewModel.isEmptyView.observe(viewLifecycleOwner) {
            parentEmptyView.visibility = if (it) View.VISIBLE else View.GONE
            emptyDataView.visibility = if (it) View.VISIBLE else View.GONE
            sortSectionBinding.root.visibility = if (it) View.GONE else View.VISIBLE
        }
        commentListViewModel.showToastMessage.observe(viewLifecycleOwner) {
            // Shows the message in the custom toast with empty strings and 0 for the other
            // arguments.
            BPViewUtil.showCustomToast(requireActivity(), "", it, "", 0)
        }

        return viewBinding.root
    }


    /**
     * This overload leaves cid at its current value.
     */
    fun setCommentFragmentData(bid: Int) {
        this.bid = bid
    }

    /**
     * Like the single-id overload, it only takes effect if called before onCreateView reads the
     * ids.
     */
    fun setCommentFragmentData(bid: Int, cid: Int) {
        this.bid = bid
        this.cid = cid
    }


}
