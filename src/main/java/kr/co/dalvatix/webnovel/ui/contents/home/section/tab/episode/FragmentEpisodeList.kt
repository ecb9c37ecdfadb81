/*
 * Shows one book's chapter list as pages and loads the next page when the user scrolls to the
 * bottom. The host passes bid, isEpub and isFirst before the view is built, and these three values
 * survive recreation through the saved-state bundle. onCreateView creates the view model and a
 * fresh model, wires the header controls (viewed-only switch, sort buttons, choice-buy) and pushes
 * the default request. It then observes the view model's LiveData to rebuild or extend the
 * adapter, scroll, open the viewer and toggle the empty view, progress bar, toast and
 * device-registration modal. A RESULT_OK return from the viewer makes the host
 * ContentsHomeActivity refresh.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentEpisodeListBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionChapterTitleBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDismissListener
import kr.co.dalvatix.webnovel.ui.contents.home.ContentsHomeActivity
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListModel
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel
import kr.co.dalvatix.webnovel.ui.contents.sub.choice.ChoiceBuyChapterActivity
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentEpisodeList : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; viewBinding throws if read outside
     * that window.
     */
    private var _binding: FragmentEpisodeListBinding? = null

    private val tag: String = javaClass.simpleName

    private var episodeListModel: EpisodeListModel? = null
    /**
     * Null until onCreateView runs, so the public methods below do nothing before the view exists.
     */
    internal var episodeListViewModel: EpisodeListViewModel? = null

    /**
     * These three fields start at their defaults and are read only in onCreateView, so
     * setEpisodeFragmentData must run before the view is created to shape the first request.
     */
    private var bid: Int = 0
    private var isEpub: Boolean = false
    private var isFirst: Boolean = false
    private var recyclerView: RecyclerView? = null

    private lateinit var titleSectionBinding: LayoutSectionChapterTitleBinding
    private lateinit var layoutComplete: LinearLayoutCompat
    private lateinit var btnOpenChapter: SwitchCompat
    private lateinit var btnChoiceBuy: FrameLayout
    private lateinit var btnSortFirst: FrameLayout
    private lateinit var btnSortRecent: FrameLayout
    private lateinit var emptyDataView: RecyclerViewEmptyDataView
    private lateinit var progressBar: BPProgressBar

    private lateinit var activityLauncher : ActivityResultLauncher<Intent>

    private var adapter: EpisodeListAdapter? = null

    /**
     * Set by moveLastChapterIndex; when moveLastChapter later emits true, the adapter maps this
     * cid to a row index to scroll to.
     */
    private var lastViewCid: Int = 0

    private val viewBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Each read uses the current field as its fallback, so a missing key keeps whatever
            // value the field already holds.
            bid = savedInstanceState.getInt("bid", bid)
            isEpub = savedInstanceState.getBoolean("isEpub", isEpub)
            isFirst = savedInstanceState.getBoolean("isFirst", isFirst)
        }
        // The launcher is registered in onCreate, as the Activity Result API requires. The result
        // callback casts the host to ContentsHomeActivity, so hosting this fragment in any other
        // activity fails when a result arrives.
        activityLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (requireActivity() as ContentsHomeActivity).onRefresh()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putInt("bid", bid)
        outState.putBoolean("isEpub", isEpub)
        outState.putBoolean("isFirst", isFirst)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEpisodeListBinding.inflate(inflater, container, false)

        // The view model is scoped to this fragment, but every onCreateView hands it a new
        // EpisodeListModel built from the current context.
        episodeListViewModel = ViewModelProvider(this)[EpisodeListViewModel::class.java]

        if (episodeListViewModel == null) {
            return viewBinding.root
        }

        episodeListModel = EpisodeListModel(requireContext()).apply {
            episodeListViewModel?.setModel(this)
        }

        titleSectionBinding = viewBinding.layoutTitle
        layoutComplete = titleSectionBinding.layoutComplete
        btnOpenChapter = titleSectionBinding.switchOpenChapter

        btnChoiceBuy = titleSectionBinding.btnChoiceBuy

        btnSortFirst = titleSectionBinding.btnSortFirst
        btnSortRecent = titleSectionBinding.btnSortRecent

        // The completion or viewed-only toggle row is shown only for non-epub books.
        if (isEpub) {
            titleSectionBinding.layoutComplete.visibility = View.GONE
        } else {
            titleSectionBinding.layoutComplete.visibility = View.VISIBLE
        }

        recyclerView = viewBinding.recyclerView
        if (recyclerView != null) {
            recyclerView!!.setHasFixedSize(true)

            val manager = LinearLayoutManager(requireContext())
            recyclerView!!.layoutManager = manager

            // Adds 4dp of spacing below each chapter row.
            recyclerView!!.addItemDecoration(RecyclerViewDecoration(0, BPViewUtil.getDpToPx(requireContext(), 4), RecyclerViewDecoration.DIRECTION_BOTTOM))

            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (recyclerView.adapter != null) {

                        val findLastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
                        val itemCount = recyclerView.adapter!!.itemCount - 1

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (!recyclerView.canScrollVertically(1)) {
                                // Loads the next page only when scrolling has stopped, the list
                                // cannot scroll further down, and the last fully visible row is
                                // the last item. itemCount here is the last index, so 20 rows
                                // gives 19.
                                if (findLastCompletelyVisibleItemPosition == itemCount) {
                                    BPLogManager.e(tag,"last scroll page!!")

                                    // Example: page 3 with total_page 5 requests page 4 through
                                    // getChapterListData(true). At page 5 of 5, nextPage becomes 6
                                    // and no request is sent.
                                    val nextPage = episodeListViewModel?.requestChapterListData!!.page + 1
                                    val totalPage = episodeListViewModel?.listPagingInfoData!!.total_page

                                    if (nextPage <= totalPage) {
                                        episodeListViewModel?.requestChapterListData!!.page = nextPage
                                        episodeListViewModel?.getChapterListData(true)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }

        // Touches on the header are forwarded to the list and consumed by returning true, so
        // dragging the header scrolls the chapters.
        titleSectionBinding.root.setOnTouchListener{ _, event ->
            recyclerView?.onTouchEvent(event)
            true
        }

        // Flipping the row's selected state and copying it to the switch fires the switch's
        // checked listener below whenever the value actually changes.
        layoutComplete.setOnClickListener {
            it.isSelected = !it.isSelected

            btnOpenChapter.isChecked = it.isSelected
        }

        // With an adapter, this clears the rows, stores the viewed-only flag in the request and
        // reloads with false. Without an adapter, nothing is requested and only the empty view is
        // shown. emptyDataView is assigned later in onCreateView, so this listener works only for
        // changes after setup finishes.
        btnOpenChapter.setOnCheckedChangeListener { _, isChecked ->

            val adapter = adapter
            var isClearAdapter = if (adapter == null) {
                null
            } else {
                adapter.chapterListItemData.clear()
                adapter.notifyDataSetChanged()

                btnOpenChapter.isSelected = isChecked

                episodeListViewModel?.requestChapterListData!!.viewonly = isChecked

                episodeListViewModel?.getChapterListData( false)
            }

            if (isClearAdapter == null) {
                emptyDataView.visibility = View.VISIBLE
            }
        }

        btnChoiceBuy.setOnClickListener {
            val intent = Intent(requireActivity(), ChoiceBuyChapterActivity::class.java)
            startActivity(intent)
        }

        // Sets the initial highlight from isFirst. The sort observer then keeps exactly one button
        // selected: "asc" selects first, and any other value selects recent.
        if (isFirst) {
            btnSortFirst.isSelected = true
        } else {
            btnSortRecent.isSelected = true
        }

        episodeListViewModel?.sort!!.observe(viewLifecycleOwner) { sort ->
            if (sort == "asc") {
                btnSortFirst.isSelected = true
                btnSortRecent.isSelected = false
            } else {
                btnSortFirst.isSelected = false
                btnSortRecent.isSelected = true
            }
        }

        btnSortFirst.setOnClickListener {
            // A tap on the already-selected order is ignored, so repeated taps do not trigger a
            // new sort.
            if (!btnSortFirst.isSelected) {
                episodeListViewModel?.setSort("asc")
            }
        }

        btnSortRecent.setOnClickListener{
            if (!btnSortRecent.isSelected) {
                episodeListViewModel?.setSort("desc")
            }
        }

        //최초 진입시
        episodeListViewModel?.setDefaultRequestData(bid = bid, isEpub = isEpub, isFirst = isFirst)

        // Each emission replaces the whole list with a new adapter. That adapter reference is the
        // one used by the viewed-only switch and by moveLastChapter.
        episodeListViewModel?.chapterListData!!.observe(viewLifecycleOwner) { data ->
            adapter = EpisodeListAdapter()

            adapter?.let {
                it.setChapterListItemData(episodeListViewModel!!, data)

                recyclerView!!.adapter = it
                recyclerView!!.adapter?.notifyDataSetChanged()
            }

        }

        // Page appends only notify the existing adapter. This relies on chapterListData having
        // attached an adapter first.
        episodeListViewModel?.addChapterListItemData!!.observe(viewLifecycleOwner) {
            recyclerView!!.adapter!!.notifyDataSetChanged()
        }

        episodeListViewModel?.moveLastChapter!!.observe(viewLifecycleOwner) { data ->
            if (data) {

                adapter?.let {
                    // getCidIndex turns the remembered cid into the position to scroll to.
                    recyclerView!!.scrollToPosition(it.getCidIndex(lastViewCid))
                }

            }
        }

        // 화 클릭시 뷰어 이동.
        episodeListViewModel?.moveViewer!!.observe(viewLifecycleOwner) {

            // The shared launcher is passed along so the viewer's result reaches the callback
            // registered in onCreate.
            ViewLinkManager.moveViewer(
                context = requireContext(),
                c_type = it.ct_type,
                bid = it.bid,
                cid = it.cid,
                e_pid = it.epid,
                activityLauncher
            )
        }

        emptyDataView = viewBinding.viewEmpty
        // Applies 88dp top and bottom margins to the empty view.
        emptyDataView.setTopAndBottomMargin(BPViewUtil.getDpToPx(requireContext(), 88))
        emptyDataView.setEmptyText(getString(R.string.txt_chapter_list_empty_data))

        episodeListViewModel?.isEmptyView!!.observe(viewLifecycleOwner) { isEmpty ->
            if (btnOpenChapter.isSelected) {
                emptyDataView.setEmptyText(getString(R.string.txt_chapter_list_empty_is_my_view))
            }

            emptyDataView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }

        progressBar = viewBinding.progressBar
        episodeListViewModel?.showProgressBar!!.observe(viewLifecycleOwner) {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        episodeListViewModel?.showToastMessage!!.observe(viewLifecycleOwner) {
            BPViewUtil.showCustomToast(requireActivity(), "", it, "", 0)
        }

        episodeListViewModel?.showDeviceGuideBottomModal!!.observe(viewLifecycleOwner) { data ->
            try {
                // Builds a bottom modal each time the device-guide event fires. The done button
                // opens device management, while close and dismiss both reload the list from the
                // current request with false.
                BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext())
                    .setImage(null)
                    .setTitle(getString(R.string.modal_title_device_reg_guide))
                    .setContents(getString(R.string.modal_contents_device_reg))
                    .setBtnDoneCaption(getString(R.string.modal_button_caption_device_reg_deon))
                    .setBtnCloseCaption(getString(R.string.title_btn_cancel))
                    .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                        override fun onClickDoneButton() {
                            ViewLinkManager.moveDeviceManagerActivity(requireContext())
                        }

                        override fun onClickCloseButton() {
                            episodeListViewModel?.getChapterListData(false)
                        }

                        override fun onClickCancelButton() {
                        }
                    })
                    .setBottomModalDialogDismissListener(object : BPBottomModalDismissListener {
                        override fun onDismiss() {
                            episodeListViewModel?.getChapterListData(false)
                        }
                    })
                    .create().show()
            } catch (ex: Exception) {
            }
        }

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers tied to viewLifecycleOwner stop at this point too, so none of them touch the
        // cleared binding.
        _binding = null
    }

    /**
     * The values are also saved in onSaveInstanceState, so they survive recreation without being
     * passed again.
     */
    fun setEpisodeFragmentData(bid: Int, isEpub: Boolean, isFirst: Boolean) {
        this.bid = bid
        this.isEpub = isEpub
        this.isFirst = isFirst
    }

    /**
     * Does nothing before the view model exists. Otherwise it remembers the cid and asks the view
     * model to load around it, and the scroll happens when moveLastChapter emits true.
     */
    fun moveLastChapterIndex(lastViewCid: Int) {
        episodeListViewModel?.let {
            this.lastViewCid = lastViewCid
            it.getLastMoveChapterListData(isAdd = false, lastCid = lastViewCid)
        }
    }

    fun setNestedScrollEnable(isOn: Boolean) {
        recyclerView?.callOnClick()
    }
}
