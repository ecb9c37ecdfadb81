/*
 * Builds a row of hashtag chips from a keyword list, where each keyword opens a keyword web page.
 * Each call to contentsIntroBind clears the ChipGroup and inflates one chip per keyword, labelled
 * with the hash string resource followed by the title. Each chip's click formats the keyword title
 * into the keyword URL template and opens it through ViewLinkManager, with the keyword subtitle.
 */
package kr.co.dalvatix.webnovel.ui.component.section.intro

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.result.item.IntroKeywordItemData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsKeywordBinding
import kr.co.dalvatix.webnovel.databinding.ViewKeywordChipBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager

/** 인트로 홈 - 키워드 */

class SectionContentsHomeKeywordHolder(val viewBinding: LayoutSectionContentsKeywordBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private val context: Context = viewBinding.root.context
    private val chipsGroup: ChipGroup = viewBinding.chipGroup

    fun contentsIntroBind(keywordList: ArrayList<IntroKeywordItemData>) {
        // Old chips are removed first so that a rebound holder does not keep chips from its
        // previous list. An empty list leaves the group empty.
        chipsGroup.removeAllViews()
        keywordList.forEachIndexed { index, keywordItemData ->
            val keywordContentChipsBinding = ViewKeywordChipBinding.inflate(LayoutInflater.from(context))
            val keywordContentChip = keywordContentChipsBinding.chip
            keywordContentChip.text = context.getString(R.string.text_hash) + keywordItemData.title
            // The chips cannot be checked, so a tap only navigates and leaves no checked state
            // behind.
            keywordContentChip.isCheckable = false
            keywordContentChip.setOnClickListener {
                // String.format puts the title into the placeholder of BP_WEB_VIEW_KEYWORD.
                val url = String.format(APIConstants.BP_WEB_VIEW_KEYWORD, keywordList[index].title)
                ViewLinkManager.moveWebViewActivity(context, url, context.getString(R.string.sub_title_keyword), null)
            }
            chipsGroup.addView(keywordContentChip)
        }
        chipsGroup.isSingleSelection = true
    }
}
