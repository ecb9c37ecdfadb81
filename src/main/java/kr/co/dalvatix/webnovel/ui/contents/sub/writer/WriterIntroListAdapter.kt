/*
 * Serves a fixed in-memory list of sections to a RecyclerView. getItemViewType turns each entry's
 * type string into an integer view type through getSectionType. onCreateViewHolder builds the
 * matching holder for that type and falls back to an empty-data holder. onBindViewHolder then
 * dispatches on the holder's class, and only content rows receive the entry's item string. The
 * context is captured in onCreateViewHolder and shared by all holders it inflates.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.writer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.databinding.ItemGenreBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsIntroTitleBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionWriterCurrentBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionWriterProfileBinding
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.list.SectionListItemViewHolder
import kr.co.dalvatix.webnovel.ui.contents.sub.writer.section.SectionWriterCurrentViewHolder
import kr.co.dalvatix.webnovel.ui.contents.sub.writer.section.SectionWriterProfileViewHolder
import kr.co.dalvatix.webnovel.ui.contents.sub.writer.section.SectionWriterTitleViewHolder

class WriterIntroListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * type picks the section through getSectionType. item is only read for "contents" rows, where
     * it holds a cover image URL, and is empty for the other rows.
     */
    data class WriterIntroData(
        val type: String,
        val item : String
    )

    data class WriterProfileData(
        val profileImage : String,
        val nickName : String,
        val writerName : String
    )

    data class WriterCurrentInfoData(
        val allContentsCount : String,
        val romanceCount : String,
        val romanceFantasyCount : String,
        val fantasyCount : String,
        val blCount : String
    )

    data class WriterContentsData(
        val imageUrl : String
    )

    /**
     * These values are the viewType integers passed between getItemViewType and
     * onCreateViewHolder. TYPE_EMPTY (-1) marks any unrecognised type string.
     */
    companion object WriterIntroSectionType {
        const val TYPE_PROFILE = 0
        const val TYPE_WRITER_CURRENT = 1
        const val TYPE_TITLE = 2
        const val TYPE_CONTENTS = 3
        const val TYPE_EMPTY = -1
    }

    /**
     * List order is screen order: profile, current and title first, then 14 "contents" rows, for
     * 17 entries in total. Some URLs appear twice and are shown twice.
     */
    private val writerListData = arrayListOf(
        WriterIntroData("profile", ""),
        WriterIntroData("current", ""),
        WriterIntroData( "title", ""),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7012820&ut=0111"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7014563&ut=1214"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7013053&ut=1215"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7014346&ut=0116"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7014619&ut=0208"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7015231&ut=0831"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7015236&ut=1116"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7013007&ut=1030"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7015998&ut=0115"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7015612&ut=0728"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7016345&ut=0216"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7016520&ut=0208"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7013007&ut=1030"),
        WriterIntroData("contents", "https://image.novelhub.example/toon/t_cover.php?bid=7015998&ut=0115"),
    )

    /**
     * The match is exact and case-sensitive. For example, "Contents" or "" maps to TYPE_EMPTY,
     * which produces the empty-data holder.
     */
    private fun getSectionType(type: String) : Int {
        return when (type) {
            "profile" -> TYPE_PROFILE
            "current" -> TYPE_WRITER_CURRENT
            "title" -> TYPE_TITLE
            "contents" -> TYPE_CONTENTS
            else -> TYPE_EMPTY
        }
    }

    /**
     * Assigned on the first onCreateViewHolder call and overwritten with the parent's context on
     * each later call.
     */
    private lateinit var context : Context

    private val TAG = this.javaClass.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        // This holder is the default, kept for TYPE_EMPTY or any unmatched viewType, and also
        // whenever the size guard below fails.
        var viewHolder : RecyclerView.ViewHolder = SectionEmptyDataViewHolder(
            LayoutSectionEmptyDataBinding.inflate(
            LayoutInflater.from(context), parent, false))

        // With the current 17 entries this guard always passes. If the list had two entries or
        // fewer, every position would get the empty-data holder whatever its type.
        if (writerListData.size > 2) {
            when (viewType) {
                TYPE_PROFILE -> {
                    viewHolder =
                        SectionWriterProfileViewHolder(
                            LayoutSectionWriterProfileBinding.inflate(
                                LayoutInflater.from(context), parent, false
                            ))
                }

                TYPE_WRITER_CURRENT -> {
                    viewHolder =
                        SectionWriterCurrentViewHolder(
                            LayoutSectionWriterCurrentBinding.inflate(
                                LayoutInflater.from(context), parent, false
                            ))
                    (viewHolder as SectionWriterCurrentViewHolder).initView()
                }

                TYPE_TITLE -> {
                    viewHolder =
                        SectionWriterTitleViewHolder(
                            LayoutSectionContentsIntroTitleBinding.inflate(
                                LayoutInflater.from(context), parent, false
                            ))
                    (viewHolder as SectionWriterTitleViewHolder).initView()
                }

                TYPE_CONTENTS -> {
                    viewHolder =
                        SectionListItemViewHolder(
                            ItemGenreBinding.inflate(
                                LayoutInflater.from(context), parent, false
                            ))
                    (viewHolder as SectionListItemViewHolder).initWriterContentsView()
                }
            }
        }

        return viewHolder
    }

    /**
     * Holders are bound according to their class, not their position's type. The empty-data holder
     * matches no branch and is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SectionWriterProfileViewHolder) {
            holder.bind()
        } else if(holder is SectionWriterCurrentViewHolder) {
            holder.bind()
        } else if (holder is SectionWriterTitleViewHolder) {
            holder.bind()
        } else if (holder is SectionListItemViewHolder) {
            // Only content rows use position. For example, position 3 is "contents", so its holder
            // is bound with the first cover URL.
            holder.bind(writerListData[position].item)
        }
    }

    /**
     * This equals the number of fixed entries, 17, and it never changes because the list is not
     * modified.
     */
    override fun getItemCount(): Int = writerListData.size

    /**
     * For example, position 0 "profile" gives 0, position 2 "title" gives 2 and positions 3 to 16
     * give 3.
     */
    override fun getItemViewType(position: Int): Int = getSectionType(writerListData[position].type)

}
