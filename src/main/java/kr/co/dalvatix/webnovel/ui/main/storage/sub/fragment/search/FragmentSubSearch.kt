/*
 * Shows a search screen over one of two lists, picked by searchType: a paged history search or a
 * download search. onCreateView wires the search field, clear button, pull-to-refresh, scroll-up
 * button and RecyclerView, then sends the first request and observes the view model's LiveData.
 * Listeners change the search and page fields of the view model's request objects before asking it
 * for data. Results, progress, empty and offline states come back only through observers. The
 * observer branch is chosen once in onCreateView, so setSearchType has to be called before the
 * view is created.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentSubSearchBinding
import kr.co.dalvatix.webnovel.databinding.ViewEditTextBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.DownloadListAdapter
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model.DownloadModel
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.recent.RecentListAdapter
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.search.model.FragmentSubSearchModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.search.model.FragmentSubSearchViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Fragment that also serves as its own pull-to-refresh listener, through onRefresh.
 */
class FragmentSubSearch : Fragment(),
	SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Log tag, used when the last page is reached.
	 */
	private val tag : String = javaClass.simpleName
	
	private var _binding : FragmentSubSearchBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; the !! throws outside that window, for
	 * example in a late callback.
	 */
	private val viewBinding : FragmentSubSearchBinding get() = _binding!!
	
	private lateinit var searchViewModel : FragmentSubSearchViewModel
	private lateinit var subSearchModel : FragmentSubSearchModel
	
	private lateinit var searchEditTextBinding : ViewEditTextBinding
	private lateinit var swipeRefreshLayout : SwipeRefreshLayout
	private lateinit var disconnectedNetworkView : DisconnectedNetworkView
	private lateinit var editSearch : AppCompatEditText
	private lateinit var btnDelete : AppCompatImageView
	private lateinit var recyclerView : RecyclerView
	private lateinit var emptyListDataView : RecyclerViewEmptyDataView
	private lateinit var progressBar : BPProgressBar
	/**
	 * Compared only against SearchListType.TYPE_SEARCH_RECENT; any other value selects the
	 * download search.
	 */
	private var searchType = 0
	
	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
		_binding = FragmentSubSearchBinding.inflate(inflater, container, false)
		// Scoped to this fragment. The model is set again each time the view is created.
		searchViewModel = ViewModelProvider(this)[FragmentSubSearchViewModel::class.java]
		subSearchModel = FragmentSubSearchModel(requireContext())
		searchViewModel.setModel(subSearchModel)
		
		searchEditTextBinding = viewBinding.editSearch
		editSearch = searchEditTextBinding.editSearch
		// The keyboard search action copies the typed text into whichever request matches the
		// search type, then reloads. Every action, search or not, returns true and so is consumed.
		editSearch.setOnEditorActionListener { v, actionId, _ ->
			when (actionId) {
				EditorInfo.IME_ACTION_SEARCH -> {
					if (searchType == SearchListType.TYPE_SEARCH_RECENT) {
						searchViewModel.requestSearchListData?.search = v.text.toString()
						// false is used for every fresh load here; only the paging path at 140
						// passes true.
						searchViewModel.getSearchListData(false)
					} else {
						searchViewModel.defaultDownloadRequestData?.search = v.text.toString()
						getSearchDownloadBookData()
					}
					
					true
				}
				
				else -> true
			}
		}
		
		btnDelete = searchEditTextBinding.btnDelete
		// Clearing empties the field and reloads with an empty search string.
		btnDelete.setOnClickListener {
			editSearch.setText("")
			
			if (searchType == SearchListType.TYPE_SEARCH_RECENT) {
				searchViewModel.requestSearchListData?.search = ""
				searchViewModel.getSearchListData(false)
			} else {
				searchViewModel.defaultDownloadRequestData.search = ""
				getSearchDownloadBookData()
			}
		}
		
		swipeRefreshLayout = viewBinding.swipeRefreshLayout
		swipeRefreshLayout.setOnRefreshListener(this)
		
		recyclerView = viewBinding.recyclerView
		BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)
		val layoutManager = LinearLayoutManager(requireContext())
		recyclerView.layoutManager = layoutManager
		// Item changes never resize the RecyclerView itself, so layout passes are skipped.
		recyclerView.setHasFixedSize(true)
		
		emptyListDataView = viewBinding.emptyListView
		emptyListDataView.setEmptyText(getString(R.string.empty_result_search))
		
		// The 4 dp gap is converted to pixels so it scales with screen density.
		val decoration = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(requireContext(), 4), RecyclerViewDecoration.DIRECTION_BOTTOM)
		recyclerView.addItemDecoration(decoration)
		
		// The jump-to-top button shows on any downward scroll (dy > 0) and hides on upward or zero
		// movement. The visibility check skips setting a value it already has.
		recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView : RecyclerView, dx : Int, dy : Int) {
				super.onScrolled(recyclerView, dx, dy)
				if (dy > 0) {
					if (viewBinding.fabUp.visibility != View.VISIBLE) {
						viewBinding.fabUp.visibility = View.VISIBLE
					}
				} else {
					viewBinding.fabUp.visibility = View.GONE
				}
			}
			
			override fun onScrollStateChanged(recyclerView : RecyclerView, newState : Int) {
				super.onScrollStateChanged(recyclerView, newState)
				if (searchType == SearchListType.TYPE_SEARCH_RECENT) {
					val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
					val positionIndex = recyclerView.adapter!!.itemCount - 1
					
					// Only the history list pages. The next page loads once scrolling stops with
					// nothing more to scroll and the last item fully visible. With page 2 and
					// total_page 3 it requests page 3; at page 3, nextPage 4 exceeds total_page
					// and nothing loads.
					if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && lastVisibleItemPosition == positionIndex) {
						BPLogManager.e(tag, "last scroll page!!")
						
						// 현재 페이지 Count를 구한다.
						val nextPage = (searchViewModel.requestSearchListData?.page ?: 0) + 1
						
						// 이후 데이터가 있는지 확인
						if (nextPage <= searchViewModel.listPagingInfoData.total_page) {
							searchViewModel.requestSearchListData?.page = nextPage
							searchViewModel.getSearchListData(true)
						}
					}
				}
			}
		})
		
		// Default request and first load come before the observers are attached. LiveData still
		// delivers the latest value once an observer is added.
		if (searchType == SearchListType.TYPE_SEARCH_RECENT) {    // 나의 서재 > History 검색
			searchViewModel.setDefaultRequestData("", "")
			searchViewModel.getSearchListData(false)
			
			// Each non-empty result builds a new adapter, which resets the scroll position. An
			// empty result swaps in the empty-state view.
			searchViewModel.searchListItemData.observe(viewLifecycleOwner) {
				if (it.size > 0) {
					val searchListAdapter = RecentListAdapter()
					searchListAdapter.recentListItemData = it
					recyclerView.adapter = searchListAdapter
					recyclerView.visibility = View.VISIBLE
					
					emptyListDataView.visibility = View.GONE
				} else {
					recyclerView.visibility = View.GONE
					emptyListDataView.visibility = View.VISIBLE
				}
			}
			
			// Appended pages keep the current adapter. The emitted value is ignored and the
			// adapter is only told to rebind all rows.
			searchViewModel.addSearchListItemData.observe(viewLifecycleOwner) {
				recyclerView.adapter!!.notifyDataSetChanged()
			}
			
			disconnectedNetworkView = viewBinding.disconnectedView
			// Reload restarts from page 1 with a fresh list. The download button has no action on
			// this screen.
			disconnectedNetworkView.setDisconnectedView(getString(R.string.text_disconnected_network), object : DisconnectedViewButtonListener {
				override fun reloadButtonClick() {
					searchViewModel.requestSearchListData?.page = 1
					searchViewModel.getSearchListData(false)
				}
				
				override fun downloadButtonClick() {}
			})
			
			// This observer, the empty-state one and the list observer each set recyclerView
			// visibility, so whichever emits last decides it.
			searchViewModel.isDisconnectedView.observe(viewLifecycleOwner) {
				disconnectedNetworkView.visibility = if (it) View.VISIBLE else View.GONE
				recyclerView.visibility = if (it) View.GONE else View.VISIBLE
			}
			
			searchViewModel.isEmptyView.observe(viewLifecycleOwner) {
				emptyListDataView.visibility = if (it) View.VISIBLE else View.GONE
				recyclerView.visibility = if (it) View.GONE else View.VISIBLE
			}
		} else {            // 나의 서재 > Download 검색
			// The download model and default request are set up before the first load is started.
			searchViewModel.setDownloadModel(DownloadModel(requireContext()))
			searchViewModel.setDefaultDownloadRequestData("")
			getSearchDownloadBookData()

			searchViewModel.searchDownloadListData.observe(viewLifecycleOwner) {
				if (it.size > 0) {
					val downloadListAdapter = DownloadListAdapter()
					downloadListAdapter.setDownloadBookData(it, null)
					recyclerView.adapter = downloadListAdapter
					recyclerView.visibility = View.VISIBLE
					
					emptyListDataView.visibility = View.GONE
				} else {
					recyclerView.visibility = View.GONE
					emptyListDataView.visibility = View.VISIBLE
				}
			}
		}
		
		progressBar = viewBinding.progressBar
		// Shared by both search types.
		searchViewModel.showProgressBar.observe(viewLifecycleOwner) {
			progressBar.visibility = if (it) View.VISIBLE else View.GONE
		}
		
		// Jumps without animation and hides the button at once, rather than waiting for a scroll
		// event.
		viewBinding.fabUp.setOnClickListener {
			recyclerView.scrollToPosition(0)
			it.visibility = View.GONE
		}
		
		return viewBinding.root
	}
	
	override fun onDestroyView() {
		// Dropping the binding lets the view hierarchy be released while the fragment lives on.
		// Any later viewBinding access throws.
		_binding = null
		super.onDestroyView()
	}
	
	/**
	 * Restarts the history list from page 1. The spinner is cleared right away instead of waiting
	 * for the result; loading is then shown by progressBar through showProgressBar.
	 */
	override fun onRefresh() {
		searchViewModel.requestSearchListData?.page = 1
		searchViewModel.getSearchListData(false)
		
		if (swipeRefreshLayout.isRefreshing) {
			swipeRefreshLayout.isRefreshing = false
		}
	}
	
	/**
	 * Sets which list the screen searches.
	 */
	fun setSearchType(type : Int) {
		searchType = type
	}
	
	/**
	 * Runs the download search on the IO dispatcher in a standalone scope, so the caller returns
	 * at once. Results reach the screen through the searchDownloadListData observer.
	 */
	private fun getSearchDownloadBookData() {
		CoroutineScope(Dispatchers.IO).launch {
			searchViewModel.loadSearchDownloadListData()
		}
	}
}
