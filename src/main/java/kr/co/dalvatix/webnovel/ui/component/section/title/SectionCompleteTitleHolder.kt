/*
 * A RecyclerView view holder for a section title row with a completed-works switch and filter and
 * sort buttons, each button opening a bottom select dialog. One of the init methods first sets the
 * row's margins and which controls are visible for its screen. completeSectionTitleBind then reads
 * the current end, filter and sort values from the shared viewModel's request object to preset the
 * switch and labels. It writes each user change back to that same object and asks the model to
 * reload its list. Only GenreViewModel and RankingViewModel are handled; for any other model or
 * null, the controls still show but changes are not stored.
 */
package kr.co.dalvatix.webnovel.ui.component.section.title

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.SelectBoxData
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionCompleteBinding
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalListener
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.model.GenreViewModel
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking.model.RankingViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * viewModel is a mutable nullable property, so every branch copies it into a local val inside
 * when, which lets Kotlin smart-cast it to the concrete model type.
 */
class SectionCompleteTitleHolder(var viewModel: ViewModel?, val viewBinding: LayoutSectionCompleteBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = this.javaClass.simpleName
    private val context: Context = viewBinding.root.context

    // 완결
    private val btnSwitchLayout = viewBinding.layoutComplete
    private val btnSwitch = viewBinding.switchComplete
    // 우측 정렬
    private val btnFilter = viewBinding.btnFilter
    val txtFilter = viewBinding.txtFilter
    private val btnSort = viewBinding.btnSort
    val txtSort = viewBinding.txtSort

    fun initView(){
        // The cast throws if the root does not yet carry RecyclerView layout params; the changed
        // params are assigned back so the view requests a new layout.
        val layoutparam = viewBinding.root.layoutParams as RecyclerView.LayoutParams
        layoutparam.topMargin = BPViewUtil.getDpToPx(context, 12)
        layoutparam.bottomMargin = BPViewUtil.getDpToPx(context, 12)

        viewBinding.root.layoutParams = layoutparam
    }

    fun initBookView(){
        val layoutparam = viewBinding.root.layoutParams as RecyclerView.LayoutParams
        layoutparam.topMargin = BPViewUtil.getDpToPx(context, 20)
        layoutparam.bottomMargin = BPViewUtil.getDpToPx(context, 8)
        viewBinding.root.layoutParams = layoutparam
        // Book rows hide the completion switch row; initSerialView does the same with a top margin
        // of 0 instead of 20 dp.
        viewBinding.layoutComplete.visibility = View.GONE
    }

    // 랭킹
    fun initRankView(){
        val layoutparam = viewBinding.root.layoutParams as RecyclerView.LayoutParams
        layoutparam.topMargin = BPViewUtil.getDpToPx(context, 0)
        layoutparam.bottomMargin = BPViewUtil.getDpToPx(context, 4)
        viewBinding.root.layoutParams = layoutparam
    }
    // 검색 섹션 타이틀
    fun initSearchResultView(){
        // Uses the ranking margins, 0 dp top and 4 dp bottom, then swaps the right-side sort and
        // filter controls for the search result count.
        initRankView()
        viewBinding.rightLayout.visibility = View.GONE
        viewBinding.rightSearchResult.visibility = View.VISIBLE
    }

    fun initSerialView(){
        val layoutparam = viewBinding.root.layoutParams as RecyclerView.LayoutParams
        layoutparam.topMargin = BPViewUtil.getDpToPx(context, 0)
        layoutparam.bottomMargin = BPViewUtil.getDpToPx(context, 8)
        viewBinding.root.layoutParams = layoutparam
        viewBinding.layoutComplete.visibility = View.GONE
    }

    /**
     * Gives the filter button a dialog with five fixed entries, "전체" preselected; if
     * completeSectionTitleBind is called afterwards, its setOnClickListener replaces this
     * listener.
     */
    fun bind(){
        btnFilter.setOnClickListener {
            var filterArray = arrayListOf<SelectItemData>(
                SelectItemData("전체", "0", true),
                SelectItemData("로맨스", "1", false),
                SelectItemData("로판", "2", false),
                SelectItemData("BL","3", false),
                SelectItemData("판타지","4", false)
            )

            var dialog = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(context)
                .setBottomModalDialogListener(object: BPBottomSelectModalListener{
                    override fun onClickCancelButton() {
                    }
                    override fun selectedPosition(position: Int) {

                    }
                }).setSelectBoxItem(filterArray).create()
            dialog.show()

        }
    }

    /**
     * isComplete decides whether the completion switch row is shown; an empty filter or sort list
     * in selectBox hides the matching button.
     */
    fun completeSectionTitleBind(selectBox: SelectBoxData, isComplete: Boolean){
        if(isComplete) {
            // 완결 탑재
            btnSwitchLayout.visibility = View.VISIBLE

            when(val model = viewModel) {
                is GenreViewModel -> {
                    // The switch is checked only when end equals "1"; any other value leaves it
                    // off, and isSelected is kept equal to isChecked here and in the listener.
                    btnSwitch.isChecked = model.requestGenreListData.end.equals("1")
                    btnSwitch.isSelected = btnSwitch.isChecked
                }
                is RankingViewModel -> {
                    btnSwitch.isChecked = model.requestRankingListData.end.equals("1")
                    btnSwitch.isSelected = btnSwitch.isChecked
                }
            }
            // The listener is attached after the preset above, so on a first bind the preset does
            // not trigger a reload; on a rebind the earlier listener is still attached while
            // isChecked is assigned.
            btnSwitch.setOnCheckedChangeListener { compoundButton, ischeck ->
                val end = when (ischeck) {
                    true -> {
                        "1"
                    }
                    false -> {
                        "0"
                    }
                }
                btnSwitch.isSelected = ischeck

                when (val model = viewModel) {
                    is GenreViewModel -> {
                        model.requestGenreListData.end = end
                        model.getGenreListData(false)
                    }
                    is RankingViewModel -> {
                        model.requestRankingListData.end = end
                        model.getRankingListData(false)
                    }
                }
            }
        }else{
            btnSwitchLayout.visibility = View.GONE
        }

        val filter = selectBox.filter
        val sort = selectBox.sort

        if(filter.size > 0) {
            btnFilter.visibility = View.VISIBLE

            // Marks every entry whose key equals the model's current filter and shows its title.
            // For example, with keys "0", "1" and "2" and a request filter of "1", the second
            // entry is selected. If nothing matches, or the model is of another type (continue
            // skips every entry), txtFilter keeps its previous text; entries are set selected here
            // but never cleared.
            for(index in 0 until filter.size){
                val filterKey = when(val model = viewModel) {
                    is GenreViewModel -> {
                        model.requestGenreListData.filter
                    }
                    is RankingViewModel -> {
                        model.requestRankingListData.filter
                    }
                    else -> {continue}
                }
                if(filter[index].key.equals(filterKey)){
                    // 필터 기본값 저장
                    filter[index].isSelected = true
                    txtFilter.text = filter[index].title
                }
            }
            // Replaces any listener from bind(); a new dialog is built on each click from the same
            // filter list, so it carries the isSelected marks set above.
            btnFilter.setOnClickListener {
                var dialog = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(context)
                    .setBottomModalDialogListener(object: BPBottomSelectModalListener{
                        override fun onClickCancelButton() {
                        }
                        override fun selectedPosition(position: Int) {
                            // position indexes the filter list given to setSelectBoxItem, so it
                            // must lie within that list's bounds.
                            txtFilter.text = filter[position].title
                            when(val model = viewModel) {
                                is GenreViewModel -> {
                                    // 필터 변경값 저장
                                    model.requestGenreListData.filter = filter[position].key
                                    model.getGenreListData(false)
                                }
                                is RankingViewModel -> {
                                    model.requestRankingListData.filter = filter[position].key
                                    model.getRankingListData(false)
                                }
                            }

                        }
                    }).setSelectBoxItem(filter).create()

                if(!dialog.isShowing){
                    dialog.show()
                }
            }
        }else{
            btnFilter.visibility = View.GONE
        }

        // The sort button follows the same steps as the filter button: preset the label from the
        // model's current sort key, then open a dialog that writes the chosen key back and
        // reloads.
        if(sort.size>0) {
            for(index in 0 until sort.size){
                val sortKey = when(val model = viewModel) {
                    is GenreViewModel -> {
                        model.requestGenreListData.sort
                    }
                    is RankingViewModel -> {
                        model.requestRankingListData.sort
                    }
                    else -> {continue}
                }
                if(sort[index].key.equals(sortKey)){
                    // 정렬 기본값 저장
                    sort[index].isSelected = true
                    txtSort.text = sort[index].title
                }
            }
            btnSort.visibility = View.VISIBLE
            btnSort.setOnClickListener {
                var dialog = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(context)
                    .setBottomModalDialogListener(object: BPBottomSelectModalListener{
                        override fun onClickCancelButton() {
                        }
                        override fun selectedPosition(position: Int) {
                            // The label is updated before the model changes, so it shows the new
                            // choice even when viewModel is neither handled type.
                            txtSort.text = sort[position].title

                            // 정렬 변경값 저장
                            when(val model = viewModel) {
                                is GenreViewModel -> {
                                    model.requestGenreListData.sort = sort[position].key
                                    model.getGenreListData(false)
                                }
                                is RankingViewModel -> {
                                    model.requestRankingListData.sort = sort[position].key
                                    model.getRankingListData(false)
                                }
                            }

                        }
                    }).setSelectBoxItem(sort).create()
                if(!dialog.isShowing){
                    dialog.show()
                }
            }
        }else{
            btnSort.visibility = View.GONE
        }

    }

    fun searchResultBind(){
        // The string resource must contain a format specifier that accepts the string argument
        // passed here.
        viewBinding.txtSearchResultCount.text = String.format(context.getString(R.string.text_search_result_count), "15")
    }
}
