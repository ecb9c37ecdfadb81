/*
 * Binds one rank card. initRankItemView fixes the layout once per view type when the holder is
 * created. rankItemBind fills in the cover, adult badge, title, writer and rank image for each
 * item. clear cancels the cover load when the holder is recycled.
 */
package kr.co.dalvatix.webnovel.ui.component.section.rank

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemRankCardBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionRankItemViewHolder(val viewBinding: ItemRankCardBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName

    val context = viewBinding.root.context
    /**
     * The cast requires the card's context to be a FragmentActivity; any other context throws
     * ClassCastException when the holder is built.
     */
    val activity: Activity = context as FragmentActivity
    /**
     * The image is picked at index ranking - 1, so only rankings 1 to 15 have one. Ranking 0 or 16
     * throws ArrayIndexOutOfBoundsException in rankItemBind.
     */
    private val rankImgResources = intArrayOf(
        R.drawable.img_ranking_number_01, R.drawable.img_ranking_number_02, R.drawable.img_ranking_number_03, R.drawable.img_ranking_number_04, R.drawable.img_ranking_number_05,
        R.drawable.img_ranking_number_06, R.drawable.img_ranking_number_07, R.drawable.img_ranking_number_08, R.drawable.img_ranking_number_09, R.drawable.img_ranking_number_10,
        R.drawable.img_ranking_number_11, R.drawable.img_ranking_number_12, R.drawable.img_ranking_number_13, R.drawable.img_ranking_number_14, R.drawable.img_ranking_number_15
    )

    private val parentCover = viewBinding.parentCover
    private val coverLayout = viewBinding.layoutCover
    	private val iv19 = coverLayout.iv19                      //카드 -- 19세
    	private val ivCover = coverLayout.ivCover                //표지
        private val promotionLayout = coverLayout.llPromotionIcon //프로모션 아이콘 레이아웃
    private val labelLayout = viewBinding.layoutBottom
        private val txtGenre = labelLayout.txtGenre //장르 텍스트
    private val imgRankNum = viewBinding.imgRank //랭킹번호


    /**
     * Type 0 gives a 34dp left margin, type 1 gives 50dp, and type 2 overrides it to 38dp. The
     * cover and the bottom label get the same margin so they stay aligned, and the card is fixed
     * at 195dp high with wrapped width.
     */
    fun initRankItemView(type: Int) {
        //이미지뷰(Layout Margin Left)
        var imageViewDps = if (type > 0) 50 else 34

        if (type == 2) {
            imageViewDps = 38
        }

        //이미지뷰 Layout Margin Left 조절
        (parentCover.layoutParams as FrameLayout.LayoutParams).leftMargin = BPViewUtil.getDpToPx(context,imageViewDps)
        (labelLayout.root.layoutParams as ConstraintLayout.LayoutParams).leftMargin = BPViewUtil.getDpToPx(context,imageViewDps)

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            BPViewUtil.getDpToPx(context,195)
        )

        viewBinding.root.layoutParams = params
        promotionLayout.visibility = View.GONE
        txtGenre.visibility = View.GONE
        labelLayout.txtViewCount.visibility = View.GONE
    }

    fun rankItemBind(item: BookItemData) {

        // 표지 (Cover Image)
        var coverImgUrl: Any = when {
            // The safe call makes this true only for a non-null, non-empty image. Otherwise a
            // non-empty cover is used, and with neither, an empty string is passed on to setGlide.
            item.image?.isNullOrEmpty() == false -> {
                item.image
            }
            item.cover?.isEmpty() == false -> {
                item.cover
            }
            else -> {
                ""
            }
        } ?: ""

        var placeholderImgResource = R.mipmap.img_book_cover_logo  //기본 표지 이미지

        //19금 글 일때 예외처리
        val adult = BPAccountUtil.is19Switch(context)

        // An adult item uses the lock image as both source and placeholder unless
        // BPAccountUtil.is19Switch returns true for this context.
        if(item.adult && !adult){
            coverImgUrl = R.mipmap.img_book_cover_lock              //잠금 표지 이미지
            placeholderImgResource = R.mipmap.img_book_cover_lock
        }

        BPViewUtil.setGlide(ivCover, coverImgUrl, placeholderImgResource, false)

        /**
         * 19세 아이콘
         */
        iv19.visibility = if(item.adult) View.VISIBLE else View.GONE

        labelLayout.txtTitle.text = item.title

        //글작가
        labelLayout.txtWriter.text = item.wr_nick

        imgRankNum.setImageResource(rankImgResources[item.ranking-1])

        // Each bind sets a new listener that captures this item, so a recycled holder never opens
        // the previous card's book.
        viewBinding.root.setOnClickListener {
            ViewLinkManager.checkLogin(context, item)
        }

    }

    fun clear() {
        Glide.with(context).clear(ivCover)
    }

}
