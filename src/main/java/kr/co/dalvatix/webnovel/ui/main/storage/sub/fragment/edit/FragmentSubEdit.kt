/*
 * A Fragment that shows one kind of editable list, lets the user select rows and deletes the
 * selection after a confirmation dialog. A caller picks the list kind with setEditType or
 * setDownloadEditType. onCreateView then binds the views, creates FragmentSubEditViewModel, starts
 * the matching load and observes the view model's LiveData. Row and select-all taps change
 * selection state inside the view model. The view model answers with changed row positions and a
 * selected total, which refresh the adapter and the delete button. Server lists load more pages as
 * the user scrolls; downloaded books and chapters are read by runner classes on the IO dispatcher.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentSubEditBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEditBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.EmptyDataSuggestionView
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model.DownloadModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download.DownloadChapterListAdapter
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download.model.DownloadChapterModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model.FragmentSubEditModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model.FragmentSubEditViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Also acts as the pull-to-refresh listener, so onRefresh reloads whichever list kind is active.
 */
class FragmentSubEdit : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentSubEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws a NullPointerException.
     */
    private val viewBinding get() = _binding!!

    lateinit var fragmentSubEditViewModel: FragmentSubEditViewModel
    private lateinit var fragmentSubEditModel: FragmentSubEditModel
    private lateinit var adapter: SubEditListAdapter
    private lateinit var downloadChapterAdapter: DownloadChapterListAdapter

    /**
     * Compared against EditListType constants everywhere: in the select-all handler, the scroll
     * pager, the delete dialog choice, the load branch and onRefresh.
     */
    internal var editType = EditListType.TYPE_EDIT_RECENT
    private val tag = javaClass.simpleName
    private var contentsType = ""
    /**
     * Together with contentsType, filled only by setDownloadEditType, and passed to
     * setDefaultSelectData for the chapter list, both on creation and on refresh.
     */
    private var bid = 0

    private lateinit var emptyDataSuggestionView: EmptyDataSuggestionView
    private lateinit var disconnectedNetworkView: DisconnectedNetworkView

    private lateinit var progressBar: BPProgressBar

    private lateinit var recyclerView: RecyclerView
    private lateinit var txtCheckCount: AppCompatTextView
    private lateinit var btnSort: FrameLayout
    private lateinit var btnDelete: FrameLayout
    private lateinit var txtBtnDelete: AppCompatTextView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var sectionEditViewBinding: LayoutSectionEditBinding
    private lateinit var layoutAllCheck: LinearLayoutCompat
    internal lateinit var btnCheckBox: AppCompatImageView // 전체선택 체크박스

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSubEditBinding.inflate(inflater, container, false)

        fragmentSubEditModel = FragmentSubEditModel(requireContext())

        // Scoped to this fragment, so the view model and its viewModelScope outlive view
        // recreation and end when the fragment is destroyed.
        fragmentSubEditViewModel = ViewModelProvider(this)[FragmentSubEditViewModel::class.java]
        fragmentSubEditViewModel.setModel(fragmentSubEditModel)

        sectionEditViewBinding = viewBinding.sectionEdit
        layoutAllCheck = sectionEditViewBinding.layoutAllChoice
        btnCheckBox = sectionEditViewBinding.checkAll

        // Tapping anywhere on the row forwards to the checkbox, so both paths run the same toggle
        // logic.
        layoutAllCheck.setOnClickListener {
            btnCheckBox.callOnClick()
        }

        // Flips the box's selected state and pushes the new value to the view model method for the
        // current list kind. Other code calls callOnClick on this box to clear a select-all, so
        // that the view model is updated along with the icon.
        btnCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected

            when(editType) {
                EditListType.TYPE_EDIT_DOWNLOAD -> { // 내 서재
                    fragmentSubEditViewModel.setDownloadBookAllCheck(it.isSelected)
                }
                EditListType.TYPE_EDIT_DOWNLOAD_CHAPTER -> {
                    // 내 서재 회차정보
                    fragmentSubEditViewModel.setDownloadChapterAllCheck(it.isSelected)
                }
                else -> {
                    fragmentSubEditViewModel.setAllCheck(it.isSelected)
                }
            }
        }

        txtCheckCount = sectionEditViewBinding.txtCheckCount
        // 작품정렬 버튼
        btnSort = sectionEditViewBinding.btnSort

        swipeRefreshLayout = viewBinding.swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(this)

        recyclerView = viewBinding.recyclerView
        // Pull-to-refresh stays enabled only while scrollY is 0.
        BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        val margin = BPViewUtil.getDpToPx(requireContext(), 4)
        // An empty adapter is created up front so the scroll listener and the row-change observer
        // can read adapter before the first list arrives; the observers later replace it.
        adapter = SubEditListAdapter()
        recyclerView.addItemDecoration(RecyclerViewDecoration(0,margin, RecyclerViewDecoration.DIRECTION_BOTTOM))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the server-backed kinds page; the download kinds are loaded whole from the
                // device.
                if(editType == EditListType.TYPE_EDIT_RECENT || editType == EditListType.TYPE_EDIT_FAVORITE || editType == EditListType.TYPE_EDIT_PURCHASE) {
                    val lastCompletePosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // Index of the last row. For example, with 20 rows this is 19, and a load
                    // fires only when position 19 is fully visible and the list cannot scroll
                    // further down.
                    val adapterTotalCount = adapter.itemCount - 1
                    // The check runs once scrolling comes to rest, and only if the list cannot
                    // scroll further down and the last item is fully visible.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //Do pagination.. i.e. fetch new data
                        if (!recyclerView.canScrollVertically(1) && lastCompletePosition == adapterTotalCount) {
                            BPLogManager.e(tag, "last scroll page!!")
                            // Example: on page 2 with total_page 3, page 3 is requested and
                            // appended (the true flag). On page 3, the next page would be 4, which
                            // is greater than 3, so nothing is requested.
                            val nextPage =
                                fragmentSubEditViewModel.requestEditListData.page + 1
                            if (nextPage <= fragmentSubEditViewModel.listPagingInfoData.total_page) {
                                fragmentSubEditViewModel.requestEditListData.page = nextPage
                                fragmentSubEditViewModel.getEditListData(true)
                                // A select-all made before the append would not cover the new
                                // rows, so it is turned off through callOnClick, which also calls
                                // setAllCheck(false).
                                if(btnCheckBox.isSelected) {
                                    btnCheckBox.callOnClick()
                                }
                            }
                        }
                    }
                }
            }
        })

        emptyDataSuggestionView = viewBinding.emptyDataView
        emptyDataSuggestionView.setEmptyViewDisconnectNetwork(getString(R.string.txt_edit_not_item))
        disconnectedNetworkView = viewBinding.disconnectedView
        disconnectedNetworkView.setDisconnectedView(
            getString(R.string.text_disconnected_network),
            object : DisconnectedViewButtonListener {
                override fun downloadButtonClick() {
                }

                // Retries by asking the view model for the server list from its current request
                // data.
                override fun reloadButtonClick() {
                    //reload
                    fragmentSubEditViewModel.getEditListData(false)
                }
            })

        btnDelete = viewBinding.btnDelete
        btnDelete.visibility = View.GONE
        txtBtnDelete = viewBinding.txtBtnDelete
        btnDelete.setOnClickListener {
            // Purchased works get their own dialog text and SingleDeleteModalListener; every other
            // kind uses TypedDeleteModalListener. Both listeners receive this fragment and the
            // count shown is the view model's current selected total.
            if(editType == EditListType.TYPE_EDIT_PURCHASE) { // 구매작품
                val content = String.format(
                    getString(R.string.modal_contents_purchase_delete)
                    , fragmentSubEditViewModel.totalSelectCount.value
                )
                BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext())
                    .setImage(null)
                    .setTitle(getString(R.string.modal_title_purchase_delete))
                    .setContents(content)
                    .setBtnDoneCaption(getString(R.string.caption_button_ok))
                    .setBtnCancelCaption("")
                    .setBtnCloseCaption(getString(R.string.title_cancel))
                    .setBottomModalDialogListener(SingleDeleteModalListener(this@FragmentSubEdit))
                    .create().show()
            } else {
                val content = String.format(
                    getString(R.string.modal_contents_delete)
                    , fragmentSubEditViewModel.totalSelectCount.value
                )
                BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext())
                    .setImage(null)
                    .setTitle(getString(R.string.modal_title_delete))
                    .setContents(content)
                    .setBtnDoneCaption(getString(R.string.caption_button_ok))
                    .setBtnCancelCaption("")
                    .setBtnCloseCaption(getString(R.string.title_cancel))
                    .setBottomModalDialogListener(TypedDeleteModalListener(this@FragmentSubEdit))
                    .create().show()
            }
        }

        // editType must already be set through setEditType or setDownloadEditType before the view
        // is created, because this branch runs once per onCreateView; if neither was called, the
        // default TYPE_EDIT_RECENT (0) is used. Types 0 to 2 load a paged server list, 3 loads
        // downloaded books and 4 loads downloaded chapters for contentsType and bid.
        when(editType) {
            EditListType.TYPE_EDIT_RECENT, EditListType.TYPE_EDIT_FAVORITE, EditListType.TYPE_EDIT_PURCHASE -> {
                btnSort.visibility = View.GONE
                // The request data is reset and then set for this edit type before the first,
                // non-appending load.
                fragmentSubEditViewModel.setDefaultRequestData("")
                fragmentSubEditViewModel.setEditRequestData(editType)
                fragmentSubEditViewModel.getEditListData(false)

                fragmentSubEditViewModel.editListItemData.observe(viewLifecycleOwner) {
                    if(it.size > 0) {
                        btnCheckBox.visibility = View.VISIBLE // 전체선택
                        // Each new list builds a fresh adapter and stores it in the field, so
                        // itemChangeNotifyList always notifies the adapter that is attached.
                        adapter = SubEditListAdapter()
                        adapter.setEditType(editType)
                        adapter.setEditListItemData(fragmentSubEditViewModel, it)
                        recyclerView.adapter = adapter
                        recyclerView.visibility = View.VISIBLE
                        emptyDataSuggestionView.visibility = View.GONE
                        // Recomputes the selected total for the new rows; the totalSelectCount
                        // observer then shows or hides the delete button.
                        fragmentSubEditViewModel.getCheckCount()
                    } else {
                        recyclerView.visibility = View.GONE
                        emptyDataSuggestionView.visibility = View.VISIBLE
                        // With no rows, an active select-all is cleared through the view model
                        // before the header and delete button are reset to their zero state.
                        if(btnCheckBox.isSelected) {
                            btnCheckBox.callOnClick()
                        }
                        btnCheckBox.visibility = View.GONE
                        txtCheckCount.text = "전체 선택"
                        btnDelete.visibility = View.GONE
                        txtBtnDelete.text = "0개 작품 삭제하기"
                    }
                }
            }
            EditListType.TYPE_EDIT_DOWNLOAD -> { // 내 서재
                btnSort.visibility = View.GONE
                // A new DownloadModel is handed over before the selection reset and the load, the
                // same order onRefresh uses.
                fragmentSubEditViewModel.setDownloadBookModel(
                    DownloadModel(requireContext())
                )
                fragmentSubEditViewModel.setDefaultSelectBookData()
                getDownloadBookListData()

                fragmentSubEditViewModel.downloadBookListData.observe(viewLifecycleOwner) {
                    // The progress bar is hidden when a result arrives, whether the list is empty
                    // or not.
                    progressBar.visibility = View.GONE
                    if(it.size > 0) {
                        btnCheckBox.visibility = View.VISIBLE
                        adapter = SubEditListAdapter()
                        adapter.setEditType(editType)
                        adapter.setEditDownloadListItemData(fragmentSubEditViewModel, it)
                        recyclerView.adapter = adapter
                        recyclerView.visibility = View.VISIBLE
                        emptyDataSuggestionView.visibility = View.GONE
                        fragmentSubEditViewModel.getDownloadBookCheckCount()
                    } else {
                        recyclerView.visibility = View.GONE
                        emptyDataSuggestionView.visibility = View.VISIBLE
                        if(btnCheckBox.isSelected) {
                            btnCheckBox.callOnClick()
                        }
                        btnCheckBox.visibility = View.GONE
                        txtCheckCount.text = "전체 선택"
                        btnDelete.visibility = View.GONE
                        txtBtnDelete.text = "0개 작품 삭제하기"
                    }
                }
            }
            EditListType.TYPE_EDIT_DOWNLOAD_CHAPTER -> { // 내 서재 회차정보
                btnSort.visibility = View.GONE
                fragmentSubEditViewModel.setDownloadChapterModel(
                    DownloadChapterModel(requireContext())
                )
                fragmentSubEditViewModel.setDefaultSelectData(contentsType, bid)
                getDownloadChapterListData()

                fragmentSubEditViewModel.downloadChapterListData.observe(viewLifecycleOwner){
                    progressBar.visibility = View.GONE
                    if(it.size > 0) {
                        btnCheckBox.visibility = View.VISIBLE
                        // Chapters use DownloadChapterListAdapter rather than SubEditListAdapter.
                        // For that reason itemDownloadNotifyList sends chapter row changes to
                        // downloadChapterAdapter.
                        downloadChapterAdapter = DownloadChapterListAdapter()
                        downloadChapterAdapter.setDownloadChapterListData(it, true, fragmentSubEditViewModel)
                        recyclerView.adapter = downloadChapterAdapter
                        recyclerView.visibility = View.VISIBLE
                        emptyDataSuggestionView.visibility = View.GONE
                        fragmentSubEditViewModel.getDownloadChapterCheckCount()
                    } else {
                        recyclerView.visibility = View.GONE
                        emptyDataSuggestionView.visibility = View.VISIBLE
                        if(btnCheckBox.isSelected) {
                            btnCheckBox.callOnClick()
                        }
                        btnCheckBox.visibility = View.GONE
                        txtCheckCount.text = "전체 선택"
                        btnDelete.visibility = View.GONE
                        txtBtnDelete.text = "0개 작품 삭제하기"
                    }
                }
            }
        }

        // These observers are registered for every list kind, after the kind-specific ones above.
        fragmentSubEditViewModel.apply {
            addEditListItemData.observe(viewLifecycleOwner) {
                // Fires after a further page has been added to the data, and redraws the whole
                // attached adapter. The adapter must already be set, which happens when the first
                // non-empty list arrives.
                recyclerView.adapter!!.notifyDataSetChanged()
            }

            // Receives the position of one toggled row, redraws only that row and recounts the
            // selection.
            itemChangeNotifyList.observe(viewLifecycleOwner) {
                adapter.notifyItemChanged(it)
                getCheckCount()
            }

            itemDownloadNotifyList.observe(viewLifecycleOwner) {
                // Book rows live in the SubEditListAdapter field and every other kind here is
                // treated as chapters, so the position and the recount go to the matching adapter.
                if(editType == EditListType.TYPE_EDIT_DOWNLOAD) {
                    adapter.notifyItemChanged(it)
                    getDownloadBookCheckCount()
                } else {
                    downloadChapterAdapter.notifyItemChanged(it)
                    fragmentSubEditViewModel.getDownloadChapterCheckCount()
                }
            }

            // When the view model signals a chapter refresh, the list is read again on IO. The
            // delete button and header label are reset right away, before the new list arrives.
            refreshDownloadChapterData.observe(viewLifecycleOwner) {
                this@FragmentSubEdit.getDownloadChapterListData()
                btnDelete.visibility = View.GONE
                txtCheckCount.text = "전체 선택"
            }

            refreshDownloadBookData.observe(viewLifecycleOwner) {
                this@FragmentSubEdit.getDownloadBookListData()
                btnDelete.visibility = View.GONE
                txtCheckCount.text = "전체 선택"
            }

            // Mirrors the empty-list branch of the loaders: it clears any select-all through the
            // view model and resets the header and delete button text. When the view is not empty,
            // it only swaps visibility.
            isEmptyView.observe(viewLifecycleOwner) {
                emptyDataSuggestionView.visibility = if(it) View.VISIBLE else View.GONE
                recyclerView.visibility = if(it) View.GONE else View.VISIBLE
                if(it) {
                    if(btnCheckBox.isSelected) {
                        btnCheckBox.callOnClick()
                    }
                    btnCheckBox.visibility = View.GONE
                    txtCheckCount.text = "전체 선택"
                    btnDelete.visibility = View.GONE
                    txtBtnDelete.text = "0개 작품 삭제하기"
                }
            }
            // Only toggles the offline view against the list; the empty view is left as it was.
            isDisConnectView.observe(viewLifecycleOwner) {
                disconnectedNetworkView.visibility = if(it) View.VISIBLE else View.GONE
                recyclerView.visibility = if(it) View.GONE else View.VISIBLE
            }
        }

        progressBar = viewBinding.progressBar
        // Driven by the view model, in addition to the loaders' own hiding of the bar when data
        // arrives.
        fragmentSubEditViewModel.showProgressBar.observe(viewLifecycleOwner) {
            progressBar.visibility = if(it) View.VISIBLE else View.GONE
        }

        txtCheckCount.text = "전체 선택"
        // Example: a total of 3 shows the delete button with txt_btn_edit formatted with 3; a
        // total of 0 or less hides it.
        fragmentSubEditViewModel.totalSelectCount.observe(viewLifecycleOwner) {
            if(it > 0) {
                btnDelete.visibility = View.VISIBLE
                val text = String.format(getString(R.string.txt_btn_edit), it)
                txtBtnDelete.text = text
            } else {
                btnDelete.visibility = View.GONE
            }
        }

        // Messages come from the view model; the empty title and extra argument are passed through
        // unchanged.
        fragmentSubEditViewModel.showToastMessage.observe(viewLifecycleOwner) {
            BPViewUtil.showCustomToast(requireActivity(), "", it, "", Toast.LENGTH_SHORT)
        }
        
        return viewBinding.root

    }

    override fun onDestroyView() {
        // Drops the binding before the view is torn down, so the fragment holds no views while it
        // has no view.
        _binding = null
        super.onDestroyView()
    }

    fun setEditType(type: Int) {
        editType = type
    }

    /**
     * Stores the chapter-list key (contentType, bid) along with the type; it is read when the view
     * is created and again on every refresh.
     */
    fun setDownloadEditType(type: Int, contentType: String, bid: Int) {
        editType = type
        contentsType = contentType
        this.bid = bid
    }

    private fun getDownloadChapterListData() {
        try {
            // The runner does its work on Dispatchers.IO inside the view model's scope, so a load
            // keeps going across view recreation. The catch only covers exceptions thrown while
            // launching.
            fragmentSubEditViewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    DownloadChapterListDataRunner(this@FragmentSubEdit).run()
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun getDownloadBookListData() {
        try {
            fragmentSubEditViewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    DownloadBookListDataRunner(this@FragmentSubEdit).run()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Download kinds rebuild their model, reset selection and reload from the device. Server kinds
     * restart at page 1 with a non-appending load.
     */
    override fun onRefresh() {
        if(editType == EditListType.TYPE_EDIT_DOWNLOAD) {
            btnSort.visibility = View.GONE
            fragmentSubEditViewModel.setDownloadBookModel(
                DownloadModel(requireContext())
            )
            fragmentSubEditViewModel.setDefaultSelectBookData()
            getDownloadBookListData()
        } else if(editType == EditListType.TYPE_EDIT_DOWNLOAD_CHAPTER) {
            btnSort.visibility = View.GONE
            fragmentSubEditViewModel.setDownloadChapterModel(
                DownloadChapterModel(requireContext())
            )
            fragmentSubEditViewModel.setDefaultSelectData(contentsType, bid)
            getDownloadChapterListData()
        } else {
            fragmentSubEditViewModel.requestEditListData.page = 1
            fragmentSubEditViewModel.getEditListData(false)
            // Resets only the box's look; unlike callOnClick, this does not call setAllCheck.
            btnCheckBox.isSelected = false
        }
        // The pull spinner is stopped at once; load progress is shown by progressBar instead.
        if(swipeRefreshLayout.isRefreshing){
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
