/*
 * RecyclerView adapter that shows downloaded books in SectionStorageItemViewHolder rows. The list
 * and an optional DownloadViewModel are handed in together by setDownloadBookData. Each row is set
 * up once with downloadInitView when it is created. It is then filled by downloadBind with its
 * position, item and view model, and reset with clear when it is recycled.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.download

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.databinding.ItemStorageBinding
import kr.co.dalvatix.webnovel.manager.db.DownloadBookData
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model.DownloadViewModel
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.section.SectionStorageItemViewHolder

class DownloadListAdapter () : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = this.javaClass.simpleName
    private lateinit var context: Context
    private var downloadBookData : ArrayList<DownloadBookData> = arrayListOf<DownloadBookData>()
    private var downloadViewModel: DownloadViewModel? = null

    /**
     * Keeps the caller's list instance rather than a copy and makes no notify call, so the caller
     * must refresh the adapter afterwards.
     */
    fun setDownloadBookData(list: ArrayList<DownloadBookData>, viewModel: DownloadViewModel?) {
        downloadBookData.clear()
        downloadBookData = list
        downloadViewModel = viewModel
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context is first set here, so nothing may read it before the first view holder exists.
        context = parent.context
        val binding = ItemStorageBinding.inflate(LayoutInflater.from(context), parent, false)
        val viewHolder = SectionStorageItemViewHolder(binding)
        viewHolder.downloadInitView()

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder
        if (viewHolder is SectionStorageItemViewHolder) {
            viewHolder.downloadBind(position, downloadBookData[position], downloadViewModel)
        }
    }

    override fun getItemCount(): Int {
        return downloadBookData.size
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val viewHolder = holder
        if (viewHolder is SectionStorageItemViewHolder) {
            viewHolder.clear()
        }
    }
}
