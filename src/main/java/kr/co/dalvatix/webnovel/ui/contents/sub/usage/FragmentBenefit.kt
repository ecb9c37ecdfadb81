/*
 * Hosts a vertical list that shows either the benefit list or the usage list, chosen by an integer
 * type. setFragmentBenefitType must set that type before the view is created, and it survives
 * recreation through the saved-state bundle. A floating button appears while the list scrolls down
 * and returns it to the top.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.FragmentSerialListBinding

class FragmentBenefit : Fragment() {
    private val TAG = javaClass.simpleName

    private var _binding: FragmentSerialListBinding? = null

    /**
     * Throws once onDestroyView has cleared _binding, so use it only between onCreateView and
     * onDestroyView.
     */
    private val viewBinding get() = _binding!!
    private lateinit var recyclerView: RecyclerView

    private var fragmentType: Int = 0
    private val KEY_FRAGMENT_TYPE = "fragment_type"
    private lateinit var usageListAdapter: UsageListAdapter
    private lateinit var benefitListAdapter: BenefitListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A restored value overrides the field; on first creation the bundle is null and the field
        // is kept.
        savedInstanceState?.let { fragmentType = it.getInt(KEY_FRAGMENT_TYPE, fragmentType) }

        _binding = FragmentSerialListBinding.inflate(inflater, container, false)

        recyclerView = viewBinding.recyclerViewSerial

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)

        // 0, the default, selects BenefitListAdapter; any other value selects UsageListAdapter.
        if (fragmentType == 0) {
            benefitListAdapter = BenefitListAdapter()
            recyclerView.adapter = benefitListAdapter
        } else {
            usageListAdapter = UsageListAdapter()
            recyclerView.adapter = usageListAdapter
        }

        // 리사이클러뷰 스크롤 설정
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Any downward scroll shows the button; upward movement or a zero delta hides it.
                if (dy > 0) {
                    viewBinding.fabUp.visibility = View.VISIBLE
                } else {
                    viewBinding.fabUp.visibility = View.GONE
                }
            }
        })

        viewBinding.fabUp.setOnClickListener {
            // Jumps to the first row without animated scrolling, then hides the button.
            recyclerView.scrollToPosition(0)
            it.visibility = View.GONE
        }

        return viewBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_FRAGMENT_TYPE, fragmentType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Has an effect on the list only if called before onCreateView, because the adapter is chosen
     * there.
     */
    fun setFragmentBenefitType(type: Int) {
        fragmentType = type
    }
}
