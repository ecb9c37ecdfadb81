/*
 * Shows a book's introduction tab as a vertical list of sections, with a progress bar, toast
 * messages and an empty-state view, all driven by IntroduceViewModel LiveData. The host passes bid
 * and isEpub through setIntroFragmentData, and onCreateView hands them to the view model with
 * setDefaultRequestData. They must therefore be set before the view is created to affect the
 * request. Every LiveData is observed with the view lifecycle owner, and each new section list
 * replaces the RecyclerView adapter with a fresh IntroduceListAdapter. bid and isEpub are written
 * to the saved state and read back in onCreate, so a recreated fragment keeps them.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentContentsIntroduceBinding
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.intro.model.IntroduceModel
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.intro.model.IntroduceViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentIntroduce : Fragment() {

    private val tag = javaClass.simpleName

    private var _binding: FragmentContentsIntroduceBinding? = null
    /**
     * Non-null accessor that throws if it is used before onCreateView assigns _binding.
     */
    private val viewBinding get() = _binding!!

    private lateinit var introduceModel :IntroduceModel
    private lateinit var introduceViewModel :IntroduceViewModel

    /**
     * If setIntroFragmentData was not called and there is no saved state, setDefaultRequestData
     * receives the defaults 0 and false.
     */
    private var bid = 0
    private var isEpub: Boolean = false

    private lateinit var recyclerView: RecyclerView

    private lateinit var progressBar : BPProgressBar
    private lateinit var emptyDataView :RecyclerViewEmptyDataView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The current field values serve as defaults, so a missing key leaves the field
            // unchanged.
            bid = savedInstanceState.getInt("bid", bid)
            isEpub = savedInstanceState.getBoolean("isEpub", isEpub)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bid", bid)
        outState.putBoolean("isEpub", isEpub)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContentsIntroduceBinding.inflate(inflater, container, false)

        // The view model is scoped to this fragment, so the same instance comes back when the view
        // is recreated, but a new IntroduceModel is created and set on it each time.
        introduceViewModel = ViewModelProvider(this)[IntroduceViewModel::class.java]
        introduceModel = IntroduceModel(requireContext())
        introduceViewModel.setModel(introduceModel)

        recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Passes 32dp, converted to pixels, together with DIRECTION_BOTTOM to the item decoration.
        val divider = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(requireContext(), 32), RecyclerViewDecoration.DIRECTION_BOTTOM)
        recyclerView.addItemDecoration(divider)
        recyclerView.setHasFixedSize(true)



        introduceViewModel.setDefaultRequestData(bid, isEpub)

        val contentsIntroListData = introduceViewModel.contentsIntroData
        // A new adapter is built on every emission, so the list is redrawn from scratch rather
        // than updated in place.
        contentsIntroListData.observe(viewLifecycleOwner) {
            val introduceListAdapter = IntroduceListAdapter()
            introduceListAdapter.setIntroListData(it)
            recyclerView.adapter = introduceListAdapter
        }

        progressBar = viewBinding.progressBar
        val showProgressBarData = introduceViewModel.showProgressBar
        showProgressBarData.observe(viewLifecycleOwner) {
            progressBar.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        val showToastMessage = introduceViewModel.showToastMessage
        showToastMessage.observe(viewLifecycleOwner) {
            BPViewUtil.showCustomToast(requireActivity(), "", it, "", Toast.LENGTH_SHORT)
        }

        emptyDataView = viewBinding.viewEmpty
        emptyDataView.setTopAndBottomMargin(BPViewUtil.getDpToPx(requireContext(), 88))
        emptyDataView.setEmptyText(getString(R.string.txt_intro_empty_data))

        val emptyDataYn = introduceViewModel.isEmptyView
        emptyDataYn.observe(viewLifecycleOwner) {
            emptyDataView.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        return viewBinding.root
    }

    /**
     * Only stores the values; they are read once in onCreateView, so this has to be called before
     * the view is created.
     */
    fun setIntroFragmentData(bid: Int, isEpub: Boolean) {
        this.bid = bid
        this.isEpub = isEpub
    }
}
