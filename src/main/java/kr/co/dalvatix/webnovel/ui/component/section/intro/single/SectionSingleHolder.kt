/*
 * Shows one ranking line for a work. A tap builds a MoveLinkEmptyActivity intent carrying a type
 * and a tab index and hands it to ViewLinkManager.moveMainHome. The title label and the type extra
 * follow the content type and default to novel.
 */
package kr.co.dalvatix.webnovel.ui.component.section.intro.single

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.contents.intro.ContentsRankingInfoData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSingleBinding
import kr.co.dalvatix.webnovel.manager.link.MoveLinkEmptyActivity
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager

/**
 * 작품 1위, 100위 공통 View Holder <br>
 */
class SectionSingleHolder(val viewBinding: LayoutSectionSingleBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    /* Context Object */
    private val context = viewBinding.root.context
    /* Title Text-View Object */
    private val txtTitle = viewBinding.txtTitle

    /**
     * 데이터 바인딩
     */
    fun bind(data: ContentsRankingInfoData) {
        var ctType = context.getString(R.string.title_novel)
        var path = "novel"
        var tabIdx = 6

        // Only the exact value "toon" switches to the webtoon values; any other ct_type keeps the
        // novel ones. tabIdx stays 6 in both cases.
        if (data.ct_type == "toon") {
            ctType = context.getString(R.string.title_webtoon)
            path = "toon"
            tabIdx = 6
        }

        val title = context.getString(R.string.title_section_single_ranking_100)
        // The format string receives the type label and the rank as text. For example, a toon at
        // rank 1 gets the webtoon label and "1".
        txtTitle.text = String.format(title, ctType, data.rank_num.toString())
        // The listener is replaced on every bind, so a reused holder sends the path of its latest
        // data.
        viewBinding.root.setOnClickListener {
            val intent = Intent(context, MoveLinkEmptyActivity::class.java)
            intent.putExtra("type", path)
            intent.putExtra("move", tabIdx)
            ViewLinkManager.moveMainHome(context, intent)
        }
    }
}
