/*
 * Shows a vertical list of cover rows backed by SerialListItemAdapter, with a floating button that
 * returns to the top. The binding exists from onCreateView until onDestroyView. The scroll
 * listener and click handler both read it through viewBinding, so they rely on firing only while
 * the view exists. Scrolling down reveals the button, and any other scroll hides it, as does
 * tapping it.
 */
package kr.co.dalvatix.webnovel.ui.promotions.toon.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.FragmentSerialListBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentSerialList : Fragment() {

    private val TAG = javaClass.simpleName

    private var _binding: FragmentSerialListBinding ?= null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val viewBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSerialListBinding.inflate(inflater, container, false)

        val linearLayoutManager = LinearLayoutManager(context)
        val serialItemAdapter = SerialListItemAdapter()

        viewBinding.recyclerViewSerial.apply {
            layoutManager = linearLayoutManager
            adapter = serialItemAdapter
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // remeasuring itself.
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only a downward scroll (dy > 0) shows the button; a dy of zero or below
                    // hides it.
                    when (dy > 0) {
                        true -> {
                            val isShowFab = viewBinding.fabUp.visibility == View.VISIBLE

                            when (isShowFab) {
                                true -> {

                                }
                                false -> {
                                    viewBinding.fabUp.visibility = View.VISIBLE
                                }
                            }
                        }
                        false -> {
                            viewBinding.fabUp.visibility = View.GONE
                        }
                    }
                }
            })
        }

        // Builds the per-item spacing from 20 dp converted to pixels, passed with
        // DIRECTION_BOTTOM.
        val recyclerViewDecoration = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(requireContext(), 20), RecyclerViewDecoration.DIRECTION_BOTTOM)
        viewBinding.recyclerViewSerial.addItemDecoration(recyclerViewDecoration)

        viewBinding.fabUp.setOnClickListener {
            // Jumps straight to the first row; the button is hidden here and only reappears on a
            // later downward scroll.
            viewBinding.recyclerViewSerial.scrollToPosition(0)
            it.visibility = View.GONE
        }

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view tree; a fresh one is
        // inflated if the view is recreated.
        _binding = null
    }

}
