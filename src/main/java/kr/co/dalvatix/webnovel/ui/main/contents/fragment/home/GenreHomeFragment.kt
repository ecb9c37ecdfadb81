/*
 * Shows genre home sections for one content type in a scrolling list with pull-to-refresh.
 * onCreateView wires a new GenreHomeModel into GenreHomeViewModel, then observes its LiveData.
 * Section data replaces the list adapter, while the progress, disconnected and empty flags toggle
 * overlay views. Data is requested through getData from onCreateView, from onResume via onRefresh,
 * from pull-to-refresh and from the disconnected view's reload button. The content type must be
 * set before the view is created, because it is handed to the view model only there.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentGenreBinding
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.BPVerticalSwipeRefreshLayout
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.home.MainHomeRecyclerViewAdapter
import kr.co.dalvatix.webnovel.util.BPViewUtil

class GenreHomeFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private val tag = javaClass.simpleName

    private lateinit var activity: MainActivity

    private lateinit var model: GenreHomeModel

    /**
     * Defaults to 0, which equals GenreHomeModel.TYPE_NOVEL_HOME, so a fragment whose type is
     * never set loads the novel home.
     */
    private var contentsType: Int = 0

    private var _binding: FragmentGenreBinding? = null
    /**
     * Non-null accessor for the binding; the !! throws if it is read while _binding is null, so it
     * is only usable from onCreateView onward.
     */
    private val viewBinding get() = _binding!!

    private lateinit var progressBar: BPProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var fabUp: FloatingActionButton
    private lateinit var swipeRefreshLayout: BPVerticalSwipeRefreshLayout
    private lateinit var emptyDataView: RecyclerViewEmptyDataView
    private lateinit var disconnectedNetworkView: DisconnectedNetworkView

    private lateinit var genreHomeViewModel: GenreHomeViewModel

    /**
     * getData reads this on every request, but setGenreHomeType receives it only in onCreateView,
     * so call this before the view is created to keep the two in step.
     */
    fun setContentsType(type: Int) {
        this.contentsType = type
    }

    override fun onResume() {
        super.onResume()

        // Requests data again every time the fragment resumes, in addition to the request made in
        // onCreateView.
        onRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        activity = requireActivity() as MainActivity

        _binding = FragmentGenreBinding.inflate(inflater, container, false)
        model = GenreHomeModel()
        model.apply {
            setContext(requireContext())
        }

        // Scoped to this fragment, so the same view model can come back when the view is
        // re-created; setModel and setGenreHomeType run again each time.
        genreHomeViewModel = ViewModelProvider(this).get(GenreHomeViewModel::class.java)
        genreHomeViewModel.setModel(model)
        genreHomeViewModel.setGenreHomeType(contentsType)

        recyclerView = viewBinding.recyclerViewGenre
        fabUp = viewBinding.fabUp
        swipeRefreshLayout = viewBinding.swipeRefreshLayout
        BPViewUtil.enableRefreshOnlyAtTop(viewLifecycleOwner, swipeRefreshLayout, recyclerView)

        swipeRefreshLayout.apply {
            // The pull distance needed to start a refresh, in pixels.
            setDistanceToTriggerSync(400)
            setOnRefreshListener(this@GenreHomeFragment)
        }

        val layoutManager = LinearLayoutManager(context)
        recyclerView.also {
            it.layoutManager = layoutManager
            it.setHasFixedSize(true)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scrolling down by any amount shows the up button; scrolling up, or a zero
                    // delta, hides it.
                    if (dy > 0) {
                        if (fabUp.visibility != View.VISIBLE) {
                            fabUp.visibility = View.VISIBLE
                        }
                    } else {
                        fabUp.visibility = View.GONE
                    }
                }
            })
            val margin = BPViewUtil.getDpToPx(requireContext(), 36)
            val decoration = RecyclerViewDecoration(1, margin, RecyclerViewDecoration.DIRECTION_BOTTOM)
            recyclerView.addItemDecoration(decoration)
        }

        // Each emission builds a new adapter from the sections and swaps it in, so the list is
        // rebuilt from scratch on every load rather than updated in place.
        genreHomeViewModel.genreNovelHomeSectionsData.observe(viewLifecycleOwner) { genreHomeData ->
            (MainHomeRecyclerViewAdapter()).apply {
                setGenreSectionsData(genreHomeData.sections)
                recyclerView.adapter = null
                recyclerView.adapter = this
            }
        }

        // Jumps straight to the first item without animation and hides the button until the next
        // downward scroll.
        viewBinding.fabUp.setOnClickListener {
            recyclerView.scrollToPosition(0)
            it.visibility = View.GONE
        }

        progressBar = viewBinding.progressBar

        genreHomeViewModel.showProgressbar.observe(viewLifecycleOwner) {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        disconnectedNetworkView = viewBinding.viewDisconnectedNetwork
        disconnectedNetworkView.setDisconnectedView(getString(R.string.text_disconnected_network), object : DisconnectedViewButtonListener {
            override fun reloadButtonClick() {
                getData()
            }

            override fun downloadButtonClick() {
            }
        })

        // This observer and the empty-view observer both set the list's visibility, so whichever
        // flag changed last decides whether the list shows.
        genreHomeViewModel.isDisconnectedView.observe(viewLifecycleOwner) {
            recyclerView.visibility = if (it) View.GONE else View.VISIBLE
            disconnectedNetworkView.visibility = if (it) View.VISIBLE else View.GONE
        }

        emptyDataView = viewBinding.emptyListView
        emptyDataView.setEmptyText(getString(R.string.text_gift_storage_empty_data))
        genreHomeViewModel.isEmptyView.observe(viewLifecycleOwner) {
            recyclerView.visibility = if (it) View.GONE else View.VISIBLE
            emptyDataView.visibility = if (it) View.VISIBLE else View.GONE
        }

        getData()

        return viewBinding.root
    }

    private fun getData() {
        // Only the two known types issue a request; any other contentsType value loads nothing.
        when (contentsType) {
            GenreHomeModel.TYPE_NOVEL_HOME -> {
                genreHomeViewModel.getGenreHomeData(GenreHomeModel.TYPE_NOVEL_HOME)
            }
            GenreHomeModel.TYPE_TOON_HOME -> {
                genreHomeViewModel.getGenreHomeData(GenreHomeModel.TYPE_TOON_HOME)
            }
        }
    }

    override fun onRefresh() {
        getData()

        // Clears the pull-to-refresh spinner as soon as the request is issued; loading is shown
        // through progressBar instead.
        swipeRefreshLayout.isRefreshing = false
    }
}
