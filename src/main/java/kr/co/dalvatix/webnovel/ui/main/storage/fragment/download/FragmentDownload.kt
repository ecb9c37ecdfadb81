/*
 * Shows the user's downloaded books as a list with a filter selector, a total count, search and
 * edit entry points, and an empty-state view that can show recommendations or a network error. The
 * fragment creates a DownloadModel, passes it to a DownloadViewModel scoped to this fragment, and
 * then observes the view model's LiveData. Loads run in Dispatchers.IO coroutines, and their
 * results come back to the UI only through those observers. Picking a filter or sort value writes
 * into defaultSelectData and reloads the list. Pull-to-refresh and a RESULT_OK return from
 * StorageSubActivity both reset the selection before reloading.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.download

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentDownloadBinding
import kr.co.dalvatix.webnovel.ui.component.EmptyDataSuggestionView
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundSection
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalListener
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model.DownloadModel
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model.DownloadViewModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.StorageSubActivity
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentDownload : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentDownloadBinding? = null
    /**
     * Throws if read after onDestroyView nulls _binding and before the next onCreateView sets it
     * again.
     */
    private val viewBinding get() = _binding!!
    private val tag = javaClass.simpleName

    private lateinit var downloadModel: DownloadModel
    private lateinit var downloadViewModel: DownloadViewModel

    private lateinit var btnSearch: FrameLayout
    private lateinit var viewButtonSearch: ButtonRoundSection

    private lateinit var btnFilter: LinearLayoutCompat
    private lateinit var txtFilter: AppCompatTextView
    private lateinit var btnSort: LinearLayoutCompat
    private lateinit var txtSort: AppCompatTextView
    private lateinit var txtAllTypeCount: AppCompatTextView
    private lateinit var btnEdit: AppCompatTextView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: DownloadListAdapter
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Position of the item last reported by curPosition, so the list can scroll back to it when
     * the adapter is rebuilt.
     */
    private var currentPosition = 0

    private lateinit var emptyDataSuggestionView: EmptyDataSuggestionView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, because activity result launchers must be registered before the
        // fragment reaches STARTED. The callback uses downloadViewModel, which is only set in
        // onCreateView. It is reached only after a launch from the search or edit buttons, which
        // exist only once the view has been created.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                CoroutineScope(Dispatchers.IO).launch {
                    // The selection is reset before the list is fetched, so the reload after a
                    // search or edit uses the default filter and order.
                    downloadViewModel.setDefaultSelectData()
                    downloadViewModel.getDownloadBookDataList()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDownloadBinding.inflate(inflater, container, false)

        downloadModel = DownloadModel(requireContext())

        // ViewModelProvider(this) scopes the view model to the fragment, not the view. setModel
        // must run before any request that needs the model.
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        downloadViewModel.setModel(downloadModel)

        //검색
        btnSearch = viewBinding.btnSearch
        btnSearch.setOnClickListener {
            // Search is offered only when the current list has at least one book; a null or empty
            // list shows a toast instead.
            if (downloadViewModel.downloadBookData.value != null && downloadViewModel.downloadBookData.value?.size!! > 0) {
                val mIntent = Intent(requireContext(), StorageSubActivity::class.java)
                mIntent.putExtra("type", "search")
                mIntent.putExtra("search_type", "download")
                activityLauncher.launch(mIntent)
            } else {
                BPViewUtil.showCustomToast(requireActivity(), "", "검색할 작품이 없습니다.", "", 0)
            }
        }

        viewButtonSearch = viewBinding.viewButtonSearch
        viewButtonSearch.setLeftIcon(R.drawable.ic_list_search)
        viewButtonSearch.setVisibleRightIcon(false)
        viewButtonSearch.setButtonCaption(getString(R.string.text_search))

        btnFilter = viewBinding.btnFilter
        txtFilter = viewBinding.txtFilter

        btnSort = viewBinding.btnSort
        // The sort button is hidden, but its observer and dialog are still wired below, so sort
        // labels and order keep updating.
        btnSort.visibility = View.GONE
        txtSort = viewBinding.txtSort

        txtAllTypeCount = viewBinding.txtAllTypeCount

        //편집
        btnEdit = viewBinding.txtEdit
        btnEdit.setOnClickListener {
            // Uses the same non-empty check as search. Only the extras differ, which tell
            // StorageSubActivity to open in edit mode for downloads.
            if (downloadViewModel.downloadBookData.value != null && downloadViewModel.downloadBookData.value?.size!! > 0) {
                val mIntent = Intent(requireContext(), StorageSubActivity::class.java)
                mIntent.putExtra("type", "edit")
                mIntent.putExtra("edit_type", "download")
                activityLauncher.launch(mIntent)
            } else {
                BPViewUtil.showCustomToast(requireActivity(), "", "편집할 작품이 없습니다.", "", 0)
            }
        }

        //filter
        downloadViewModel.filterBoxData.observe(viewLifecycleOwner) { list ->
            for (i in 0 until list.size) {
                // The entry whose key matches the current ctType is marked selected and its title
                // labels the button. When no key matches, the label keeps its old text.
                if (list[i].key == downloadModel.defaultSelectData.ctType) {
                    list[i].isSelected = true
                    txtFilter.text = list[i].title
                }
            }
            // Each emission replaces the click listener, so the dialog always indexes into the
            // most recently delivered list.
            btnFilter.setOnClickListener {
                val mDialog = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(requireContext())
                    .setBottomModalDialogListener(object : BPBottomSelectModalListener {
                        override fun selectedPosition(position: Int) {
                            txtFilter.text = list[position].title
                            // Position comes from the dialog built on this same list, so
                            // list[position] refers to the row that was tapped.
                            downloadViewModel.defaultSelectData.ctType = list[position].key
                            getDownloadData()
                        }

                        override fun onClickCancelButton() {}
                    })
                    .setSelectBoxItem(list)
                    .create()
                if (!mDialog.isShowing) {
                    mDialog.show()
                }
            }
        }

        //sort
        downloadViewModel.sortBoxData.observe(viewLifecycleOwner) { list ->
            for (i in 0 until list.size) {
                if (list[i].key == downloadModel.defaultSelectData.order) {
                    list[i].isSelected = true
                    txtSort.text = list[i].title
                }
            }
            btnSort.setOnClickListener {
                val mDialog = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(requireContext())
                    .setBottomModalDialogListener(object : BPBottomSelectModalListener {
                        override fun selectedPosition(position: Int) {
                            txtSort.text = list[position].title
                            // Changes only the order key and then reloads; the current ctType
                            // filter stays as it is.
                            downloadViewModel.defaultSelectData.order = list[position].key
                            getDownloadData()
                        }

                        override fun onClickCancelButton() {}
                    })
                    .setSelectBoxItem(list)
                    .create()
                if (!mDialog.isShowing) {
                    mDialog.show()
                }
            }
        }

        //RecyclerView
        swipeRefreshLayout = viewBinding.swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(this)

        recyclerView = viewBinding.recyclerView
        BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        // 4 dp converted to pixels and added as bottom spacing under each row.
        val divider = BPViewUtil.getDpToPx(requireContext(), 4)
        recyclerView.addItemDecoration(RecyclerViewDecoration(0, divider, RecyclerViewDecoration.DIRECTION_BOTTOM))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy (content scrolling down the list) shows the jump-to-top button.
                // Any other dy, including 0 from a layout pass, hides it.
                if (dy > 0) {
                    if (viewBinding.fabUp.visibility != View.VISIBLE) {
                        viewBinding.fabUp.visibility = View.VISIBLE
                    }
                } else {
                    viewBinding.fabUp.visibility = View.GONE
                }
            }
        })
        // Jumps straight to the first row without animation and hides the button, since the user
        // is now at the top.
        viewBinding.fabUp.setOnClickListener { view ->
            recyclerView.scrollToPosition(0)
            view.visibility = View.GONE
        }

        //초기화
        downloadViewModel.setDefaultSelectData()

        //filter & sort 데이터는 개별 업데이트
        downloadViewModel.getFilterBoxData_2()
        downloadViewModel.getSortBoxData_2()

        //전정보를 가져온다.
        getDownloadData()

        // This observer is registered after the load has started. LiveData still delivers the
        // latest value once the view lifecycle is started, so no result is lost.
        downloadViewModel.downloadBookData.observe(viewLifecycleOwner) { downloadBookData ->
            if(downloadBookData.size > 0) {
                // A new adapter is built for each emission, and the saved position is restored so
                // the user does not lose their place.
                adapter = DownloadListAdapter()
                adapter.setDownloadBookData(downloadBookData, downloadViewModel)
                recyclerView.adapter = adapter

                recyclerView.scrollToPosition(currentPosition)
            }
        }

        //현재 클릭한 item 위치
        downloadViewModel.curPosition.observe(viewLifecycleOwner) {
                // A null position falls back to 0, the top of the list.
                curPosition -> currentPosition = curPosition ?: 0
        }

        //추천 데이터가 있다면
        downloadViewModel.downloadRecommendData.observe(viewLifecycleOwner) {
                recommendData ->
            txtAllTypeCount.text = "총 0종"
            recyclerView.visibility = View.GONE
            emptyDataSuggestionView.setEmptyViewData(getString(R.string.text_download_empty_data)
                ,recommendData.title!!
                , recommendData.data!!)
            emptyDataSuggestionView.visibility = View.VISIBLE
        }
        //네트워크 오류
        downloadViewModel.recommendDataFailed.observe(viewLifecycleOwner) {
                recommendDataFailed ->
            if(recommendDataFailed!!) {
                emptyDataSuggestionView.setEmptyViewDisconnectNetwork(getString(R.string.text_download_recommend_failed))
                recyclerView.visibility = View.INVISIBLE
                emptyDataSuggestionView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                emptyDataSuggestionView.visibility = View.GONE
            }
        }

        //보유작품 cnt
        txtAllTypeCount.text = "총 0종"
        downloadViewModel.totalBookCount.observe(viewLifecycleOwner) {
                totalBookCount ->
            val resString = getString(R.string.text_all_type_count)
            // Fills the resource's format placeholder with the count from the view model.
            val formattedString = String.format(resString, totalBookCount)
            txtAllTypeCount.text = formattedString
        }

        // Assigned after the observers above that use it. This works because observers tied to
        // viewLifecycleOwner only deliver once the view lifecycle is started, which happens after
        // onCreateView returns.
        emptyDataSuggestionView = viewBinding.emptyDataView

        return viewBinding.root
    }

    internal fun getDownloadData(){
        // Runs the fetch off the main thread; the results reach the UI through the LiveData
        // observers set up in onCreateView.
        CoroutineScope(Dispatchers.IO).launch {
            downloadViewModel.getDownloadBookDataList()
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself persists.
        _binding = null
        super.onDestroyView()
    }

    fun onViewClick() {
        // Does nothing when no view exists; otherwise it triggers whatever click listener the root
        // view has.
        _binding?.let {
            it.root.callOnClick()
        }
    }

    override fun onRefresh() {
        try {
            // Follows the same order as the first load: reset the selection, reload filter and
            // sort options, then fetch the list.
            downloadViewModel.setDefaultSelectData()
            downloadViewModel.getFilterBoxData_2()
            downloadViewModel.getSortBoxData_2()
            getDownloadData()
            // The spinner is stopped right away, without waiting for the IO load; new data shows
            // up later through the observers.
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        } catch (e: Exception) {

        }
    }
}
