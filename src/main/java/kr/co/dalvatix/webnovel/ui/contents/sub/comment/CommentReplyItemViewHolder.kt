/*
 * Renders one reply row in the comment-reply list. The adapter calls initView once when it creates
 * the holder, which sets the like button's starting look; bind then runs for each item the row
 * shows. A deleted item shows only a placeholder line. Any other item fills in the profile image,
 * nickname, date and text, shows the badge and delete button or the more button depending on
 * ownership, and sets the like icon. setLikeButtonIcon keeps the heart image and the button's
 * selected state matched, and a tap on the like button flips that selected state.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.comment

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemCommentReplyBinding
import kr.co.dalvatix.webnovel.ui.component.button.ButtonComment
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.CommentItemViewHolder

class CommentReplyItemViewHolder(val viewBinding: ItemCommentReplyBinding): RecyclerView.ViewHolder(viewBinding.root) {
    private val TAG: String = javaClass.simpleName
    private val context: Context = viewBinding.root.context

    /**
     * The `as` cast throws ClassCastException at construction if the row's context is not a
     * FragmentActivity itself.
     */
    private val activity: FragmentActivity = context as FragmentActivity
    private val txtCommentDeleteItem: AppCompatTextView = viewBinding.txtCommentDeleteItem
    private val parentCommentReply: LinearLayoutCompat = viewBinding.parentCommentItem
    private val ivProfile: AppCompatImageView = viewBinding.ivProfile
    private val badgeMy: FrameLayout = viewBinding.badgeMy
    private val txtNickName: AppCompatTextView = viewBinding.txtNickName
    private val txtCommentDate: AppCompatTextView = viewBinding.txtCommentDate
    private val txtComment: AppCompatTextView = viewBinding.txtComment

    private val btnLikeBinding: ButtonComment = viewBinding.btnLike
    private val ivLikeIcon = btnLikeBinding.btnLeft
    private val txtBtnLike = btnLikeBinding.btnText

    private val btnMore: FrameLayout = viewBinding.btnMore
    private val btnDelete: LinearLayoutCompat = viewBinding.btnDelete

    /**
     * Runs once per holder, from onCreateViewHolder: only the left icon slot is used, starting as
     * an outlined heart, and bind later swaps the image through setLikeButtonIcon.
     */
    fun initView() {
        /** 좋아요 **/
        btnLikeBinding.btnRight.visibility = View.GONE
        btnLikeBinding.btnLeft.visibility = View.VISIBLE
        ivLikeIcon.setImageResource(R.drawable.ic_heart_outlined)
        ivLikeIcon.setImageTintList(
            ColorStateList.valueOf(
                context.getColor(
                    R.color.color_selector_comment_btn_text
                )
            )
        )
        txtBtnLike.setTextColor(context.getColor(R.color.color_txt_04))
    }

    fun bind(item: CommentItemViewHolder.CommentData) {
        /** view 초기화**/
        if (item.isDelete) {
            txtCommentDeleteItem.visibility = View.VISIBLE
            parentCommentReply.visibility = View.GONE
            return
        } else {
            txtCommentDeleteItem.visibility = View.GONE
            parentCommentReply.visibility = View.VISIBLE
        }

        /** 프로필 이미지**/
        if (activity.isFinishing.not()) {
            Glide.with(context).load(item.imgUrl).circleCrop().into(ivProfile)
        }

        /** 내 댓글 여부 처리**/
        badgeMy.visibility = isViewVisible(item.isMy)
        txtNickName.text = item.nickName
        txtCommentDate.text = item.date
        txtComment.text = item.comment

        /** 좋아요**/
        setLikeButtonStatus(item)
        // The listener is replaced on every bind so a recycled row never keeps a previous item's
        // handler; a tap changes only the selected state and icon, not the count text or the item
        // data.
        btnLikeBinding.parentView.setOnClickListener { view ->
            view.isSelected = view.isSelected.not()
            setLikeButtonIcon(view.isSelected)
        }

        /** 더보기 **/
        btnMore.visibility = isViewVisible(item.isMy.not())
        btnMore.setOnClickListener {
            //todo more
        }

        /** 삭제버튼 **/
        btnDelete.visibility = isViewVisible(item.isMy)
        btnDelete.setOnClickListener {
            //todo delete
        }
    }

    /** 좋아요 **/
    private fun setLikeButtonStatus(item: CommentItemViewHolder.CommentData) {
        val myLike = item.isMyLike
        val likeCount = item.likeCount

        txtBtnLike.text = likeCount
        setLikeButtonIcon(myLike)
    }

    /**
     * The click listener reads parentView.isSelected, so the state stored here is what the next
     * tap inverts; for example, isMyLike true gives a filled heart and selected, and one tap turns
     * it into an outlined heart, unselected.
     */
    private fun setLikeButtonIcon(isSelected: Boolean) {
        if (isSelected) ivLikeIcon.setImageResource(R.drawable.ic_heart)
        else ivLikeIcon.setImageResource(R.drawable.ic_heart_outlined)
        btnLikeBinding.parentView.isSelected = isSelected
    }

    /**
     * 노출 여부를 visibility 값으로 변환
     **/
    private fun isViewVisible(isVisible: Boolean): Int {
        return if (isVisible) View.VISIBLE else View.GONE
    }
}
