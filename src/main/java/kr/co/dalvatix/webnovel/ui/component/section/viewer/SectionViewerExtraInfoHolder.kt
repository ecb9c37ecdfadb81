/*
 * Fills the end-of-chapter info block of the novel viewer list: book title, chapter label, writer,
 * an expandable writer note, like and alarm states, comment count and the next-chapter row.
 * extraInfoInitView applies fixed icon and caption styling, and extraInfoBind then writes one
 * ExtraInfoData into the views and attaches click handlers. Like, alarm, comment, share and
 * next-chapter clicks are not handled here; they post ViewerModeEvent messages on the default
 * EventBus for a subscriber to act on.
 */
package kr.co.dalvatix.webnovel.ui.component.section.viewer

import android.app.Activity
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.view.viewer.ExtraInfoData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionExtraInfoBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.contents.viewer.eventbus.ViewerModeEvent
import kr.co.dalvatix.webnovel.util.BPViewUtil

import org.greenrobot.eventbus.EventBus

/**
 * The view references are read from the binding once, so both methods change the same views.
 */
class SectionViewerExtraInfoHolder(val viewBinding: LayoutSectionExtraInfoBinding): RecyclerView.ViewHolder(viewBinding.root) {

    private val tag : String = this::class.java.simpleName

    private val context = viewBinding.root.context

    /**
     * Collapsed height of the writer note: 40dp converted to pixels once at construction and
     * reused by the collapse branch of btnMore.
     */
    private val writerCommentMinHeight = BPViewUtil.getDpToPx(context, 40)

    private val btnBookTitle = viewBinding.btnTitle
    private val txtBookTitle = viewBinding.txtTitle
    private val txtChapterNo = viewBinding.txtChapterNo
    private val txtWriter = viewBinding.txtWriter
    private val txtWriterComment = viewBinding.txtWriterComment
    private val btnMore = viewBinding.btnMore
    private val ivMore = viewBinding.ivMore
    private val btnLike = viewBinding.btnLike
    private val ivHeart = viewBinding.ivHeart
    private val btnAlarm = viewBinding.btnAlarm
    private val ivAlarm = viewBinding.ivAlarm
    private val btnComment = viewBinding.btnComment
    private val btnShare = viewBinding.btnShare
    private val layoutNextChapter = viewBinding.layoutNextChapter
    private val txtShowNextTitle = viewBinding.txtNextShowTitle
    private val txtNextChapterTitle = viewBinding.txtNextChapterTitle


    /**
     * The comment caption set here is overwritten in extraInfoBind by a count-based caption, while
     * the share caption stays as set here.
     */
    fun extraInfoInitView(){

        // 기본 이미지 테마 변경
        ivHeart.setColorFilter(context.getColor(R.color.color_txt_03))
        // Gray is the unselected default; extraInfoBind recolors both icons from push_status and
        // like_status.
        ivAlarm.setColorFilter(context.getColor(R.color.color_txt_03))

        // 댓글 버튼
        btnComment.setVisibleLeftIcon(false)
        btnComment.setVisibleRightIcon(true)
        btnComment.setRightIcon(R.drawable.selector_ic_comment)
        btnComment.setRightIconColor(R.color.color_txt_04)
        btnComment.setButtonCaption("댓글달기")
        btnComment.setButtonCaptionColor(R.color.color_txt_04)

        // 공유 버튼
        btnShare.setVisibleLeftIcon(false)
        btnShare.setVisibleRightIcon(true)
        btnShare.setRightIcon(R.drawable.ic_share_outlined)
        btnShare.setRightIconColor(R.color.color_txt_04)
        btnShare.setButtonCaption("공유")
        btnShare.setButtonCaptionColor(R.color.color_txt_04)
    }


    /**
     * Each call replaces every click listener with setOnClickListener, so rebinding a recycled
     * holder does not stack handlers.
     */
    fun extraInfoBind(contentsType: String, cid: Int, data: ExtraInfoData){

        // 도서 제목
        btnBookTitle.setOnClickListener {
            (context as Activity).finish()
        }
        txtBookTitle.text = data.book_title

        // 현재 회차
        BPLogManager.i(tag, "extra current chapter no : ${data.chapter_no}")
        var chpaterTitle = context.getString(R.string.txt_chapter_count).format(data.chapter_no)
        // A positive chapter_extra_no replaces the main label entirely. For example, chapter_no 12
        // with chapter_extra_no 2 shows the side-story string followed by txt_chapter_count
        // formatted with 2, not 12.
        if(data.chapter_extra_no > 0) {
            // 외전인 경우
            val side_title = context.getString(R.string.txt_chapter_side)
            val side_number = context.getString(R.string.txt_chapter_count).format(data.chapter_extra_no)
            chpaterTitle = side_title + side_number
        }
        txtChapterNo.text = chpaterTitle

        txtWriter.text = data.writer

        // 작가 공지
        val writerComment = context.getString(R.string.txt_writer_comment)
        txtWriterComment.text = data.wrter_note
        // An empty wrter_note falls back to the txt_writer_comment string, so the note never shows
        // blank.
        if(data.wrter_note.isEmpty()){
            txtWriterComment.text = writerComment
        }

        // 작가 공지 더보기 버튼
        if(txtWriterComment.text.length > 50){
            ivMore.visibility = View.VISIBLE
        }
        else {
            ivMore.visibility = View.GONE
        }
        btnMore.setOnClickListener {
            // btnMore's selection state records expansion. Unselected means collapsed, so a click
            // switches to WRAP_CONTENT height; selected returns to writerCommentMinHeight. Both
            // branches rebuild the 12dp top margin because new layout params carry no margin.
            if (!it.isSelected) {
                val params = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = BPViewUtil.getDpToPx(context, 12)
                txtWriterComment.layoutParams = params
                ivMore.setImageResource(R.drawable.ic_chevron_up)
            } else {
                val params = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    writerCommentMinHeight
                )
                params.topMargin = BPViewUtil.getDpToPx(context, 12)
                txtWriterComment.layoutParams = params
                ivMore.setImageResource(R.drawable.ic_chevron_down)
            }
            // Flipped after the layout change, so the next click takes the other branch.
            it.isSelected = !it.isSelected
        }

        // 알람 버튼
        if(data.push_status) {
            btnAlarm.isSelected = true
            ivAlarm.setColorFilter(context.getColor(R.color.color_btn_01))
            btnAlarm.visibility = View.VISIBLE
        }
        else{
            btnAlarm.isSelected = false
            ivAlarm.setColorFilter(context.getColor(R.color.color_txt_03))
            btnAlarm.visibility = View.GONE
        }

        // 좋아요 버튼
        if(data.like_status) {
            btnLike.isSelected = true
            ivHeart.setColorFilter(context.getColor(R.color.color_btn_01))
            btnAlarm.visibility = View.VISIBLE
        }
        else{
            btnLike.isSelected = false
            ivHeart.setColorFilter(context.getColor(R.color.color_txt_03))
            btnAlarm.visibility = View.GONE
        }

        // 댓글 버튼
        var commentCaption = context.getString(R.string.caption_btn_comment_reg)
        // A zero or negative total keeps the registration caption. A total of 7 fills
        // caption_btn_comment_count with 7.
        if(data.total_comment > 0) {
            commentCaption = context.getString(R.string.caption_btn_comment_count).format(
                data.total_comment
            )
        }
        btnComment.setButtonCaption(commentCaption)

        // 다음 회차 정보
        if(data.next_chapte_info != null){
            val nextChapterInfo = data.next_chapte_info
            // The next-chapter row appears only when info exists and its cid is positive; a
            // missing info or a cid of 0 hides it.
            if(nextChapterInfo!!.cid > 0){
                layoutNextChapter.visibility = View.VISIBLE
                txtNextChapterTitle.text = nextChapterInfo.title
            }
            else{
                layoutNextChapter.visibility = View.GONE
            }
        }
        else{
            layoutNextChapter.visibility = View.GONE
        }

        // 좋아요 버튼 동작
        btnLike.setOnClickListener {
            EventBus.getDefault().post(
                ViewerModeEvent(ViewerModeEvent.VIEWER_FAVORITE)
            )
        }

        // 알림버튼 동작
        btnAlarm.setOnClickListener {
            // The alarm click toggles selection and tint first, then posts VIEWER_ALARM with the
            // new isSelected value, so the receiver gets the state the user now sees.
            it.isSelected = !it.isSelected
            if(it.isSelected) {
                ivAlarm.setColorFilter(context.getColor(R.color.color_btn_01))
            }
            else{
                ivAlarm.setColorFilter(context.getColor(R.color.color_txt_03))
            }
            EventBus.getDefault().post(
                ViewerModeEvent(
                    ViewerModeEvent.VIEWER_ALARM,
                    it.isSelected
                )
            )
        }

        // 댓글 버튼 동작
        btnComment.setOnClickListener {
            // Comment, share and next-chapter clicks post parameterless events; the resulting
            // navigation is left to EventBus subscribers.
            EventBus.getDefault().post(
                ViewerModeEvent(ViewerModeEvent.VIEWER_MOVE_COMMENT)
            )
        }

        // 공유 버튼 동작
        btnShare.setOnClickListener {
            EventBus.getDefault().post(
                ViewerModeEvent(ViewerModeEvent.VIEWER_MOVE_SHARE)
            )
        }

        // 다음 회차 동작
        layoutNextChapter.setOnClickListener {
            EventBus.getDefault().post(
                ViewerModeEvent(ViewerModeEvent.VIEWER_NEXT_CHAPTER)
            )
        }

    }


}
