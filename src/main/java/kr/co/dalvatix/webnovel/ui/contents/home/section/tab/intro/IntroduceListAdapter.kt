/*
 * Turns a list of ContentsIntroItemData into RecyclerView rows, one per section, by mapping each
 * item's type string to a view type constant. getItemViewType converts the string through
 * getIntroListSectionType, and onCreateViewHolder picks a layout and holder for that constant.
 * onBindViewHolder then dispatches on the holder class and casts the item's data to the shape that
 * holder expects. setIntroListData must be called before the adapter is asked for its count,
 * because the field is lateinit. Type strings with no mapping fall through to an empty-data row
 * that shows the raw type.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.contents.intro.ContentsIntroItemData
import kr.co.dalvatix.webnovel.data.result.contents.intro.ContentsRankingInfoData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.item.IntroKeywordItemData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsIntroListBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsKeywordBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsSummaryBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionReferenceBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSingleBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.intro.SectionContentsHomeKeywordHolder
import kr.co.dalvatix.webnovel.ui.component.section.intro.list.SectionContentsIntroListViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.intro.reference.SectionRelatedHolder
import kr.co.dalvatix.webnovel.ui.component.section.intro.single.SectionSingleHolder
import kr.co.dalvatix.webnovel.ui.component.section.intro.summary.SectionSummaryHolder

// 섹션 뷰 타입
private const val TYPE_REFERENCE = 0
private const val TYPE_SINGLE = 1
private const val TYPE_KEYWORD = 2
private const val TYPE_SUMMARY = 3
private const val TYPE_OTHER_CONTENTS = 4
private const val TYPE_RECOMMEND_CONTENTS = 5
/**
 * Returned for any unmapped type string; it has no case in onCreateViewHolder, so it reaches the
 * else branch.
 */
private const val TYPE_EMPTY_ITEM = 18

class IntroduceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = javaClass.simpleName
    /**
     * Held by reference; setIntroListData does not notify the adapter of changes, so the fragment
     * sets the list before attaching the adapter.
     */
    private lateinit var introListData :ArrayList<ContentsIntroItemData>

    fun setIntroListData(listData :ArrayList<ContentsIntroItemData>) {
        introListData = listData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            TYPE_REFERENCE -> {
                val viewBinding = LayoutSectionReferenceBinding.inflate(inflater, parent, false)
                val holder = SectionRelatedHolder(viewBinding)
                // initView runs once per created holder, not on each bind.
                holder.initView()
                return holder
            }
            TYPE_SINGLE -> {
                val viewBinding = LayoutSectionSingleBinding.inflate(inflater, parent, false)
                return SectionSingleHolder(viewBinding)
            }
            TYPE_KEYWORD -> {
                val viewBinding = LayoutSectionContentsKeywordBinding.inflate(inflater, parent, false)
                return SectionContentsHomeKeywordHolder(viewBinding)
            }
            TYPE_SUMMARY -> {
                val viewBinding = LayoutSectionContentsSummaryBinding.inflate(inflater, parent, false)
                return SectionSummaryHolder(viewBinding)
            }
            // Other works and recommended works share one layout and holder class; only the init
            // call here and the bind index differ.
            TYPE_OTHER_CONTENTS -> {
                val viewBinding = LayoutSectionContentsIntroListBinding.inflate(inflater, parent, false)
                val holder = SectionContentsIntroListViewHolder(viewBinding)
                holder.otherContentsInitView()
                return holder
            }
            TYPE_RECOMMEND_CONTENTS -> {
                val viewBinding = LayoutSectionContentsIntroListBinding.inflate(inflater, parent, false)
                val holder = SectionContentsIntroListViewHolder(viewBinding)
                holder.recommendContentsInitView()
                return holder
            }
            else -> {
                val viewBinding = LayoutSectionEmptyDataBinding.inflate(inflater, parent, false)
                return SectionEmptyDataViewHolder(viewBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = introListData[position]
        // Logs the section type on every bind.
        BPLogManager.e(tag, "intro list section type : ${data.type}")
        // Dispatches on the holder class that onCreateViewHolder chose for this position. Each
        // cast below succeeds only if the data for that type string has the expected shape, and a
        // wrong shape throws ClassCastException. For list casts, the element type is not checked
        // until the elements are read.
        when (holder) {
            is SectionRelatedHolder -> {
                @Suppress("UNCHECKED_CAST")
                holder.bind(data.data as ArrayList<BookItemData>)
            }
            is SectionSingleHolder -> {
                // 랭킹 정보
                val rankingData = data.data as ContentsRankingInfoData
                holder.bind(rankingData)
            }
            is SectionContentsHomeKeywordHolder -> {
                // 키워드 섹션
                @Suppress("UNCHECKED_CAST")
                val keywordData = data.data as ArrayList<IntroKeywordItemData>
                holder.contentsIntroBind(keywordData)
            }
            is SectionSummaryHolder -> {
                // 소개글 섹션
                val introduceText = data.data as String
                holder.bind(introduceText)
            }
            is SectionContentsIntroListViewHolder -> {
                // 기타 리스트 섹션
                when (getIntroListSectionType(data.type)) {
                    TYPE_OTHER_CONTENTS -> {
                        @Suppress("UNCHECKED_CAST")
                        holder.bind(0, data.data as ArrayList<BookItemData>)
                    }
                    TYPE_RECOMMEND_CONTENTS -> {
                        @Suppress("UNCHECKED_CAST")
                        holder.bind(1, data.data as ArrayList<BookItemData>)
                    }
                }
            }
            is SectionEmptyDataViewHolder -> {
                // 앱에서 지원하지 않는 섹션 타입
                val text = "앱 에서는 사용하지 않는 섹션 입니다. type : ${data.type}"
                // Example: a type of banner has no mapping, gets view type 18, and shows this
                // message ending in "type : banner".
                holder.bind(String.format(text))
            }
        }
    }

    override fun getItemCount(): Int {
        // Throws if setIntroListData has not been called yet.
        return introListData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Called before onCreateViewHolder, so the constant returned here decides which holder is
        // created for the position.
        return getIntroListSectionType(introListData[position].type)
    }

    /**
     * Matching is exact and case-sensitive; every other string maps to TYPE_EMPTY_ITEM.
     */
    private fun getIntroListSectionType(type :String) :Int {
        return when (type) {
            "introduce" -> TYPE_SUMMARY
            "related_info" -> TYPE_REFERENCE
            "keyword" -> TYPE_KEYWORD
            "ranking_info" -> TYPE_SINGLE
            "other_work" -> TYPE_OTHER_CONTENTS
            "recommend_info"-> TYPE_RECOMMEND_CONTENTS
            else -> TYPE_EMPTY_ITEM
        }
    }
}
