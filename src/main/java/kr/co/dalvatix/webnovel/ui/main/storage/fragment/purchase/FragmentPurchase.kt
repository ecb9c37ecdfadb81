/*
 * Shows a paged list of the user's purchased works, driven by PurchaseViewModel through LiveData.
 * onCreateView creates the ViewModel and a PurchaseModel and wires up the controls: the
 * rental-only toggle, the filter and sort dialogs, the edit launcher, swipe refresh and scroll
 * paging. Each control changes requestPurchaseListData and then calls getPurchaseListData, and
 * observers redraw the list, counts, empty and disconnected views, spinner and toasts. Passing
 * false reloads from the current request; passing true is used for the next page, whose arrival is
 * signalled through addPurchaseListItemData. An OK result from the edit screen resets the request
 * and reloads.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.purchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentPurchaseBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionCompleteBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.EmptyDataSuggestionView
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalListener
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.purchase.model.PurchaseModel
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.purchase.model.PurchaseViewModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.StorageSubActivity
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * The fragment is its own SwipeRefreshLayout listener, so the pull gesture registered in
 * onCreateView ends up in onRefresh at the bottom of the class.
 */
class FragmentPurchase : Fragment() , SwipeRefreshLayout.OnRefreshListener
{
    private val tag :String = this.javaClass.simpleName
    private var _binding : FragmentPurchaseBinding? = null
    // Non-null view of _binding; reading it while _binding is null throws, and _binding is
    // assigned only in onCreateView.
    private val viewBinding get() = _binding!!

    // Assigned in onCreateView; the result callback registered in onCreate reads it only after the
    // edit button, which exists only once the view is built, has launched the edit screen.
    internal lateinit var purchaseViewModel: PurchaseViewModel

    private lateinit var purchaseModel : PurchaseModel
    private lateinit var sectionRentalViewBinding : LayoutSectionCompleteBinding

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var layoutComplete : LinearLayoutCompat
    private lateinit var switchRental : SwitchCompat

    private lateinit var recyclerView : RecyclerView

    private lateinit var txtSwitch : AppCompatTextView
    internal lateinit var txtSort : AppCompatTextView
    private lateinit var txtFilter : AppCompatTextView

    private lateinit var txtAllTypeCount : AppCompatTextView

    private lateinit var btnFilter : LinearLayoutCompat
    private lateinit var btnSort : LinearLayoutCompat
    private lateinit var btnEdit : AppCompatTextView

    private lateinit var progressBar : BPProgressBar
    private lateinit var disconnectedNetworkView: DisconnectedNetworkView
    private lateinit var emptyDataSuggestionView: EmptyDataSuggestionView

    // Registered in onCreate because AndroidX requires registerForActivityResult to be called
    // before the fragment reaches the created state; calling it later from a click would throw.
    private var activityLauncher : ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            when (result.resultCode)
            {
                // Only RESULT_OK triggers a reload: the request is reset with an empty argument
                // and the list is fetched from scratch. Any other result code leaves the current
                // list untouched.
                Activity.RESULT_OK ->
                {
                    purchaseViewModel.setDefaultRequestData("")
                    purchaseViewModel.getPurchaseListData(false)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        _binding = FragmentPurchaseBinding.inflate(inflater , container, false)
        // Scoped to this fragment, so the ViewModel outlives view recreation; each onCreateView
        // still attaches a new PurchaseModel and requests the list again.
        purchaseViewModel = ViewModelProvider(this)[PurchaseViewModel::class.java]
        purchaseModel = PurchaseModel(requireContext())
        purchaseViewModel.setModel(purchaseModel)

        sectionRentalViewBinding = viewBinding.sectionRental
        layoutComplete = sectionRentalViewBinding.layoutComplete
        // The whole row is the real rental-only control. Its selected flag is flipped, copied into
        // the switch, and stored in rent_only as "1" or "0" before reloading. switchRental is
        // assigned a few lines below, which works because the lambda reads it only when clicked.
        // With a null or empty list it only shows a toast and changes nothing.
        layoutComplete.setOnClickListener()
        { it ->

            val data = purchaseViewModel.purchaseListItemData.value
            if(data != null && data.size > 0){
                it.isSelected = !it.isSelected
                switchRental.isChecked = it.isSelected
                val selected = if(it.isSelected) "1" else "0"
                purchaseViewModel.requestPurchaseListData.rent_only = selected
                purchaseViewModel.getPurchaseListData(false)
            }else{
                BPViewUtil.showCustomToast(requireActivity() , "" , "대여한 작품이 없습니다." , "" , Toast.LENGTH_SHORT)
            }
        }

        switchRental = sectionRentalViewBinding.switchComplete
        // Only presses by the user are forwarded to the row click; the programmatic isChecked
        // writes in the row handler and the selectBoxData observer therefore do not trigger a
        // second toggle and reload.
        switchRental.setOnCheckedChangeListener(){ compoundButton, isChecked ->
            if(compoundButton.isPressed)
            {
                layoutComplete.callOnClick()
            }
        }

        txtSwitch = sectionRentalViewBinding.txtSwitch
        txtSwitch.text = getString(R.string.title_switch_rental)

        btnFilter = sectionRentalViewBinding.btnFilter
        txtFilter = sectionRentalViewBinding.txtFilter
        btnSort = sectionRentalViewBinding.btnSort
        txtSort = sectionRentalViewBinding.txtSort

        txtAllTypeCount = viewBinding.txtAllTypeCount


        btnEdit = viewBinding.txtEdit
        // Opens StorageSubActivity in purchase edit mode through the launcher, so its result
        // reaches the callback registered in onCreate; it requires a non-empty list.
        btnEdit.setOnClickListener()
        { it ->

            val data = purchaseViewModel.purchaseListItemData.value
            if(data != null && data.size > 0){
                val intent = Intent(this.requireContext() , StorageSubActivity::class.java)
                intent.putExtra("type" , "edit")
                intent.putExtra("edit_type" , "purchase")
                activityLauncher!!.launch(intent)
            }else{
                BPViewUtil.showCustomToast(requireActivity() , "" , "편집할 작품이 없습니다." , "" , Toast.LENGTH_SHORT)
            }



        }
        swipeRefreshLayout = viewBinding.swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(this)

        recyclerView = viewBinding.recyclerView
        BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)
        val layoutManager = LinearLayoutManager(this.requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)

        // padding 디바이스 절대픽셀(px)로 바꾸는 코드
        val pxValue = BPViewUtil.getDpToPx(this.requireContext() , 4)
        // Adds 4 dp of spacing on the bottom side of rows.
        recyclerView.addItemDecoration(RecyclerViewDecoration(0, pxValue, RecyclerViewDecoration.DIRECTION_BOTTOM))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the content moved toward later rows.
                if (dy > 0) {
                    // 아래로 스크롤 중: 맨 위로 버튼 표시
                    if (viewBinding.fabUp.visibility != View.VISIBLE) {
                        viewBinding.fabUp.visibility = View.VISIBLE
                    }
                } else {
                    // 위로 스크롤 중: 맨 위로 버튼 숨김
                    viewBinding.fabUp.visibility = View.GONE
                }
            }

            override fun onScrollStateChanged(view: RecyclerView, newState: Int)
            {
                super.onScrollStateChanged(view, newState)
                view.adapter?.let()
                {
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Last adapter index, for comparison with the last completely visible
                    // position.
                    val itemTotalCount = it.itemCount - 1

                    // The next page loads once scrolling comes to rest (IDLE), when the list
                    // cannot scroll further down and the last completely visible row is the final
                    // item. With 20 items the final index is 19.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    {
                        if (!view.canScrollVertically(1) && lastVisibleItemPosition == itemTotalCount)
                        {
                            BPLogManager.e(tag, "last scroll page!!")

                            // The page is incremented only in a local value and written back only
                            // if it is within total_page. For example, with page 3 and total_page
                            // 3, currentPage is 4, which exceeds 3, so no request is made.
                            val currentPage = purchaseViewModel.requestPurchaseListData.page + 1

                            if (currentPage <= purchaseViewModel.listPagingInfoData.total_page)
                            {
                                purchaseViewModel.requestPurchaseListData.page = currentPage
                                // true marks an append; its arrival is handled by the
                                // addPurchaseListItemData observer, which refreshes the existing
                                // adapter instead of building a new one.
                                purchaseViewModel.getPurchaseListData(true)
                            }
                        }
                    }
                }
            }
        })

        viewBinding.fabUp.setOnClickListener()
        { it ->
            recyclerView.scrollToPosition(0) // 스크롤 맨위로 올라가는 버튼
            // Hidden right away so the button does not stay visible over the top of the list.
            it.visibility = View.GONE
        }

        // Initial load. The observers are registered after this call, but LiveData delivers the
        // latest value once an observer becomes active, so a result posted early is not lost.
        purchaseViewModel.setDefaultRequestData("")
        purchaseViewModel.getPurchaseListData(false)

        // Each non-empty list gets a new adapter and hides both fallback views. A list of size 0
        // changes nothing here; the empty view is shown only by the recentRecommendData observer.
        purchaseViewModel.purchaseListItemData.observe(viewLifecycleOwner){
            if(it.size > 0){
                val adapter = PurchaseListAdapter()
                adapter.setPurchaseListItemData(it)
                recyclerView.adapter = adapter
                recyclerView.visibility = View.VISIBLE
                disconnectedNetworkView.visibility = View.GONE
                emptyDataSuggestionView.visibility = View.GONE
            }
        }

        purchaseViewModel.addPurchaseListItemData.observe(viewLifecycleOwner){

            // Requires an adapter already set by the purchaseListItemData observer; the !! throws
            // if an append arrives before any non-empty list has been shown.
            recyclerView.adapter!!.notifyDataSetChanged()

        }

        // Resets the count, hides the list and shows suggestions; title and data must be non-null
        // or the !! throws.
        purchaseViewModel.recentRecommendData.observe(viewLifecycleOwner){
            txtAllTypeCount.text = "총 0종"
            recyclerView.visibility = View.GONE
            emptyDataSuggestionView.setEmptyViewData(getString(R.string.text_purchase_empty_data) , it.title!! , it.data!!)
            emptyDataSuggestionView.visibility = View.VISIBLE
        }

        // Placeholder count shown until totalBookCount emits.
        txtAllTypeCount.text = "총 0종"
        purchaseViewModel.totalBookCount.observe(viewLifecycleOwner){
            txtAllTypeCount.text = String.format(getString(R.string.text_all_type_count) , it)
        }

        // Each emission re-syncs the switch with rent_only and rebinds the filter and sort
        // buttons, so their click listeners always close over the latest option lists.
        purchaseViewModel.selectBoxData.observe(viewLifecycleOwner){ selectBoxData ->
            val rentOnlyChecked = purchaseViewModel.requestPurchaseListData.rent_only
            switchRental.isChecked = rentOnlyChecked == "1"
            switchRental.isSelected = switchRental.isChecked
            if(selectBoxData.filter.size > 0)
            {
                btnFilter.visibility = View.VISIBLE
                // Marks the entry whose key equals ct_type and shows its title; entries that do
                // not match keep whatever isSelected value they already had.
                for(idx in 0 until selectBoxData.filter.size)
                {
                    val filterKey = purchaseViewModel.requestPurchaseListData.ct_type
                    if(selectBoxData.filter[idx].key == filterKey)
                    {
                        selectBoxData.filter[idx].isSelected = true
                        txtFilter.text = selectBoxData.filter[idx].title
                    }
                }

                btnFilter.setOnClickListener()
                { it ->
                    val dialog = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(requireContext())
                        .setBottomModalDialogListener(object : BPBottomSelectModalListener
                        {
                            // position indexes the same filter list passed to setSelectBoxItem.
                            // The chosen key becomes ct_type and the list reloads.
                            override fun selectedPosition(position: Int) {
                                txtFilter.text = selectBoxData.filter[position].title
                                purchaseViewModel.requestPurchaseListData.ct_type = selectBoxData.filter[position].key
                                purchaseViewModel.getPurchaseListData(false)
                            }

                            override fun onClickCancelButton() {

                            }
                        })
                        .setSelectBoxItem(selectBoxData.filter)
                        .create()

                    if(!dialog.isShowing)
                    {
                        dialog.show()
                    }
                }
            }else{
                btnFilter.visibility = View.GONE
            }

            if(selectBoxData.sort.size > 0)
            {
                btnSort.visibility = View.VISIBLE
                // Same matching as for the filter, using the sort key from the request.
                for(idx in 0 until selectBoxData.sort.size)
                {
                    val sortKey = purchaseViewModel.requestPurchaseListData.sort
                    if(selectBoxData.sort[idx].key == sortKey)
                    {
                        selectBoxData.sort[idx].isSelected = true
                        txtSort.text = selectBoxData.sort[idx].title
                    }
                }

                btnSort.setOnClickListener()
                { it ->
                    val dialog = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(requireContext())
                        .setBottomModalDialogListener(object : BPBottomSelectModalListener
                        {
                            // The chosen sort key is written to the request before reloading, so
                            // the reload uses the new order.
                            override fun selectedPosition(position: Int) {
                                txtSort.text = selectBoxData.sort[position].title
                                purchaseViewModel.requestPurchaseListData.sort = selectBoxData.sort[position].key
                                purchaseViewModel.getPurchaseListData(false)
                            }

                            override fun onClickCancelButton() {
                            }
                        })
                        .setSelectBoxItem(selectBoxData.sort)
                        .create()

                    if(!dialog.isShowing)
                    {
                        dialog.show()
                    }
                }
            }else{
                btnSort.visibility = View.GONE
            }
        }

        // Both fallback views are assigned after the observers that use them are registered. This
        // works because observers tied to viewLifecycleOwner are not dispatched until that
        // lifecycle is started, which happens after onCreateView returns.
        emptyDataSuggestionView= viewBinding.emptyDataView

        disconnectedNetworkView = viewBinding.disconnectedView;
        disconnectedNetworkView.setDisconnectedView(getString(R.string.text_disconnected_network), object : DisconnectedViewButtonListener {
            override fun reloadButtonClick() {
                // Retry restarts paging at page 1 before reloading.
                purchaseViewModel.requestPurchaseListData.page = 1
                purchaseViewModel.getPurchaseListData(false)
            }

            override fun downloadButtonClick() {

            }
        })

        purchaseViewModel.isDisconnectedNetworkView.observe(viewLifecycleOwner){
            // The list and the disconnected view are always opposite: the list is shown exactly
            // when the disconnected view is hidden.
            recyclerView.visibility = if (it) View.GONE else View.VISIBLE
            disconnectedNetworkView.visibility = if (it) View.VISIBLE else View.GONE
        }

        progressBar = viewBinding.progressBar
        purchaseViewModel.showProgressBar.observe(viewLifecycleOwner)
        { progressBarSwitch ->
            progressBar.visibility = if(progressBarSwitch) View.VISIBLE else View.GONE
        }

        purchaseViewModel.showToastMessage.observe(viewLifecycleOwner)
        { toastMessage ->
            BPViewUtil.showCustomToast(requireActivity() , "" , toastMessage , "" , Toast.LENGTH_SHORT)
        }

        return viewBinding.root
    }

    override fun onRefresh() {
        try {
            // Restarts paging at page 1 and reloads. The refresh spinner is cleared at once rather
            // than when data arrives, so loading feedback comes from progressBar. Any exception
            // thrown here is caught and ignored.
            purchaseViewModel.requestPurchaseListData.page = 1
            purchaseViewModel.getPurchaseListData(false)
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        } catch (e: Exception) {

        }
    }
}
