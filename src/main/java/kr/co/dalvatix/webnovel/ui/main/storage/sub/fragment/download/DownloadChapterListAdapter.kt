/*
 * Adapter for the downloaded chapter list, working in either a normal mode or an edit mode set by
 * isEdit. setDownloadChapterListData supplies the list, the mode and the view model before
 * display, but it does not notify the RecyclerView itself. The mode decides the check box setup
 * when each holder is created and which bind method runs for each row.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.ItemDownloadChapterBinding
import kr.co.dalvatix.webnovel.manager.db.DownloadChapterData
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model.FragmentSubEditViewModel

class DownloadChapterListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = javaClass.simpleName

    private var downloadChapterListData = ArrayList<DownloadChapterData>()
    private var viewModel: FragmentSubEditViewModel? = null
    private var isEdit = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = ItemDownloadChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = DownloadChapterItemViewHolder(item)

        // The mode is applied only when a holder is created, so holders that already exist keep
        // their check box visibility until new ones are made.
        if(isEdit){
            holder.editInitView()
        } else {
            holder.initView()
        }

        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder) {
            is DownloadChapterItemViewHolder -> {
                if(isEdit) {
                    // In edit mode, viewModel must have been passed as non-null, or the !! throws
                    // here.
                    holder.editChapterListBind(viewModel!!, position, downloadChapterListData[position])
                } else {
                    holder.chapterListDataBind(downloadChapterListData[position])
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return downloadChapterListData.size
    }


    fun setDownloadChapterListData(listData: ArrayList<DownloadChapterData>, isEdit: Boolean, viewModel: FragmentSubEditViewModel?){
        downloadChapterListData.clear()
        // The adapter keeps the caller's list object rather than a copy, so later changes to that
        // list show up here.
        downloadChapterListData = listData
        this.viewModel = viewModel
        this.isEdit = isEdit
    }
}
