/*
 * Draws the first screen of the interest flow: two equal cards, novel and toon, sized from the
 * display width. Tapping a card records the choice in the view model and asks the hosting
 * InterestActivity to show a genre-choice fragment for that type, passing on the reset flag.
 * resetInterest must be called before the view is created so the click handlers see the flag. Card
 * selection comes from the view model's LiveData, which is observed for the view's lifetime.
 */
package kr.co.dalvatix.webnovel.ui.interest.fragment.contents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import kr.co.dalvatix.webnovel.databinding.FragmentContentsChoiceBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.interest.InterestActivity
import kr.co.dalvatix.webnovel.ui.interest.fragment.genre.FragmentGenreChoice
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentContentsChoice : Fragment() {
    private val tag = javaClass.simpleName
    private lateinit var activity: InterestActivity

    /**
     * Built directly instead of through a provider, so it is kept in no ViewModelStore and its
     * state lasts only as long as this fragment object.
     */
    private val viewModel = ContentsChoiceViewModel()

    private var _binding: FragmentContentsChoiceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var cardNovel: FrameLayout
    private lateinit var cardToon: FrameLayout
    private var isReset: Boolean = false

    private var totalMargin: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if this fragment is hosted by any other activity.
        activity = requireActivity() as InterestActivity
        _binding = FragmentContentsChoiceBinding.inflate(inflater, container, false)

        initView()
        return binding.root
    }

    fun resetInterest(isReset: Boolean) {
        this.isReset = isReset
    }

    fun initView() {
        cardNovel = binding.cardNovel
        cardToon = binding.cardToon

        // For example, if getDisplayWidth gives 1080 and this gives 102, each card is (1080 - 102)
        // / 2 = 489 wide and (489 * 1.4).toInt() = 684 high.
        totalMargin = BPViewUtil.getDpToPx(requireContext(), 10 + 24)
        val cardWidth = (BPViewUtil.getDisplayWidth(requireContext()) - totalMargin) / 2
        val cardHeight = (cardWidth * 1.4).toInt()

        // Both cards share this one params object, each getting the same 10 dp left margin.
        val params = LinearLayoutCompat.LayoutParams(cardWidth, cardHeight).apply {
            setMargins(BPViewUtil.getDpToPx(requireContext(),10), 0, 0, 0)
        }

        cardNovel.let {
            it.layoutParams = params
            it.isSelected = false

            it.setOnClickListener {
                viewModel.setNovelSelect(true)
                viewModel.setToonSelect(false)

                val genreFragment = FragmentGenreChoice()
                // The content type is passed as the literal string "novel", or "toon" below,
                // together with the reset flag.
                genreFragment.setContentsType("novel", isReset)
                activity.setFragment(genreFragment)
            }
        }

        cardToon.let {
            it.layoutParams = params
            it.isSelected = false

            it.setOnClickListener {
                viewModel.setToonSelect(true)
                viewModel.setNovelSelect(false)

                val genreFragment = FragmentGenreChoice()
                genreFragment.setContentsType("toon", isReset)
                activity.setFragment(genreFragment)
            }
        }

        with (viewModel) {
            // Fires at once with the initial false, and logs on every change whatever the value.
            isNovelSelected.observe(viewLifecycleOwner) {
                cardNovel.isSelected = it
                BPLogManager.i(tag, "novel selected")
            }

            isToonSelected.observe(viewLifecycleOwner) {
                cardToon.isSelected = it
                BPLogManager.i(tag, "toon selected")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }
}
