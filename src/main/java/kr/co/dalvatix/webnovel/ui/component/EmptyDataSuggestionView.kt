/*
 * Shows an empty-data message, with a horizontal list of recommended books under it. The
 * constructors inflate view_empty_suggestion into this layout. initView hides the extras in the
 * title bar and the tooltip, then sets up the list's layout manager and spacing. After that, the
 * caller uses one of two setters: setEmptyViewData fills the message and, when the app is not in
 * store release mode, the recommendations. setEmptyViewDisconnectNetwork fills the message and
 * hides the whole suggestion section.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ViewEmptySuggestionBinding
import kr.co.dalvatix.webnovel.ui.component.section.suggestion.SectionSuggestionItemAdapter
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

// Empty Data View + Suggestion View
class EmptyDataSuggestionView : LinearLayoutCompat {

    private val tag = javaClass.simpleName

    /**
     * The view is inflated with attachToRoot false, so it is not yet a child of this view;
     * initView attaches it through addView.
     */
    private val viewBinding by lazy {
        ViewEmptySuggestionBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.view_empty_suggestion,
                this,
                false
            )
        )
    }

    // Empty Data View
    private val emptyDataViewBinding = viewBinding.viewEmptyData
    private val txtEmptyData = emptyDataViewBinding.txtEmptyData

    // Suggestion View
    private val sectionSuggestionBinding = viewBinding.sectionSuggestion
    private val txtSectionTitle = sectionSuggestionBinding.layoutSectionTitle.txtSectionTitle
    private val recyclerView = sectionSuggestionBinding.recyclerView


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }


    fun initView() {
        // 타이틀 영역의 뷰들
        with(sectionSuggestionBinding.layoutSectionTitle) {
            txtNickName.visibility = View.GONE
            btnSetting.visibility = View.GONE
            rightLayout.visibility = View.GONE
        }

        // 툴팁 레이아웃 gone 처리
        sectionSuggestionBinding.llTooltip.root.visibility = View.GONE

        // The list scrolls horizontally, and setHasFixedSize lets the RecyclerView skip
        // re-measuring itself when only the adapter's contents change.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)

        // Each item from position 0 onward gets this 4 dp gap on its right side; the 12 dp last
        // offset is stored in the decoration before it is added.
        val offset = BPViewUtil.getDpToPx(context, 4)

        RecyclerViewDecoration(
            0,
            offset,
            RecyclerViewDecoration.DIRECTION_RIGHT
        ).let { decoration ->
            decoration.setLastOffset(BPViewUtil.getDpToPx(context, 12))
            recyclerView.addItemDecoration(decoration)
        }

        // The view is attached only after the title bar, tooltip and list are configured.
        addView(viewBinding.root)
    }

    fun setEmptyViewData(emptyText: String, sectionTitle: String, recommendListData: ArrayList<BookItemData>) {
        txtEmptyData.text = emptyText

        // In store release mode only the list is hidden; the section title keeps its inflated
        // text.
        if (!BPUtil.getIsStoreReleaseMode(context)) {
            txtSectionTitle.text = "STORYLEAF 추천작"
            // Each call creates a new adapter, so any earlier recommendation list is replaced
            // rather than merged.
            recyclerView.adapter = SectionSuggestionItemAdapter().apply {
                setBookItemList(recommendListData)
            }
            recyclerView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
        }
    }

    fun setEmptyViewDisconnectNetwork(emptyText: String) {
        txtEmptyData.text = emptyText
        // This hides the whole suggestion section, title included; setEmptyViewData only toggles
        // the list, so it does not make the section visible again.
        sectionSuggestionBinding.root.visibility = View.GONE
    }
}
