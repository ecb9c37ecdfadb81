/*
 * Shows one keyword as formatted text and opens a keyword search web view for it when the row is
 * tapped.
 */
package kr.co.dalvatix.webnovel.ui.component.section.keyword

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.result.item.KeywordItemData
import kr.co.dalvatix.webnovel.databinding.ItemRoundKeywordBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager

class SectionKeywordItemHolder(val viewBinding: ItemRoundKeywordBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = this::class.java.simpleName
    private val context: Context = viewBinding.root.context

    private val txtKeyword: AppCompatTextView = viewBinding.txtKeyword

    fun bind(item: KeywordItemData) {
        // item.name is inserted into the title_keyword_list string resource, which acts as the
        // format pattern.
        txtKeyword.text = String.format(viewBinding.root.context.getString(R.string.title_keyword_list), item.name)

        // The click listener is replaced on every bind, so a reused row opens the keyword it
        // currently shows.
        viewBinding.root.setOnClickListener {
            // The URL comes from formatting BP_WEB_VIEW_SEARCH_KEYWORD with the keyword name, and
            // the screen title from sub_title_keyword.
            ViewLinkManager.moveWebViewActivity(context, String.format(APIConstants.BP_WEB_VIEW_SEARCH_KEYWORD, item.name), context.getString(R.string.sub_title_keyword), null)
        }
    }
}
