/*
 * Shows a paged, sortable list of BookItemData in a RecyclerView inside a SwipeRefreshLayout,
 * backed by FavoriteViewModel with a FavoriteModel handed to it. onCreateView wires the views,
 * sends the first request and subscribes to the view model's LiveData; those observers then drive
 * the list adapter, the total count, the sort box, the empty-suggestion view, the offline view,
 * the progress bar and toasts. Every reload goes through getFavoriteListData: true is passed only
 * after the paging path advances requestFavoriteListData.page, and false is passed for reloads. An
 * edit screen is started through an ActivityResultLauncher, and a RESULT_OK result triggers a
 * fresh request.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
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
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.storage.StorageRecommentData
import kr.co.dalvatix.webnovel.databinding.FragmentFavoriteBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.EmptyDataSuggestionView
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalListener
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model.FavoriteModel
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model.FavoriteViewModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.StorageSubActivity
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentFavorite : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    private var _binding: FragmentFavoriteBinding? = null

    /**
     * Non-null view of _binding. It throws if read before onCreateView or after onDestroyView, so
     * only code that runs while the view exists may use it.
     */
    private val viewBinding get() = _binding!!

    /**
     * Assigned in onCreateView, not onCreate. The activity-result callback registered in onCreate
     * also depends on it.
     */
    lateinit var favoriteViewModel: FavoriteViewModel
    private lateinit var favoriteModel: FavoriteModel

    private lateinit var progressBar: BPProgressBar
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private lateinit var emptyDataSuggestionView: EmptyDataSuggestionView
    private lateinit var disconnectedNetworkView: DisconnectedNetworkView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView

    private lateinit var btnSort: LinearLayoutCompat
    lateinit var txtSort: AppCompatTextView
    private lateinit var txtAllTypeCount : AppCompatTextView
    private lateinit var btnEdit : AppCompatTextView

    /**
     * Shadows Fragment.getTag() inside this class. It is used only as the log tag.
     */
    private val tag = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration has to happen while the fragment is being created, which is why it is here
        // and not in onCreateView. A RESULT_OK from the edit screen resets the request data and
        // reloads the list from scratch; any other result code is ignored.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                favoriteViewModel.setDefaultRequestData("")
                favoriteViewModel.getFavoriteListData(false)
            }
        }
    }//end of onCreate()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoriteBinding.inflate(inflater, container, false)

        // The view model is scoped to the fragment and outlives a recreated view. A new
        // FavoriteModel is still built and attached on every onCreateView.
        favoriteViewModel = ViewModelProvider(this)[FavoriteViewModel::class.java]
        favoriteModel = FavoriteModel(requireContext())
        favoriteViewModel.setModel(favoriteModel)

        btnSort = viewBinding.btnSort
        txtSort = viewBinding.txtSort
        txtAllTypeCount = viewBinding.txtAllTypeCount

        //편집 클릭.
        btnEdit = viewBinding.txtEdit
        btnEdit.setOnClickListener {
            // A list that is null or empty shows a toast instead of opening the edit screen.
            if(favoriteViewModel.favoriteListItemData.value != null) {
                if (favoriteViewModel.favoriteListItemData.value!!.size > 0) {
                    val intent = Intent(requireContext(), StorageSubActivity::class.java).apply {
                        putExtra("type", "edit")
                        putExtra("edit_type",  "bookmark")
                    }
                    // The extras "type"="edit" and "edit_type"="bookmark" go to
                    // StorageSubActivity. Its result comes back through the callback in onCreate.
                    activityLauncher.launch(intent)
                } else {
                    BPViewUtil.showCustomToast(requireActivity(), "", "편집할 작품이 없습니다.", "", 0)
                }
            }else{
                BPViewUtil.showCustomToast(requireActivity(), "", "편집할 작품이 없습니다.", "", 0)
            }
        }

        //SwipeRefresh view 초기화.
        swipeRefreshLayout = viewBinding.swipeRefreshLayout
        // A pull gesture calls this fragment's onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this)

        //RecyclerView 초기화.
        recyclerView = viewBinding.recyclerView
        //RecyclerView scroll touch 위치 point가 최 상위 일때 swipe refrash 동작.
        // The refresh gesture is allowed only while the list reports scrollY of 0.
        BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)

        //RecyclerView item decoration 설정.
        val listItemDecorationSize = BPViewUtil.getDpToPx(requireContext(), 4)
        recyclerView.addItemDecoration(
                RecyclerViewDecoration(
                        0,
                        listItemDecorationSize,
                        RecyclerViewDecoration.DIRECTION_BOTTOM
                )
        )

        //RecyclerView scroll Listener 추가
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the content moved toward later items, which reveals the
                // scroll-to-top button. Any dy of 0 or less hides it, including the (0, 0) calls
                // RecyclerView makes after a layout.
                if (dy > 0) {
                    //scroll Down
                    if (viewBinding.fabUp.visibility != View.VISIBLE) {
                        viewBinding.fabUp.visibility = View.VISIBLE
                    }

                } else {
                    //scroll Up
                    viewBinding.fabUp.visibility = View.GONE
                }

            }

            //scroll state.
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                super.onScrollStateChanged(view, newState)
                if (view.adapter != null) {
                    val pastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    // This is the last adapter index, not the count. With 20 items it is 19, so
                    // the check matches only when item 19 is fully visible.
                    val adapterItemCount = view.adapter!!.itemCount - 1

                    // The next page is loaded once scrolling stops at the bottom edge with the
                    // last item fully visible.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1) && (pastVisibleItem == adapterItemCount)) {
                        //최하단 페이지 도달 update.
                        BPLogManager.e(tag, "last scroll page!!")
                        // The page is advanced only up to the server's total_page. For example, at
                        // page 2 of 3 it requests 3; at page 3 of 3 the value 4 fails the check
                        // and nothing is loaded.
                        val requestPage: Int =
                                favoriteViewModel.requestFavoriteListData.page + 1

                        //서버에서 알려준 페이지값보다 같거나 작을때만 데이터 다시 호출.
                        if (requestPage <= favoriteViewModel.listPagingInfoData.total_page) {
                            // The page is stored before the call so the request carries the new
                            // page number.
                            favoriteViewModel.requestFavoriteListData.page = requestPage
                            favoriteViewModel.getFavoriteListData(true)
                        }
                    }
                }
            }
        })

        //fabButton 클릭. List > Top Scroll
        viewBinding.fabUp.setOnClickListener {
            // Jumps straight to the top without a smooth scroll, then hides the button that was
            // tapped.
            recyclerView.scrollToPosition(0)
            it.visibility = View.GONE
        }

        //BookFavorite request.
        favoriteViewModel.setDefaultRequestData("")
        // The first load runs before the observers below are attached. LiveData still delivers the
        // latest value once viewLifecycleOwner starts, so no result is lost.
        favoriteViewModel.getFavoriteListData(false)

        //listener for List data.
        favoriteViewModel.favoriteListItemData.observe(viewLifecycleOwner) { bookItemData: ArrayList<BookItemData> ->
            if (bookItemData.size > 0) {
                // Every non-empty emission builds a new adapter, which returns the list to the
                // top. An empty emission changes nothing here; the recentRecommendData observer
                // handles the empty state.
                val favoriteListAdapter = FavoriteListAdapter()
                favoriteListAdapter.setFavoriteListItemData(favoriteViewModel, bookItemData)
                recyclerView.adapter = favoriteListAdapter
                recyclerView.visibility = View.VISIBLE
                // emptyDataSuggestionView is assigned further down in this method. That is safe
                // here only because observers run after onCreateView returns, once the view
                // lifecycle has started.
                emptyDataSuggestionView.visibility = View.GONE
            }
        }//end of observer data.

        //listener for List more data.
        favoriteViewModel.addFavoriteListItemData.observe(viewLifecycleOwner) {
            // Only redraws the current adapter. It relies on favoriteListItemData having already
            // set one, since the appended items are expected in the list that adapter holds.
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        //최신 추천 작품 데이터 감시.
        favoriteViewModel.recentRecommendData.observe(viewLifecycleOwner){recommentData : StorageRecommentData ->
            txtAllTypeCount.text = "총 0종"
            // A recommendation result means there is nothing to list: the count is forced to 0 and
            // the list is hidden.
            recyclerView.visibility = View.GONE

            // In store release mode the suggestion view stays hidden, so the screen shows neither
            // list nor suggestion.
            if (!BPUtil.getIsStoreReleaseMode(requireContext())) {
                emptyDataSuggestionView.setEmptyViewData(
                        getString(R.string.text_favorite_empty_data),
                        recommentData.title!!,
                        recommentData.data!!
                )
                emptyDataSuggestionView.visibility = View.VISIBLE
            }
        }

        // Placeholder text shown until totalBookCount emits. The resource string is then formatted
        // with the count.
        txtAllTypeCount.text  = "총 0종"
        //bookFavorite 전체 갯수 데이터 감시.
        favoriteViewModel.totalBookCount.observe(viewLifecycleOwner) { totalCount : Int ->
            txtAllTypeCount.text  = String.format(getString(R.string.text_all_type_count),totalCount)
        }

        //book favorite filter data 받아옴.
        favoriteViewModel.filterBoxData.observe(viewLifecycleOwner) { selectBoxList: ArrayList<SelectItemData> ->
            if (selectBoxList.size > 0) {

                btnSort.visibility = View.VISIBLE

                //초기값 선택처리.
                for (i in 0 until selectBoxList.size) {
                    // The selection is matched against favoriteModel's ct_type. If several items
                    // match, the last one's title wins; if none match, txtSort keeps its previous
                    // text.
                    if (selectBoxList[i].key == favoriteModel.requestFavoriteListData.ct_type) {
                        selectBoxList[i].isSelected = true
                        txtSort.text = selectBoxList[i].title
                    }

                }


                // The click listener is replaced on each emission and captures that emission's
                // list. The positions returned by the dialog therefore index into the same list.
                btnSort.setOnClickListener {
                    val bottomModalDialog = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(
                            requireContext()
                    )
                            .setBottomModalDialogListener(object : BPBottomSelectModalListener {
                                override fun onClickCancelButton() {}
                                override fun selectedPosition(position: Int) {
                                    txtSort.text = selectBoxList[position].title
                                    // Only ct_type changes before the reload. The page number is
                                    // left as it is.
                                    favoriteViewModel.requestFavoriteListData.ct_type =
                                            selectBoxList[position].key

                                    //call
                                    favoriteViewModel.getFavoriteListData(false)
                                }
                            })
                            .setSelectBoxItem(selectBoxList).create()

                    // Guards against calling show() on a dialog that is already visible.
                    if (!bottomModalDialog.isShowing) {
                        bottomModalDialog.show()
                    }
                }
            } else {
                btnSort.visibility = View.GONE
            }
        }

        //bell 클릭 observer.
        favoriteViewModel.isSetBell.observe(viewLifecycleOwner) { isOnBell : Boolean ->
            if (isOnBell) {
                // Toasts the new alarm state, then reloads the list below so each item reflects
                // the change.
                BPViewUtil.showCustomToast(
                            requireActivity()
                            , ""
                            , getString(R.string.txt_alarm_on)
                            , ""
                            , 0
                    )
            } else {
                BPViewUtil.showCustomToast(
                        requireActivity()
                        , ""
                        , getString(R.string.txt_alarm_off)
                        , ""
                        , 0
                )
            }

            //list 갱신.
            favoriteViewModel.getFavoriteListData(false)
        }


        //emptyDataView.
        emptyDataSuggestionView = viewBinding.emptyDataView

        //disconnectedView.
        disconnectedNetworkView = viewBinding.disconnectedView
        // Only the reload button has behavior. It restarts paging from page 1; the download
        // callback is empty.
        disconnectedNetworkView.setDisconnectedView(getString(R.string.text_disconnected_network),
                object : DisconnectedViewButtonListener {
                    override fun reloadButtonClick() {
                        //리로드 버튼 클릭.
                        favoriteViewModel.requestFavoriteListData.page = 1
                        favoriteViewModel.getFavoriteListData(false)
                    }

                    override fun downloadButtonClick() {}
                })

        //disconnected view observer for model state date.
        favoriteViewModel.isDisConnectedView.observe(viewLifecycleOwner) { isDisconnected: Boolean ->
            recyclerView.visibility = if (isDisconnected) View.GONE else View.VISIBLE
            // The offline view and the list are shown as opposites; the list is hidden while
            // offline.
            disconnectedNetworkView.visibility =
                    if (isDisconnected) View.VISIBLE else View.GONE
        }

        //toast 메시지 띄우기.
        favoriteViewModel.showToastMessage.observe(viewLifecycleOwner) { s: String ->
            BPViewUtil.showCustomToast(requireActivity(), "", s, "", 0)
        }

        //ProgressBar 동작.
        progressBar = viewBinding.progressBar
        // The view model alone decides when the spinner shows; this fragment only mirrors the
        // flag.
        favoriteViewModel.showProgressBar.observe(viewLifecycleOwner) { isShowProgressBar: Boolean ->
            progressBar.visibility = if (isShowProgressBar) View.VISIBLE else View.GONE
        }

        return viewBinding.root
    } //end of onCreateView.

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed. From here on,
        // viewBinding throws until the next onCreateView.
        _binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        // Restarts from page 1 with a non-appending request. Any exception thrown here is
        // swallowed, so a failing refresh leaves the screen unchanged.
        try {
            //bookFavorite Refresh.
            favoriteViewModel.requestFavoriteListData.page = 1
            favoriteViewModel.getFavoriteListData(false)
            // The pull spinner is stopped as soon as getFavoriteListData returns, not when data
            // arrives. The view model's own progress bar covers the loading state.
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        } catch (e: Exception) {
            //Nothing..
        }
    }
}
