/*
 * Supplies a RecyclerView with one parent comment followed by its replies, held in a fixed
 * in-memory list of CommentReplyData. Each entry's type string is mapped to a view type by
 * getSectionType. onCreateViewHolder turns that view type into a CommentItemViewHolder, a
 * CommentReplyItemViewHolder, or an empty-data holder. onBindViewHolder picks the bind call by the
 * holder's class rather than its view type. The Context saved during creation is later read by
 * bind for the empty-data message.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemCommentBinding
import kr.co.dalvatix.webnovel.databinding.ItemCommentReplyBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.CommentItemViewHolder
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.CommentItemViewHolder.CommentData

class CommentReplyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * TYPE_EMPTY is what getSectionType returns for any type string other than "comment" or
     * "reply".
     */
    companion object CommentReplySectionType {
        const val TYPE_EMPTY = -1 // 빈값
        const val TYPE_COMMENT = 0 // 댓글
        const val TYPE_REPLY = 1 // 대댓글
    }

    /**
     * This is assigned in onCreateViewHolder; RecyclerView always creates a holder before binding
     * it, so onBindViewHolder can read it.
     */
    private lateinit var context: Context
    /**
     * The order matters: position 0 is the "comment" parent and every later entry is a "reply",
     * and getItemViewType reads each entry's type by position.
     */
    private val commentReplyItems = arrayListOf(
        CommentReplyData(
            "comment", CommentData(
                false,
                "https://images.example/toon/t_cover.php?bid=7013007&ut=1030",
                true,
                true,
                true,
                "낭낭낭",
                "1시간 전",
                "닉네임 텍스트 max width 120(px/dp/pt) 아니면 한글 기준으로 10글자까지 보이는 것으로 글자수 제한 주어도 됨, 베스트댓글, 작가감동 댓글 뱃지 이렇게 노출됨. 댓글 내용 글자 제한은 300자. 300자이상 쓰지 못하도록 제한을 둠",
                "작품 제목 입니다.",
                "13",
                "56",
                false,
                "100",
                true
            )
        ),
        CommentReplyData(
            "reply", CommentData(
                false,
                "https://images.example/toon/t_cover.php?bid=7015998&ut=0115",
                false,
                false,
                false,
                "닉네임",
                "5일전",
                "대댓글은 프로필 이미지가 좀 더 작고 상단에 구분선이 있으며 좌측에 공백 영역이 있음",
                "",
                "",
                "1",
                false,
                "",
                false
            )
        ),
        CommentReplyData(
            "reply", CommentData(
                false,
                "https://images.example/toon/t_cover.php?bid=7015612&ut=0728",
                false,
                false,
                true,
                "작가",
                "3일전",
                "대댓글은 프로필 이미지가 좀 더 작고 상단에 구분선이 있으며 좌측에 공백 영역이 있음",
                "",
                "",
                "10",
                true,
                "",
                false
            )
        ),
        CommentReplyData(
            "reply", CommentData(
                false,
                "https://images.example/toon/t_cover.php?bid=7016345&ut=0216",
                false,
                false,
                false,
                "닉네임",
                "1일전",
                "대댓글은 프로필 이미지가 좀 더 작고 상단에 구분선이 있으며 좌측에 공백 영역이 있음",
                "",
                "",
                "3",
                false,
                "",
                false
            )
        ),
        CommentReplyData(
            "reply", CommentData(
                true,
                "https://images.example/toon/t_cover.php?bid=7016345&ut=0216",
                false,
                false,
                false,
                "닉네임",
                "1시간 전",
                "대댓글은 프로필 이미지가 좀 더 작고 상단에 구분선이 있으며 좌측에 공백 영역이 있음",
                "",
                "",
                "3",
                false,
                "",
                false
            )
        ),
        CommentReplyData(
            "reply", CommentData(
                false,
                "https://images.example/toon/t_cover.php?bid=7016520&ut=0208",
                false,
                false,
                false,
                "닉네임",
                "5분 전",
                "대댓글은 프로필 이미지가 좀 더 작고 상단에 구분선이 있으며 좌측에 공백 영역이 있음",
                "",
                "",
                "3",
                false,
                "",
                false
            )
        )
    )

    /**
     * The empty-data holder is inflated first as the default result; it is returned whenever the
     * list has one entry or none, or when the view type is TYPE_EMPTY.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context init
        context = parent.context

        // holder init
        val emptyDataBinding =
            LayoutSectionEmptyDataBinding.inflate(LayoutInflater.from(context), parent, false)
        var vh: RecyclerView.ViewHolder = SectionEmptyDataViewHolder(emptyDataBinding)
        // With the current six entries, 6 > 1 and rows get typed holders; with only the parent
        // comment, the size is 1, so even that row gets the empty-data holder and shows the empty
        // message.
        if (commentReplyItems.size > 1) {
            return when (viewType) {
                TYPE_COMMENT -> {
                    val commentItemBinding =
                        ItemCommentBinding.inflate(LayoutInflater.from(context), parent, false)
                    vh = CommentItemViewHolder(commentItemBinding)
                    (vh as CommentItemViewHolder).replyInitView()

                    vh
                }
                TYPE_REPLY -> {
                    val commentReplyItemBinding =
                        ItemCommentReplyBinding.inflate(LayoutInflater.from(context), parent, false)
                    vh = CommentReplyItemViewHolder(commentReplyItemBinding)
                    (vh as CommentReplyItemViewHolder).initView()
                    vh
                }

                else -> {
                    // A TYPE_EMPTY view type falls back to the empty-data holder built above.
                    vh
                }
            }
        }
        return vh
    }

    override fun getItemCount(): Int {
        // The count includes the parent comment entry, so a list holding only that entry still
        // produces one row.
        return commentReplyItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The mapping is an exact string match, so "Reply" or a type with extra spaces yields
        // TYPE_EMPTY.
        return getSectionType(commentReplyItems[position].type)
    }

    /**
     * Dispatching on the holder's class means an empty-data holder created for a comment or reply
     * position still receives the empty message; for typed holders, a null commentData makes `!!`
     * throw NullPointerException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentReplyItemViewHolder) {
            holder.bind(commentReplyItems[position].commentData!!)
        } else if (holder is CommentItemViewHolder) {
            holder.bind(commentReplyItems[position].commentData!!)
        } else if (holder is SectionEmptyDataViewHolder) {
            val emptyDataMsg = context.getString(R.string.txt_comment_reply_empty_data)
            holder.bind(emptyDataMsg)
        }
    }

    /**
     * sectionType name && index 매칭
     **/
    private fun getSectionType(type: String): Int {
        return when (type) {
            "comment" -> TYPE_COMMENT
            "reply" -> TYPE_REPLY
            else -> TYPE_EMPTY
        }
    }

    /**
     * The type must be "comment" or "reply" for the entry to get a typed row, and commentData must
     * be non-null for those types because onBindViewHolder dereferences it with `!!`.
     */
    data class CommentReplyData(
        val type: String,
        val commentData: CommentItemViewHolder.CommentData?
    )
}
