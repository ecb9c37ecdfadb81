/*
 * Shows a vertical promotion list, filled from PromotionRecyclerViewAdapter, with bottom spacing
 * between rows and a scroll-to-top button. The button appears while the user scrolls down. It
 * hides on upward scrolling or once tapped. The view binding exists only from onCreateView until
 * onDestroyView, and every listener reaches the views through it.
 */
package kr.co.dalvatix.webnovel.ui.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.databinding.FragmentPromotionBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentPromotion : Fragment()
{
    private var _binding : FragmentPromotionBinding? = null
    /**
     * Throws if used outside onCreateView to onDestroyView; the listeners that use it are attached
     * to views owned by the binding.
     */
    private val binding get() = _binding!!

    private val TAG = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {

        _binding = FragmentPromotionBinding.inflate(inflater, container, false)

        val context = getContext()
        val layoutManager : LinearLayoutManager = LinearLayoutManager(context)
        binding.recyclerViewPromotion.layoutManager = layoutManager

        val adapter = PromotionRecyclerViewAdapter()
        binding.recyclerViewPromotion.adapter = adapter
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relaying itself out.
        binding.recyclerViewPromotion.setHasFixedSize(true)

        binding.recyclerViewPromotion.addOnScrollListener(object : RecyclerView.OnScrollListener(){

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                super.onScrolled(recyclerView, dx, dy)

                // A positive dy means the list moved toward later rows.
                if(dy>0)
                {
                    val isVisibleFab = (binding.fabUp.visibility == View.VISIBLE)
                    if(isVisibleFab == false)
                    {
                        binding.fabUp.visibility = View.VISIBLE
                    }

                }
                else
                {
                    // Any dy of zero or less hides the button, including upward scrolls.
                    binding.fabUp.visibility = View.GONE
                }
            }
        })

        // 4 dp is converted to pixels so the spacing looks the same at every screen density.
        val px = BPViewUtil.getDpToPx(requireContext(), 4)

        val recyclerViewDecoration =  RecyclerViewDecoration(2, px, RecyclerViewDecoration.DIRECTION_BOTTOM)
        binding.recyclerViewPromotion.addItemDecoration(recyclerViewDecoration)

        binding.fabUp.setOnClickListener {

            binding.recyclerViewPromotion.scrollToPosition(0)
            // Hidden right after the jump; it returns only on the next downward scroll.
            it.visibility = View.GONE

        }
        return binding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
