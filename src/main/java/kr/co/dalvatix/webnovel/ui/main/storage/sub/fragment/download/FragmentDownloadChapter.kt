/*
 * Shows the downloaded chapters of one book as a list, with a total-size label, an edit button and
 * a scroll-to-top button. A caller sets ctType, bid, title and totalSize through setRequestData
 * before the view is built, because onCreateView passes them to the view model and to the edit
 * screen. The fragment builds a DownloadChapterModel, hands it to DownloadChapterViewModel, starts
 * loading on an IO coroutine and redraws from the LiveData it observes. When the edit screen
 * returns RESULT_OK, the list is reloaded the same way.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentDownloadChapterBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.main.storage.sub.StorageSubActivity
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download.model.DownloadChapterModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download.model.DownloadChapterViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentDownloadChapter : Fragment() {

    private val tag = this.javaClass.simpleName

    private lateinit var downloadChapterViewModel: DownloadChapterViewModel
    private lateinit var downloadChapterModel: DownloadChapterModel
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var adapter : DownloadChapterListAdapter

    private var _binding: FragmentDownloadChapterBinding? = null
    /**
     * Throws if read before onCreateView inflates the binding or after onDestroyView clears it, so
     * only view-lifetime code should use it.
     */
    private val viewBinding get() = _binding!!

    private lateinit var txtAllDownloadCount: AppCompatTextView

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyDataViewBinding: LayoutSectionEmptyDataBinding
    private lateinit var progressBar: BPProgressBar

    private lateinit var btnEdit: AppCompatTextView

    //download info
    var ctType = ""
    var bid = 0
    private var title = ""
    private var totalSize = 0

    /**
     * Must run before onCreateView. The values live only in these fields and are not written to
     * fragment arguments.
     */
    fun setRequestData(ctType: String, bid: Int, title : String, totalSize : Int) {
        this.ctType = ctType
        this.bid = bid
        this.title = title
        this.totalSize = totalSize
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started. Only RESULT_OK triggers a reload.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == Activity.RESULT_OK) {
                try {
                    // getDownloadChapterListData starts its own IO coroutine, so this block only
                    // hands off the request and does not wait for the load.
                    downloadChapterViewModel.viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            getDownloadChapterListData()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentDownloadChapterBinding.inflate(inflater, container, false)

        downloadChapterModel = DownloadChapterModel(requireContext())

        // Scoped to this fragment, so the view model outlives view recreation. It still gets a
        // fresh model on every onCreateView.
        downloadChapterViewModel = ViewModelProvider(this).get(DownloadChapterViewModel::class.java)
        downloadChapterViewModel.setModel(downloadChapterModel)

        txtAllDownloadCount =  viewBinding.txtAllTypeDownloadSize //전체 용량 사이즈
        btnEdit = viewBinding.txtEdit

        // The edit screen opens in edit mode with edit_type download_chapter. Passing bid and
        // ctType lets it act on the same book.
        btnEdit.setOnClickListener {
            val intent = Intent(requireContext(), StorageSubActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("size", totalSize)
            intent.putExtra("ctType",ctType)
            intent.putExtra("bid",bid)
            intent.putExtra("type","edit")
            intent.putExtra("edit_type","download_chapter")
            // The launcher path is what returns a result that can trigger a reload. Plain
            // startActivity gets no result back.
            if(activityLauncher!=null) activityLauncher!!.launch(intent)
            else startActivity(intent)
        }

        recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)

        //set decoration
        var dp = BPViewUtil.getDpToPx(requireContext(),4)
        // Adds 4dp, converted to pixels, below each item.
        recyclerView.addItemDecoration(RecyclerViewDecoration(0,dp,RecyclerViewDecoration.DIRECTION_BOTTOM))

        recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any downward scroll (dy > 0) shows the up button. A zero or upward scroll hides
                // it.
                if (dy > 0) {
                    if(viewBinding.fabUp.visibility != View.VISIBLE) {
                        viewBinding.fabUp.visibility = View.VISIBLE
                    }

                } else {
                    viewBinding.fabUp.visibility = View.GONE
                }
            }
        })

        viewBinding.fabUp.setOnClickListener(View.OnClickListener {
            recyclerView.scrollToPosition(0)
            it.visibility = View.GONE
        })

        //download info
        downloadChapterViewModel.setDefaultSelectData(ctType,bid)
        // The load is requested before the observer is attached. LiveData still hands its current
        // value to the observer once the view is active.
        getDownloadChapterListData()

        // Each non-empty list replaces the adapter with a new one. An empty list shows the empty
        // view and checks the local database for this book under the stored member number. If a
        // matching record exists, the view model is asked to sync the chapter list.
        downloadChapterViewModel.getDownloadChapterListData().observe(viewLifecycleOwner, Observer {
            var size = it.size
            if(size > 0) {
                adapter = DownloadChapterListAdapter()
                adapter.setDownloadChapterListData(it, false, null)
                recyclerView.adapter = adapter
                recyclerView.visibility = View.VISIBLE
                emptyDataViewBinding.root.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                emptyDataViewBinding.root.visibility = View.VISIBLE

                downloadChapterViewModel.viewModelScope.launch {
                    try {
                        withContext(Dispatchers.IO) {
                            var mbNo = BPEncryptedPreferences.getInstance(requireContext()).getEncryptInt("pref_mb_no",0)
                            var db = BookDatabase.getInstance(requireContext())
                            var size = db!!.bookDataDao()!!.isBookInfo(mbNo, ctType, bid)
                            if(size > 0) {
                                downloadChapterViewModel.syncMyPocketChapterListData(bid,ctType)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

            }

            // The label uses the totalSize handed in through setRequestData, not the size of the
            // loaded list.
            val txtSize = BPViewUtil.getStringMBSize(totalSize)
            txtAllDownloadCount.text =  "총 $txtSize"
        })


        // Assigned after the observer is registered but inside onCreateView. Observers fire only
        // once the view lifecycle starts, so this field is set before the observer uses it.
        emptyDataViewBinding = viewBinding.emptyDataView
        emptyDataViewBinding.txtEmptyData.text = this@FragmentDownloadChapter.getString(R.string.text_empty_download_chapter_data)

        progressBar = viewBinding.progressBar
        progressBar.visibility = View.GONE

        // Mirrors the view model's loading flag. Anything other than true hides the bar.
        downloadChapterViewModel.getShowProgressBar().observe(viewLifecycleOwner, Observer {
            if(it) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        })

        return viewBinding.root
    }

    fun getDownloadChapterListData() {
        // This scope is created per call and is not bound to the fragment or view-model lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            downloadChapterViewModel.getDownloadChapterListData_2()
        }
    }
    override fun onDestroyView() {
        // Drops the binding so no views are held after the view is destroyed. Any later read of
        // viewBinding will throw.
        _binding = null
        super.onDestroyView()
    }
}
