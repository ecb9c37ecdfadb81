/*
 * Feeds the storage edit screen's RecyclerView, with one edit type deciding both how rows are
 * built and which data list backs them. Recent, favorite and purchase rows read BookItemData,
 * while download rows read DownloadBookData. Callers must call setEditType and the matching data
 * setter, which also stores the view model passed to each holder on bind, before the RecyclerView
 * asks for its count or binds rows.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemDownloadChapterBinding
import kr.co.dalvatix.webnovel.databinding.ItemStorageBinding
import kr.co.dalvatix.webnovel.manager.db.DownloadBookData
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.section.SectionStorageItemViewHolder
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download.DownloadChapterItemViewHolder
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model.FragmentSubEditViewModel

class SubEditListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = javaClass.simpleName

    private lateinit var viewModel: FragmentSubEditViewModel
    /**
     * lateinit, so reading it before setEditListItemData is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editListItemData: java.util.ArrayList<BookItemData>
    /**
     * Only set by setEditDownloadListItemData, and read only when editType is TYPE_EDIT_DOWNLOAD.
     */
    private lateinit var editDownloadListItemData: java.util.ArrayList<DownloadBookData>
    /**
     * Starts at 0, which is TYPE_EDIT_RECENT.
     */
    private var editType = 0

    fun setEditType(type: Int) {
        editType = type
    }

    fun setEditListItemData(viewModel: FragmentSubEditViewModel, listData: java.util.ArrayList<BookItemData>) {
        this.viewModel = viewModel
        editListItemData = listData
    }

    fun setEditDownloadListItemData(viewModel: FragmentSubEditViewModel, listData: java.util.ArrayList<DownloadBookData>) {
        this.viewModel = viewModel
        editDownloadListItemData = listData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 보관함 편집.
        val binding = ItemStorageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = SectionStorageItemViewHolder(binding)

        // The switch uses editType, not viewType, so every holder made at one time gets the same
        // setup, and a holder keeps the setup from the type in effect when it was created.
        when (editType) {
            EditListType.TYPE_EDIT_RECENT -> holder.editRecentInitView()
            EditListType.TYPE_EDIT_FAVORITE -> holder.editFavoriteInitView()
            EditListType.TYPE_EDIT_PURCHASE -> holder.editPurchaseInitView()
            EditListType.TYPE_EDIT_DOWNLOAD -> holder.editDownloadInitView()
            // The chapter type returns a different holder, which onBindViewHolder has no branch
            // for, so its rows are only set up by editInitView here.
            EditListType.TYPE_EDIT_DOWNLOAD_CHAPTER -> {
                // 회차 다운로드.
                val chapterBinding = ItemDownloadChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val chapterHolder = DownloadChapterItemViewHolder(chapterBinding)
                chapterHolder.editInitView()
                return chapterHolder
            }
            else -> {}
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionStorageItemViewHolder -> {
                // No branch for TYPE_EDIT_DOWNLOAD_CHAPTER, and an unknown type binds nothing.
                when (editType) {
                    EditListType.TYPE_EDIT_RECENT -> {
                        holder.editRecentBind(viewModel, position, editListItemData[position])
                    }

                    EditListType.TYPE_EDIT_FAVORITE -> {
                        holder.editFavoriteBind(viewModel, position, editListItemData[position])
                    }

                    EditListType.TYPE_EDIT_PURCHASE -> {
                        holder.editPurchaseBind(viewModel, position, editListItemData[position])
                    }

                    EditListType.TYPE_EDIT_DOWNLOAD -> {
                        holder.editDownloadBind(viewModel, position, editDownloadListItemData[position])
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Every type except TYPE_EDIT_DOWNLOAD counts editListItemData, so type 4 with 5 book
        // items still reports 5 rows.
        return when (editType) {
            EditListType.TYPE_EDIT_DOWNLOAD -> editDownloadListItemData.size
            else -> editListItemData.size
        }
    }

    /**
     * 뷰 초기화.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is SectionStorageItemViewHolder -> {
                // Only storage holders are cleared, and chapter holders are recycled unchanged.
                holder.clear()
            }
        }
    }
}
