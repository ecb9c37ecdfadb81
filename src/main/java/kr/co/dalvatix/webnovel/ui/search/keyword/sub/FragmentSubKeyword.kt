/*
 * Shows the keyword search screen as a vertical list of chip sections supplied by
 * SearchKeywordAdapter. A floating up button appears while the user scrolls down, and tapping it
 * jumps back to the first section. The view binding exists only from onCreateView until
 * onDestroyView.
 */
package kr.co.dalvatix.webnovel.ui.search.keyword.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.FragmentSubKeywordBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentSubKeyword : Fragment() {

    private val TAG = FragmentSubKeyword::class.java.simpleName

    private var _binding: FragmentSubKeywordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubKeywordBinding.inflate(inflater, container, false)

        val linearLayoutManager = LinearLayoutManager(context)
        val adapter = SearchKeywordAdapter()

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            this.adapter = adapter
            setHasFixedSize(true)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolling (dy > 0) shows the button. Upward scrolling, and a
                    // call with dy of 0, hides it.
                    if(dy > 0) {
                        if(binding.fabUp.visibility != View.VISIBLE) {
                            binding.fabUp.visibility = View.VISIBLE
                        }
                    }
                    else {
                        binding.fabUp.visibility = View.GONE
                    }
                }
            })

            // Converts 24 dp to pixels. The decoration adds this space below each section.
            val dpSpace = BPViewUtil.getDpToPx(requireContext(), 24)

            val itemDecoration = RecyclerViewDecoration(
                0,
                dpSpace,
                RecyclerViewDecoration.DIRECTION_BOTTOM
            )

            addItemDecoration(itemDecoration)
        }

        binding.fabUp.apply {
            setOnClickListener {
                binding.recyclerView.scrollToPosition(0)
                // Hides the button at once, so it does not stay visible after the jump to position
                // 0.
                visibility = View.GONE
            }
        }



        return binding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }
}
