/*
 * Shows the search home page as a vertical RecyclerView whose content comes entirely from
 * SearchHomeRecyclerViewAdapter. The view binding lives only between onCreateView and
 * onDestroyView.
 */
package kr.co.dalvatix.webnovel.ui.search.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.databinding.FragmentSearchHomeBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.search.SearchActivity
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentSearchHome: Fragment() {
    private val TAG:String = "FragmentSearchHome"
    /**
     * The cast throws ClassCastException if this fragment is hosted by any activity other than
     * SearchActivity.
     */
    private lateinit var activity: SearchActivity
    private var _binding: FragmentSearchHomeBinding? = null

    /**
     * The binding may only be read while the view exists; after onDestroyView the !! throws.
     */
    private val binding get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity = requireActivity() as SearchActivity
        _binding = FragmentSearchHomeBinding.inflate(inflater, container, false)

        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            // 36 dp is converted to pixels for the current screen density and passed with
            // DIRECTION_TOP.
            addItemDecoration(RecyclerViewDecoration(0, BPViewUtil.getDpToPx(requireContext(), 36), RecyclerViewDecoration.DIRECTION_TOP))
            adapter = SearchHomeRecyclerViewAdapter()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }

}
