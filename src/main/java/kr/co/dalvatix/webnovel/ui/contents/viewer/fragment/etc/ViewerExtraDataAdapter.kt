/*
 * Turns the fragment's list of section entries into RecyclerView rows. getItemViewType maps each
 * entry's type string to an int. onCreateViewHolder builds and initialises a holder for that int,
 * and onBindViewHolder switches on the same string and casts the entry's payload for that holder.
 * setExtraListData must be called before the RecyclerView queries the adapter, because the list is
 * lateinit.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.etc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.view.viewer.ExtraInfoData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerExtraContentsItemData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsIntroListBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionExtraInfoBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionReferenceBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.intro.list.SectionContentsIntroListViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.intro.reference.SectionRelatedHolder
import kr.co.dalvatix.webnovel.ui.component.section.viewer.SectionViewerExtraInfoHolder
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ViewerExtraDataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    // [s] variable

    private val tag = javaClass.simpleName
    private var contentsType = "novel"
    private var cid : Int = 0
    /**
     * Lateinit: getItemCount, getItemViewType and onBindViewHolder throw
     * UninitializedPropertyAccessException until setExtraListData has run.
     */
    private lateinit var extraListData : ArrayList<ViewerExtraContentsItemData>
    // [e] variable

    fun setExtraListData(contentsType : String, cid : Int, listData : ArrayList<ViewerExtraContentsItemData>){
        this.extraListData = listData
        this.contentsType = contentsType
        this.cid = cid

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0->{
                val binding = LayoutSectionExtraInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = SectionViewerExtraInfoHolder(binding)
                // Runs once when the holder is created, not on every bind.
                viewHolder.extraInfoInitView()
                viewHolder
            }
            1->{
                val binding = LayoutSectionReferenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = SectionRelatedHolder(binding)
                viewHolder.initView()
                viewHolder
            }
            2 ->{
                val binding = LayoutSectionContentsIntroListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = SectionContentsIntroListViewHolder(binding)
                // Types 2 and 3 share the same layout and holder class and differ only in this
                // init call.
                viewHolder.otherContentsInitView()
                viewHolder
            }
            3 ->{
                val binding = LayoutSectionContentsIntroListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = SectionContentsIntroListViewHolder(binding)
                viewHolder.recommendContentsInitView()
                viewHolder
            }
            4->{
                val binding = LayoutSectionEmptyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = SectionEmptyDataViewHolder(binding)
                // Converts 168 dp to pixels for the current density before passing it to the
                // holder.
                viewHolder.initView(BPViewUtil.getDpToPx(parent.context,168))  // 168 : 정해진 바닥 마진값
                viewHolder
            }
            else->{
                val binding = LayoutSectionEmptyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionEmptyDataViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The is-checks skip binding when the holder class does not match the entry's type string.
        val data = extraListData[position]
        BPLogManager.i(tag,"extra list section type : ${data.type}")
        when(data.type){
            "extra_info"->{
                if(holder is SectionViewerExtraInfoHolder){
                    holder.extraInfoBind(contentsType, cid, data.data as ExtraInfoData)
                }
            }
            "related_work"->{
                if(holder is SectionRelatedHolder){
                    // The payload must really be an ArrayList of BookItemData; a different type
                    // throws ClassCastException here.
                    holder.bind(data.data as ArrayList<BookItemData>)
                }
            }

            "other_work"->{
                if(holder is SectionContentsIntroListViewHolder){
                    // Both list sections share one holder class; the first argument, 0 here and 1
                    // for recommendations, tells it which section it shows.
                    holder.bind(0, data.data as ArrayList<BookItemData>)
                }
            }

            "recommend_work"->{
                if(holder is SectionContentsIntroListViewHolder){
                    holder.bind(1, data.data as ArrayList<BookItemData>)
                }
            }

            "bottom_margin"->{
                if (holder is SectionEmptyDataViewHolder){
                    holder.bind("")
                }
            }

            else->{
                if (holder is SectionEmptyDataViewHolder){
                    // Shows a placeholder message that names the unrecognised section type.
                    holder.bind(String.format("앱 에서는 사용하지 않는 섹션 입니다. type : ${data.type}"))
                }
            }
        }
    }
    override fun getItemCount(): Int {
        return extraListData.size
    }
    override fun getItemViewType(position: Int): Int {
        // The returned int drives onCreateViewHolder. For example, "other_work" gives 2, which
        // creates an intro-list holder set up by otherContentsInitView.
        return getExtraListSectionType(extraListData[position].type)
    }


    private fun getExtraListSectionType(type : String): Int {
        return when(type){
            "extra_info" ->{
                0
            }
            "related_work" ->{
                1
            }
            "other_work"->{
                2
            }
            "recommend_work"->{
                3
            }

            "bottom_margin"->{
                4
            }
            else ->{
                // Any value outside 0 to 4 reaches the else branch of onCreateViewHolder, which
                // creates an empty-data holder.
                18
            }
        }
    }

}
