/*
 * Shows one page of up to three ranked books inside the small-rank list. initView must run once
 * after construction to add three hidden rows to the root. verticalRankItemBind then fills as many
 * rows as the page holds and sets each row's rank number, cover, badges, status text and click
 * action. The badge icon maps are read once when the holder is created and reused for every bind.
 */
package kr.co.dalvatix.webnovel.ui.component.section.srank

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.section.rank.VerticalRankData
import kr.co.dalvatix.webnovel.databinding.ItemSmallRankBinding
import kr.co.dalvatix.webnovel.databinding.ItemSubSmallRankBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

class SectionSmallRankItemViewHolder (val viewBinding: ItemSmallRankBinding): RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = SectionSmallRankItemViewHolder::class.java.simpleName
    private val context: Context = viewBinding.root.context
    private val activity = context as Activity
    private val parentView = viewBinding.root

    private val promotionIconMap = BPViewUtil.getPromotionIconMap()
    private val statusIconMap = BPViewUtil.getBookStatusIconMap()
    private val discountIconMap = BPViewUtil.getBookDiscountIconMap()


    fun initView() {

        // On tablets the page wraps its content and leaves 92dp at its right edge instead of
        // filling the list's width.
        if (BPUtil.isTablet(context)) {
            val params = parentView.layoutParams as FrameLayout.LayoutParams
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT
            params.setMargins(0, 0,  BPViewUtil.getDpToPx(context, 92), 0 )
            parentView.layoutParams = params
        }


        // Rows start INVISIBLE rather than GONE, so they keep their space and a page with fewer
        // books keeps the same height.
        for (i in 0 until  3) {
            val rootView = ItemSubSmallRankBinding.inflate(LayoutInflater.from(context)).root
            val lp = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)


            // Only the middle row gets 4dp above and below, which puts a gap between each pair of
            // rows.
            if (i == 1) {
                lp.setMargins(0, BPViewUtil.getDpToPx(context, 4), 0, BPViewUtil.getDpToPx(context, 4))
            }
            rootView.layoutParams = lp

            rootView.visibility = View.INVISIBLE
            parentView.addView(rootView)

        }
    }


    fun verticalRankItemBind(item: VerticalRankData) {


        // A recycled holder may still show rows from a fuller page, so all three are hidden first
        // and only the rows in use are shown again. Rows are read by child index, so the root must
        // hold only these rows.
        parentView.getChildAt(0).visibility = View.INVISIBLE
        parentView.getChildAt(1).visibility = View.INVISIBLE
        parentView.getChildAt(2).visibility = View.INVISIBLE

        val size = item.sliceRankItemList.size
        for (i in 0 until size) {
            val childItem = parentView.getChildAt(i)
            // Ranks continue across pages: with sliceIndex 2, the second row (i = 1) shows 2 * 3 +
            // 1 + 1 = 8.
            val number = (item.sliceIndex * 3 + 1 + i).toString()
            (childItem.findViewById(R.id.txt_rank_number) as AppCompatTextView).text = number

            val itemData = item.sliceRankItemList[i]
            var thumbUrl: Any? = itemData.image
            // image falls back to cover when it is null or empty.
            if (itemData.image.isNullOrEmpty()) {
                thumbUrl = itemData.cover
            }
            var errorImg = R.mipmap.img_book_cover_logo

            val useNsfwGubun = BPAccountUtil.getIs19OnOff(context)
            // Adult titles get the lock cover, also used as the error image, only when
            // getIs19OnOff returns "off". The adult mark below is shown for adult titles in either
            // case.
            if (itemData.adult && (useNsfwGubun == "off")) {

                thumbUrl = R.mipmap.img_book_cover_lock
                errorImg = R.mipmap.img_book_cover_lock
            }
            BPViewUtil.setGlide(childItem.findViewById(R.id.iv_cover) as AppCompatImageView, thumbUrl!!, errorImg, false)


            parentView.getChildAt(i).visibility = View.VISIBLE
            (childItem.findViewById(R.id.iv_19) as AppCompatImageView).visibility = if (itemData.adult) View.VISIBLE else View.GONE

            // icon
            val ivPromotion = childItem.findViewById(R.id.iv_promotion) as AppCompatImageView
            // Each badge branch sets visibility both ways so a recycled row drops the icon of the
            // book it showed before. A badge code with no entry in its map hides the icon.
            if (promotionIconMap[itemData.badge_promotion] != null) {
                ivPromotion.setImageResource(promotionIconMap[itemData.badge_promotion]!!)
                ivPromotion.visibility = View.VISIBLE
            } else {
                ivPromotion.visibility = View.GONE
            }

            // status
            val ivStatus = childItem.findViewById(R.id.iv_status) as AppCompatImageView
            if (statusIconMap[itemData.badge_new_up] != null) {
                ivStatus.setImageResource(statusIconMap[itemData.badge_new_up]!!)
                ivStatus.visibility = View.VISIBLE
            } else {
                ivStatus.visibility = View.GONE
            }

            // Discount
            val ivDiscount = childItem.findViewById(R.id.iv_discount) as AppCompatImageView
            if (discountIconMap[itemData.badge_discount] != null) {
                ivDiscount.setImageResource(discountIconMap[itemData.badge_discount]!!)
                ivDiscount.visibility = View.VISIBLE
            } else {
                ivDiscount.visibility = View.GONE
            }

            val txtComplete = childItem.findViewById(R.id.txt_complete) as AppCompatTextView
            val isFinished = itemData.is_finished
            var completeStr = context.getString(R.string.text_complete)
            // Finished books show the complete label. Others show the rest label when is_rest is
            // set and the serial label otherwise.
            if (!isFinished) {
                completeStr = if (itemData.is_rest) {
                    context.getString(R.string.text_rest)
                } else {
                    context.getString(R.string.text_serial)
                }
            }
            txtComplete.text = completeStr

            (childItem.findViewById(R.id.txt_title) as AppCompatTextView).text = itemData.title
            (childItem.findViewById(R.id.txt_writer) as AppCompatTextView).text = itemData.wr_nick
            (childItem.findViewById(R.id.txt_read_count) as AppCompatTextView).text = BPJavaUtil.changeUnitNumber(itemData.view_cnt)

            // Replaced on every bind so a tap opens the book now shown in this row.
            childItem.setOnClickListener {
                ViewLinkManager.checkLogin(context, itemData)
            }
        }

    }
}
