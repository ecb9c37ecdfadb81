/*
 * Shows a paged genre list from GenreViewModel in a RecyclerView, with pull-to-refresh, next-page
 * loading at the list end, a scroll-to-top button, and overlays for a lost network, empty data and
 * loading. The host sets contentsType, genreType, listType and isCertificate before the view is
 * created, because onCreateView reads them to decide whether initView runs at all. initView wires
 * the views, observes the view model's LiveData and sends the first request. The page number lives
 * in the view model's request object: onResume, pull-to-refresh and reload reset it to 1, and
 * scrolling raises it.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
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
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.model.GenreModel
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.model.GenreViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class GenreFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var genreViewModel: GenreViewModel
    private lateinit var genreModel: GenreModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private val tag = javaClass.simpleName
    private var contentsType = "novel"
    private var genreType = "romance"
    private lateinit var disconnectedNetworkView: DisconnectedNetworkView
    private lateinit var emptyDataView: RecyclerViewEmptyDataView
    /**
     * Default is 2; initView sets it to 0 when listType is 1.
     */
    private var decorationStartPosition = 2
    private var listType :Int = 0
    private var isCertificate = false // 성인 대상 장르 리스트를 보여주기 전에 성인 인증 여부 체크
    private var _binding: FragmentGenreBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val viewBinding get() = _binding!!
    private lateinit var progressBar : BPProgressBar
    private lateinit var fabUp: FloatingActionButton

    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGenreBinding.inflate(inflater, container, false)
        genreViewModel = ViewModelProvider(this).get(GenreViewModel::class.java)
        genreModel = GenreModel(requireContext())
        genreViewModel.setModel(genreModel)
        // The "29plus" genre is set up only after setIsCertificate(true); otherwise the view is
        // returned without listeners, observers or a request.
        if (genreType != "29plus" || isCertificate) {
            initView()
        }
        return viewBinding.root
    }


    fun initView() {
        if (_binding == null) return
        if (listType == 1) decorationStartPosition = 0
        disconnectedNetworkView = viewBinding.viewDisconnectedNetwork
        disconnectedNetworkView.setDisconnectedView(getString(R.string.text_disconnected_network),
            object : DisconnectedViewButtonListener {
                override fun reloadButtonClick() {
                    // Same reset as onRefresh, sent from the disconnected view's reload button.
                    genreViewModel.requestGenreListData.page = 1
                    genreViewModel.getGenreListData(false)
                }
                override fun downloadButtonClick() {}
            })

        fabUp = viewBinding.fabUp

        swipeRefreshLayout = viewBinding.swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(this)

        val layoutManager = LinearLayoutManager(context)
        recyclerView = viewBinding.recyclerViewGenre
        BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    // Scroll Down
                    if (fabUp.visibility != View.VISIBLE) {
                        fabUp.visibility = View.VISIBLE
                    }
                } else {
                    // dy of 0 or less hides the button, so any upward scroll removes it.
                    fabUp.visibility = View.GONE
                }
            }
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                super.onScrollStateChanged(view, newState)
                val adapter = view.adapter
                if (adapter != null) {
                    // Read only after scrolling stops, so each fling asks for at most one page.
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // The next page is requested once scrolling has come to rest, the list cannot
                    // scroll further down, and the last item is fully visible.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!view.canScrollVertically(1)) {
                            if (lastVisibleItemPosition == adapter.itemCount - 1) {
                                // 마지막페이지
                                BPLogManager.e(tag, "last scroll page!!")
                                // With page 3 and total_page 5, nextPage is 4 and is requested. At
                                // page 5, nextPage is 6, which exceeds 5, so nothing is sent.
                                val nextPage = genreViewModel.requestGenreListData.page + 1
                                if (nextPage <= genreViewModel.listPagingInfoData.total_page) {
                                    genreViewModel.requestGenreListData.page = nextPage
                                    // This is the only call that passes true; every other request
                                    // starts again from page 1 with false.
                                    genreViewModel.getGenreListData(true)
                                }
                            }
                        }
                    }
                }
            }
        })

        // Each emission builds a new adapter and replaces the old one, so a full reload redraws
        // the whole list.
        genreViewModel.genreHomeListItemData.observe(
            viewLifecycleOwner
        ) { data ->
            val adapter = GenreRecyclerViewAdapter(genreViewModel)
            adapter.setGenreListItemData(data)
            recyclerView.adapter = adapter
        }

        genreViewModel.addGenreHomeListItemData.observe(
            viewLifecycleOwner,
        ) {
            // Redraws only what the current adapter already holds. It throws if this fires before
            // the observer above has set an adapter.
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        // Must come before the request so the request carries this fragment's contentsType and
        // genreType.
        genreViewModel.setDefaultRequestData(contentsType, genreType)
        genreViewModel.getGenreListData(false)

        // This observer and the isEmptyView observer both set the list's visibility, so the later
        // emission decides it.
        genreViewModel.isDisconnectedView.observe(viewLifecycleOwner) { isDisconnectedView ->
            recyclerView.visibility = if (isDisconnectedView) View.GONE else View.VISIBLE
            disconnectedNetworkView.visibility = if (isDisconnectedView) View.VISIBLE else View.GONE
        }

        emptyDataView = viewBinding.emptyListView
        emptyDataView.setEmptyText(getString(R.string.text_gift_storage_empty_data))
        genreViewModel.isEmptyView.observe(viewLifecycleOwner) { isEmptyView ->
            recyclerView.visibility = if (isEmptyView) View.GONE else View.VISIBLE
            emptyDataView.visibility = if (isEmptyView) View.VISIBLE else View.GONE
        }

        // The message is passed as the toast's body; the other text arguments are empty and the
        // last is 0.
        genreViewModel.showToastMessage.observe(viewLifecycleOwner, { message ->
            BPViewUtil.showCustomToast(requireActivity(), "", message, "", 0)
        })

        progressBar = viewBinding.progressBar
        genreViewModel.showProgressBar.observe(viewLifecycleOwner) {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        fabUp.setOnClickListener {
            // Jumps straight to the top without animation. It hides the button at once rather than
            // waiting for a scroll event.
            recyclerView.scrollToPosition(0)
            it.visibility = View.GONE
        }
    }

    /**
     * Read only in onCreateView, so calling it after the view exists has no effect until the view
     * is created again.
     */
    public fun setIsCertificate(isCertificate : Boolean) {
        this.isCertificate = isCertificate
    }

    /**
     * Like the setter above, these take effect on the next onCreateView.
     */
    public fun setGenreFragmentInitData(contentsType : String, genreType : String, listType : Int) {
        this.contentsType = contentsType
        this.genreType = genreType
        this.listType  = listType
    }

    public fun setGenreListType(listType : Int) {
        this.listType = listType
    }

    public fun getGenreType() : String {
        return genreType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes initView return early and makes viewBinding throw until the
        // view is inflated again.
        _binding = null
    }

    /**
     * Also called from onResume, so every return to this screen reloads from page 1.
     */
    override fun onRefresh() {
        // If initView was skipped, swipeRefreshLayout was never set and reading it throws. The
        // empty catch swallows that after the request has already been sent.
        try{
            genreViewModel.requestGenreListData.page = 1
            genreViewModel.getGenreListData(false)
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        } catch (e: Exception) {
        }
    }
}
