/*
 * Renders one comment row in a RecyclerView and handles the actions on it: like, open the reply
 * page, report, reject or unreject the author, and delete. The row can be filled from a
 * CommentListItemData, which gets working click handlers, or from a nested CommentData, which only
 * fills in the views. initView and replyInitView reset the shared button styling and pick which
 * border shows. Each click handler first checks viewModel.isStop and then viewModel.isBlind, shows
 * a toast and stops if either is set. Handlers that call CommentListRepository write the response
 * into the bound item and redraw through setLikeButtonStatus, setMyRejectComment or
 * setMyCommentDelete.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment

import android.app.Activity
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqCommentDelete
import kr.co.dalvatix.webnovel.data.req.ReqCommentLike
import kr.co.dalvatix.webnovel.data.req.ReqCommentReject
import kr.co.dalvatix.webnovel.data.result.comment.CommentDeleteData
import kr.co.dalvatix.webnovel.data.result.comment.CommentLikeData
import kr.co.dalvatix.webnovel.data.result.comment.CommentListItemData
import kr.co.dalvatix.webnovel.data.result.comment.CommentRejectData
import kr.co.dalvatix.webnovel.databinding.ItemCommentBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model.CommentDeleteAPICallbackListener
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model.CommentLikeAPICallbackListener
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model.CommentListRepository
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model.CommentListViewModel
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model.CommentRejectAPICallbackListener
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Child views are looked up once in the constructor and kept in fields, so every bind only sets
 * their values.
 */
class CommentItemViewHolder(val viewBinding: ItemCommentBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName

    /**
     * The toasts cast this context to Activity or FragmentActivity, so the row must be inflated
     * with an activity context or those casts throw ClassCastException.
     */
    internal val context = viewBinding.root.context
    /**
     * Half the display width, computed once per holder; a 1080 px wide screen gives a 540 px cap
     * for the title text.
     */
    private val txtContentsTitleMaxWidth = (BPViewUtil.getDisplayWidth(context) * 0.5).toInt()

    private val txtCommentDeleteItem = viewBinding.txtCommentDeleteItem
    private val parentCommentItem = viewBinding.parentCommentItem

    private val ivProfile = viewBinding.ivProfile

    private val badgeBest = viewBinding.badgeBest
    private val badgeHeart = viewBinding.badgeHeart
    private val badgeMy = viewBinding.badgeMy

    private val txtNickName = viewBinding.txtNickName
    private val txtCommentDate = viewBinding.txtCommentDate
    private val txtComment = viewBinding.txtComment
    private val txtContentsTitle = viewBinding.txtContentsTitle
    private val txtContentsChapter = viewBinding.txtContentsChapter

    /**
     * The like and comment buttons are included layouts: btnLeft holds the icon and btnText holds
     * the count.
     */
    private val btnLikeBinding = viewBinding.btnLike
    private val ivLikeIcon = btnLikeBinding.btnLeft
    private val txtLike = btnLikeBinding.btnText

    private val btnCommentBinding = viewBinding.btnComment
    private val ivCommentIcon = btnCommentBinding.btnLeft
    private val txtBtnComment = btnCommentBinding.btnText

    private val btnMore = viewBinding.btnMore
    private val btnDelete = viewBinding.btnDelete
    private val subSectionBorder = viewBinding.subSectionBorder
    private val allSectionBorder = viewBinding.allSectionBorder

    /**
     * Puts both buttons back into their plain state: the left icon is shown, the right view is
     * hidden, the heart is outlined and the text colours are reset. bind then overwrites the heart
     * and the counts.
     */
    private fun commonInitView() {
        txtContentsTitle.maxWidth = txtContentsTitleMaxWidth

        btnLikeBinding.btnRight.visibility = View.GONE
        btnLikeBinding.btnLeft.visibility = View.VISIBLE
        ivLikeIcon.setImageResource(R.drawable.ic_heart_outlined)
        ivLikeIcon.imageTintList = ColorStateList.valueOf(context.getColor(R.color.color_selector_comment_btn_text))

        txtLike.setTextColor(context.getColor(R.color.color_txt_04))

        btnCommentBinding.parentView.background = context.getDrawable(R.drawable.selector_bg_btn_comment)

        btnCommentBinding.btnRight.visibility = View.GONE
        btnCommentBinding.btnLeft.visibility = View.VISIBLE
        ivCommentIcon.setImageResource(R.drawable.selector_ic_comment)

        txtBtnComment.setTextColor(context.getColor(R.color.color_txt_04))
    }

    fun initView() {
        commonInitView()
        // Top-level rows show the full-width border and hide the inset one; replyInitView does the
        // reverse.
        subSectionBorder.visibility = View.GONE
        allSectionBorder.visibility = View.VISIBLE
    }

    fun replyInitView() {
        commonInitView()
        subSectionBorder.visibility = View.VISIBLE
        allSectionBorder.visibility = View.GONE
    }

    /**
     * A new repository is created on each bind. The click lambdas capture this item and change its
     * fields in place, so the new values stay in the object the adapter holds.
     */
    fun bind(viewModel: CommentListViewModel, item: CommentListItemData) {
        val repository = CommentListRepository(context)

        val profileImgUrl = item.profile

        BPViewUtil.setGlideCircleCrop(ivProfile, profileImgUrl, -1, false)
        badgeBest.visibility = isViewVisible(item.badge.best)
        badgeHeart.visibility = isViewVisible(item.badge.writer_choice)
        badgeMy.visibility = isViewVisible(item.badge.my)

        txtNickName.text = item.nickname

        // Whether the item is rejected decides the comment text and which metadata views and
        // buttons show, so this runs before the date and title are filled.
        setMyRejectComment(item)

        txtCommentDate.text = item.display_time
        txtContentsTitle.text = item.book_title
        // chapter_no is turned into a string and inserted into the chapter format resource.
        txtContentsChapter.text = String.format(context.getString(R.string.txt_comment_contents_chapter), item.chapter_no.toString())

        setLikeButtonStatus(item)

        btnLikeBinding.parentView.setOnClickListener {
            if(viewModel.isStop) {
                BPViewUtil.showCustomToast(context as Activity, "", "중단된 작품입니다.", "", 0)
                return@setOnClickListener
            }
            if(viewModel.isBlind) {
                BPViewUtil.showCustomToast(context as Activity, "", "블라인드된 작품입니다.", "", 0)
                return@setOnClickListener
            }

            // delete_flag is the same flag that shows the delete button and hides the more button
            // below; when it is set, no like request is sent and only the guide toast appears.
            if(item.delete_flag) {
                val strGuide = context.getString(R.string.txt_guide_my_comment_like)
                showToastMessage(strGuide)
            } else {
                // On success the server's like count and status replace the item's values and the
                // button is redrawn; failed is empty, so the button keeps its old look.
                repository.postCommentLike(ReqCommentLike(item.comment_id),
                    object : CommentLikeAPICallbackListener {
                        override fun success(data: CommentLikeData) {
                            item.likes = data.likes
                            item.like_status = data.like_status

                            setLikeButtonStatus(item)
                        }
                        override fun failed(code: String, msg: String) { }
                    }
                )
            }
        }

        // The reply count and reply_status are read from the item on each bind; the reply action
        // itself never changes them here.
        setCommentButtonStatus(item)

        btnCommentBinding.parentView.setOnClickListener {
            if(viewModel.isStop) {
                BPViewUtil.showCustomToast(context as Activity, "", "중단된 작품입니다.", "", 0)
                return@setOnClickListener
            }
            if(viewModel.isBlind) {
                BPViewUtil.showCustomToast(context as Activity, "", "블라인드된 작품입니다.", "", 0)
                return@setOnClickListener
            }

            // The path is built from the comment id; an id of 42 gives "/content_reply/42".
            val linkUrl = String.format("/content_reply/%s", item.comment_id)

            ViewLinkManager.moveWebViewActivity(context, linkUrl, context.getString(R.string.title_comment_reply), null)
        }

        btnMore.visibility = isViewVisible(!item.delete_flag)
        btnMore.setOnClickListener {
            if(viewModel.isStop) {
                BPViewUtil.showCustomToast(context as Activity, "", "중단된 작품입니다.", "", 0)
                return@setOnClickListener
            }
            if(viewModel.isBlind) {
                BPViewUtil.showCustomToast(context as Activity, "", "블라인드된 작품입니다.", "", 0)
                return@setOnClickListener
            }

            // The captions are chosen at click time from item.reject, so after a successful toggle
            // the next tap already offers the opposite action without a rebind.
            var btnCaptionReject = context.getString(R.string.title_reject)
            var strReject = "차단하시겠습니까?"
            var subBtnCaptionReject = context.getString(R.string.title_reject)
            if(item.reject) {
                btnCaptionReject = context.getString(R.string.title_reject_off)
                strReject = "차단을 해제하시겠습니까?"
                subBtnCaptionReject = context.getString(R.string.caption_btn_reject_off)
            }

            // Done reports the comment, cancel opens the reject / unreject confirmation
            BPBottomModalDialog.BPBottomModalDialogBuilder(context)
                .setImage(null)
                .setTitle(context.getString(R.string.title_comment_more_modal))
                .setContents("")
                .setBtnDoneCaption(context.getString(R.string.title_report))
                .setBtnCancelCaption(btnCaptionReject)
                .setBtnCloseCaption(context.getString(R.string.title_cancel))
                .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                    override fun onClickDoneButton() {
                        // The report link fixes type to 2 and comment_reply_id to 0; chapter 7 and
                        // comment 42 give
                        // "/popup/declare?type=2&chapter_id=7&reply_id=42&comment_reply_id=0".
                        val linkUrl = String.format("/popup/declare?type=%s&chapter_id=%s&reply_id=%s&comment_reply_id=%s", 2, item.chapter_id, item.comment_id, 0)

                        ViewLinkManager.moveWebViewActivity(context, linkUrl, context.getString(R.string.title_report), null)
                    }

                    // The cancel button of the first dialog opens a second confirmation dialog
                    // that shows the author's nickname and the reject or unreject question.
                    override fun onClickCancelButton() {
                        val nick = item.nickname
                        val strTitle = String.format(context.getString(R.string.txt_reject_contents), "댓글", strReject)

                        BPBottomModalDialog.BPBottomModalDialogBuilder(context)
                            .setImage(null)
                            .setTitle(btnCaptionReject)
                            .setContents("")
                            .setCommentNick(nick)
                            .setCommentRejectContents(strTitle)
                            .setBtnDoneCaption(subBtnCaptionReject)
                            .setBtnCancelCaption("")
                            .setBtnCloseCaption(context.getString(R.string.title_cancel))
                            .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                override fun onClickDoneButton() {
                                    // The request carries only the comment id and a type, not the
                                    // wanted state, so the new reject value comes from the
                                    // response in success.
                                    val reject = ReqCommentReject(item.comment_id, "comment")

                                    repository.postCommentReject(reject,
                                        object : CommentRejectAPICallbackListener {
                                            override fun success(data: CommentRejectData) {
                                                item.reject = data.reject
                                                // The row is redrawn at once with the new reject
                                                // state, and the toast text is chosen from that
                                                // state.
                                                setMyRejectComment(item)

                                                var strToast = context.getString(R.string.txt_reject_success)
                                                if(!item.reject) {
                                                    strToast = context.getString(R.string.txt_reject_off_success)
                                                }

                                                showToastMessage(strToast)

                                                // After the local update the view model reloads the
                                                // comment list, passing false.
                                                viewModel.getCommentListData(false)
                                            }
                                            // On failure the item and the row stay as they were,
                                            // and only the failure toast shows.
                                            override fun failed(code: String, msg: String) {
                                                val strToast = context.getString(R.string.txt_reject_failed)

                                                showToastMessage(strToast)
                                            }
                                        })
                                }
                                override fun onClickCancelButton() { }
                                override fun onClickCloseButton() { }
                            })
                            .create().show()
                    }
                    override fun onClickCloseButton() { }
                })
                .create().show()
        }

        btnDelete.visibility = isViewVisible(item.delete_flag)
        btnDelete.setOnClickListener {
            if(viewModel.isStop) {
                BPViewUtil.showCustomToast(context as Activity, "", "중단된 작품입니다.", "", 0)
                return@setOnClickListener
            }
            if(viewModel.isBlind) {
                BPViewUtil.showCustomToast(context as Activity, "", "블라인드된 작품입니다.", "", 0)
                return@setOnClickListener
            }

            BPBottomModalDialog.BPBottomModalDialogBuilder(context)
                .setImage(null)
                .setTitle(context.getString(R.string.title_comment_delete))
                .setContents(context.getString(R.string.txt_guide_comment_delete))
                .setBtnDoneCaption(context.getString(R.string.caption_btn_delete))
                .setBtnCancelCaption("")
                .setBtnCloseCaption(context.getString(R.string.title_cancel))
                .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                    override fun onClickDoneButton() {
                        // Deletion sends only the comment id; the dialog's done button is the only
                        // path that reaches this request.
                        val deleteData = ReqCommentDelete(item.comment_id)
                        repository.postCommentDelete(deleteData,
                            object : CommentDeleteAPICallbackListener {
                                override fun success(data: CommentDeleteData) {
                                    // Only the views change here: the row switches to the deleted
                                    // placeholder when the response's is_delete is true, and the
                                    // item's fields are left as they were.
                                    setMyCommentDelete(data.is_delete)
                                }
                                override fun failed(code: String, msg: String) {
                                    // The delete failure reuses the reject failure string.
                                    val strToast = context.getString(R.string.txt_reject_failed)

                                    showToastMessage(strToast)
                                }
                            })
                    }
                    override fun onClickCancelButton() { }
                    override fun onClickCloseButton() { }
                })
                .create().show()
        }
    }

    /**
     * Binds the parent comment that heads the reply list (CommentReplyListAdapter).
     */
    fun bind(item: CommentData) {
        // The deleted placeholder is applied first. The counts come in as ready-made strings and
        // are shown as given, so a zero reply count shows "0" and not the default caption used by
        // setCommentButtonStatus.
        setMyCommentDelete(item.isDelete)
        BPViewUtil.setGlideCircleCrop(ivProfile, item.imgUrl, -1, false)
        badgeBest.visibility = isViewVisible(item.isBest)
        badgeHeart.visibility = isViewVisible(item.isWriterLike)
        badgeMy.visibility = isViewVisible(item.isMy)
        txtNickName.text = item.nickName
        txtCommentDate.text = item.date
        txtComment.text = item.comment
        txtContentsTitle.text = item.contentsTitle
        txtContentsChapter.text = String.format(context.getString(R.string.txt_comment_contents_chapter), item.chapterCount)
        txtLike.text = item.likeCount
        setLikeButtonIcon(item.isMyLike)
        txtBtnComment.text = item.commentCount
        // Selection drives the button's selector background, so a selected comment button marks a
        // comment the user replied to.
        btnCommentBinding.parentView.isSelected = item.isMyComment
        btnMore.visibility = isViewVisible(!item.isMy)
        btnDelete.visibility = isViewVisible(item.isMy)
    }

    /**
     * Shared by bind and the like-request callback, so the first draw and the update after a
     * toggle look the same.
     */
    internal fun setLikeButtonStatus(item: CommentListItemData) {
        val likeStatus = item.like_status
        val likeCount = item.likes

        txtLike.text = likeCount.toString()

        setLikeButtonIcon(likeStatus)
    }

    /**
     * Swaps between the filled and outlined heart and sets the selected state that the button's
     * selector resources react to.
     */
    private fun setLikeButtonIcon(active: Boolean) {
        if (active) {
            ivLikeIcon.setImageResource(R.drawable.ic_heart)
        } else {
            ivLikeIcon.setImageResource(R.drawable.ic_heart_outlined)
        }
        btnLikeBinding.parentView.isSelected = active
    }

    /**
     * Counts above zero are shown as numbers, so 3 shows "3"; zero or a negative count shows the
     * default caption resource instead.
     */
    private fun setCommentButtonStatus(item: CommentListItemData) {
        val commentCount = item.replies
        val myComment = item.reply_status

        if(commentCount > 0) {
            txtBtnComment.text = commentCount.toString()
        } else {
            txtBtnComment.text = context.getString(R.string.txt_btn_comment_default)
        }

        btnCommentBinding.parentView.isSelected = myComment
    }

    /**
     * When rejected, the title, chapter and both buttons become INVISIBLE and keep their space,
     * while the date is GONE and collapses. The other branch restores each of these views, which
     * recycled rows need.
     */
    internal fun setMyRejectComment(item: CommentListItemData) {
        if(item.reject) {
            txtComment.setTextColor(context.getColor(R.color.color_txt_muted))
            txtComment.text = context.getText(R.string.txt_comment_my_reject)

            txtCommentDate.visibility = View.GONE
            txtContentsTitle.visibility = View.INVISIBLE
            txtContentsChapter.visibility = View.INVISIBLE
            btnLikeBinding.parentView.visibility = View.INVISIBLE
            btnCommentBinding.parentView.visibility = View.INVISIBLE
        } else {
            txtComment.setTextColor(context.getColor(R.color.color_txt_02))
            txtComment.text = item.content

            txtCommentDate.visibility = View.VISIBLE
            txtContentsTitle.visibility = View.VISIBLE
            txtContentsChapter.visibility = View.VISIBLE
            btnLikeBinding.parentView.visibility = View.VISIBLE
            btnCommentBinding.parentView.visibility = View.VISIBLE
        }
    }

    /**
     * Switches between the deleted-item text and the whole comment container, so only one of the
     * two is ever visible.
     */
    internal fun setMyCommentDelete(isDelete: Boolean) {
        if(isDelete) {
            txtCommentDeleteItem.visibility = View.VISIBLE
            parentCommentItem.visibility = View.GONE
        } else {
            txtCommentDeleteItem.visibility = View.GONE
            parentCommentItem.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike the guard toasts, this one is shown at the bottom and casts the context to
     * FragmentActivity.
     */
    internal fun showToastMessage(message: String) {
        BPViewUtil.showCustomToast(context as FragmentActivity, "", message, "", 0, Gravity.BOTTOM)
    }

    /**
     * A hidden view becomes GONE and not INVISIBLE, so a hidden badge or button takes no layout
     * space.
     */
    private fun isViewVisible(isVisible: Boolean): Int {
        return if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Display-only values for the reply-list header. Counts and chapter numbers are already
     * strings, and no ids are held, so rows bound from this type get no click handlers in this
     * class.
     */
    data class CommentData(
        val isDelete: Boolean,
        val imgUrl: String,
        val isBest: Boolean,
        val isWriterLike: Boolean,
        val isMy: Boolean,
        val nickName: String,
        val date: String,
        val comment: String,
        val contentsTitle: String,
        val chapterCount: String,
        val likeCount: String,
        val isMyLike: Boolean,
        val commentCount: String,
        val isMyComment: Boolean
    )
}
