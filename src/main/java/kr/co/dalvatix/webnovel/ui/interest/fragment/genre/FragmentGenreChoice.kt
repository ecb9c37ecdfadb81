/*
 * Lets the user pick preferred interest tags for each of four genres, for the content type given
 * through setContentsType, and then submit them. A TabLayout of genre buttons drives
 * GenreChoiceViewModel: selecting a tab maps its index to a genre key, sets the request and loads
 * that genre's list. The fragment observes that list and renders it in a RecyclerView. Observed
 * per-genre counts relabel the tab buttons, and the selected-id list drives the count text,
 * guidance text and confirm button. Confirming opens a bottom modal whose done button saves the
 * selection, and a success signal finishes the activity with RESULT_OK.
 */
package kr.co.dalvatix.webnovel.ui.interest.fragment.genre

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentGenreChoiceBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRecommendTab
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.interest.InterestActivity
import kr.co.dalvatix.webnovel.ui.interest.fragment.genre.model.GenreChoiceModel
import kr.co.dalvatix.webnovel.ui.interest.fragment.genre.model.GenreChoiceViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

/**
 * NOTE 소설/만화별 선호태그 조사
 * */
class FragmentGenreChoice: Fragment() {
    private val tag: String = this.javaClass.simpleName
    private var _binding: FragmentGenreChoiceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var contentsType: String = "novel"
    private var isReset: Boolean = false

    /**
     * Values set here are read in onCreateView for the first request, and contentsType is read
     * again on every tab change and clear, so calling it before the view is created makes it apply
     * from the first load.
     */
    fun setContentsType(contentsType: String, isReset: Boolean) {
        this.contentsType = contentsType
        this.isReset = isReset
    }

    private lateinit var activity: InterestActivity
    private lateinit var context: Context
    internal lateinit var viewModel : GenreChoiceViewModel

    private lateinit var model : GenreChoiceModel

    private lateinit var parentChoiceView: ConstraintLayout
    private lateinit var tabLayout: TabLayout

    private lateinit var btnTabTitles: Array<String>
    /**
     * Indexed in parallel with btnTabTitles by the tab-building loop, so the genre string array
     * can hold at most four entries before this lookup goes out of range.
     */
    private var btnTabIcons = arrayListOf(
        R.mipmap.ic_genre_01_romance,
        R.mipmap.ic_genre_02_ro_fan, R.mipmap.ic_genre_03_bl, R.mipmap.ic_genre_04_fantasy
    )

    /**
     * Held in tab order because the count observers address indices 0 to 3 directly, matching the
     * genre order used by getGenreString.
     */
    private val tabButtons:ArrayList<ButtonRecommendTab> = arrayListOf()

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: LinearLayoutCompat

    private lateinit var btnConfirm: LinearLayoutCompat //확인버튼

    private lateinit var txtSubContent: AppCompatTextView //sub content
    private lateinit var txtChoiceCount: AppCompatTextView
    private lateinit var btnAllCancel: AppCompatTextView //선호 태그 선택 초기화

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        context = requireContext()
        activity = requireActivity() as InterestActivity
        viewModel = ViewModelProvider(this).get(GenreChoiceViewModel::class.java)
        model = GenreChoiceModel(requireContext())

        viewModel.setModel(model)
        _binding = FragmentGenreChoiceBinding.inflate(inflater, container, false)

        txtSubContent = binding.txtSubContents

        txtChoiceCount = binding.txtSelectCount
        btnAllCancel = binding.btnAllCancel
        // Empties the selected ids and then reloads the current tab's list, so the rows redraw
        // with nothing selected.
        btnAllCancel.setOnClickListener {
            viewModel.setInterestIdList(arrayListOf())
            viewModel.setReqInterestListData(contentsType, getGenreString(tabLayout.selectedTabPosition))
            viewModel.getInterestListData()
        }
        tabLayout = binding.tabLayout
        btnTabTitles = context.resources.getStringArray(R.array.basic_genre_menu)

        for (i in btnTabTitles.indices) {
            val btnTab = ButtonRecommendTab(context).apply {
                setButtonBackground(R.drawable.selector_tab_round_button)
                setVisibleRightIcon(false)
                setVisibleLeftIcon(true)
                setLeftIcon(btnTabIcons[i])
                setButtonCaption(btnTabTitles[i])
            }

            tabButtons.add(btnTab)
            val tab = tabLayout.newTab().setCustomView(btnTab)
            tabLayout.addTab(tab)
        }
        // Registered after the tabs are added; TabLayout selects the first added tab
        // automatically, and that selection happens before this listener exists.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The custom view is the ButtonRecommendTab attached when the tab was built, so
                // the cast holds for every tab here.
                val view = tab.customView
                (view as ButtonRecommendTab).isSelected = true

                // Position is turned into a genre key; for example, position 2 gives "bl".
                viewModel.setReqInterestListData(contentsType, getGenreString(tab.position))
                viewModel.getInterestListData()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                (view as ButtonRecommendTab).isSelected = false
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        parentChoiceView = binding.parentChoiceView

        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        // Adds 4dp of spacing below each row.
        val decorationDpSize: Int = BPViewUtil.getDpToPx(context, 4)
        val itemDecoration = RecyclerViewDecoration(0, decorationDpSize, RecyclerViewDecoration.DIRECTION_BOTTOM)
        recyclerView.addItemDecoration(itemDecoration)

        emptyView = binding.emptyView.root
        emptyView.visibility = View.GONE

        btnConfirm = binding.btnInterestConfirm
        btnConfirm.setOnClickListener {
            BPBottomModalDialog.BPBottomModalDialogBuilder(context).apply {
                    setImage(null)
                    setTitle(context.getString(R.string.title_interest_modal))
                    setContents(context.getString(R.string.text_genre_choice_confirm_guide),
                        BPJavaUtil.fromHtml(context.getString(R.string.text_genre_choice_confirm_guide))
                    )
                    setBtnDoneCaption(context.getString(R.string.title_done))
                    setBtnCancelCaption("")
                    setBtnCloseCaption(context.getString(R.string.title_re_choice))
                    setBottomModalDialogListener(object : BPBottomModalDialogListener {
                        override fun onClickCloseButton() { }
                        override fun onClickDoneButton() {
                            viewModel.setInterestData()
                        }
                        override fun onClickCancelButton() { }
                    })
                    create().show()
                }

        }

        // Tab 0 is already selected by addTab, so this select() counts as a reselection, and
        // onTabReselected does nothing; the first request is therefore set explicitly on the next
        // line.
        tabLayout.getTabAt(0)!!.select()
        viewModel.setReqInterestListData(contentsType, getGenreString(0))

        // With isReset true, saved interests are reset through reSetInterestData instead of the
        // list being loaded.
        if (!isReset) viewModel.getInterestListData()
        else viewModel.reSetInterestData()

        // Each emission builds a new adapter around the view model, so row interactions are
        // handled by the same view model.
        viewModel.interestListData.observe(viewLifecycleOwner) { list ->
            val adapter = GenreChoiceItemAdapter(viewModel)
            adapter.setInterestListData(list)
            recyclerView.adapter = adapter
        }
        viewModel.romanceCount.observe(viewLifecycleOwner) {
            // A positive count is added in parentheses; for example, 3 gives "로맨스(3)", and 0
            // leaves the plain title.
            val str: String = if (it > 0) "로맨스($it)" else "로맨스"
            tabButtons[0].setButtonCaption(str)
        }
        viewModel.roFantasyCount.observe(viewLifecycleOwner) {
            val str: String = if (it > 0) "로판($it)" else "로판"
            tabButtons[1].setButtonCaption(str)
        }
        viewModel.blCount.observe(viewLifecycleOwner) {
            val str: String = if (it > 0) "BL($it)" else "BL"
            tabButtons[2].setButtonCaption(str)
        }
        viewModel.fantasyCount.observe(viewLifecycleOwner) {
            val str: String = if (it > 0) "판타지($it)" else "판타지"
            tabButtons[3].setButtonCaption(str)
        }

        viewModel.interestIdList.observe(viewLifecycleOwner) { list->
            txtChoiceCount.text = list.size.toString()

            // For example, 0 to 2 ids hide the confirm button with sub_01, 3 ids show it with
            // sub_01, and 4 or more show it with sub_02.
            if (list.size > 2) { //3개 이상 선택한 경우
                txtSubContent.text = getString(R.string.text_interest_genre_choice_sub_01)
                if (list.size > 3) { //4개 이상 선택한 경우
                    txtSubContent.text = getString(R.string.text_interest_genre_choice_sub_02)
                }
                btnConfirm.visibility = View.VISIBLE
            } else {
                txtSubContent.text = getString(R.string.text_interest_genre_choice_sub_01)
                btnConfirm.visibility = View.GONE
            }
        }

        // Each message from the view model is shown as a short custom toast.
        viewModel.showToastMessage.observe(viewLifecycleOwner) { message->
            BPViewUtil.showCustomToast(requireActivity(), "", message, "", Toast.LENGTH_SHORT)
        }
        
        // Only a true value finishes the host activity; false is ignored.
        viewModel.interestSuccessFinish.observe(viewLifecycleOwner) { finish ->
            if (finish) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not held after the view goes
        // away.
        _binding = null
    }

    /**
     * Inverse of getGenreString; any unknown key maps to 0, the romance tab.
     */
    private fun getGenreInt(type: String): Int {
        return when (type) {
            "romancefantasy" -> 1
            "bl" -> 2
            "fantasy" -> 3
            else -> 0
        }
    }

    /**
     * Turns a tab index into the genre key sent with the request; any value other than 1 to 3,
     * including -1 when no tab is selected, falls back to "romance".
     */
    private fun getGenreString(type: Int): String {
        return when (type) {
            1 -> "romancefantasy"
            2 -> "bl"
            3 -> "fantasy"
            else -> "romance"
        }
    }

}
