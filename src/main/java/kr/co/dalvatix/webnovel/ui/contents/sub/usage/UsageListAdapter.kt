/*
 * Backs a RecyclerView with a fixed list of nine UsageData rows built when the adapter is created.
 * onCreateViewHolder chooses the holder type from whether that list is empty. onBindViewHolder
 * then branches on the holder's class, so item rows and the empty message each take their own
 * binding path.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemBenefitBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.section.SectionBenefitItemViewHolder

class UsageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = javaClass.simpleName
    /**
     * Captured from the parent in onCreateViewHolder and read in onBindViewHolder, which
     * RecyclerView only calls after a holder has been created.
     */
    private lateinit var context: Context

    /**
     * Holds one row's display fields, all plain strings passed whole to bindUsage.
     */
    data class UsageData(
        val title: String,
        val ownerTicket: String,
        val date: String,
        val benefitType: String,
        val benefitCount: String,
        val genre: String
    )

    /**
     * The list is private and never changed after construction, so getItemCount always returns 9.
     */
    private val usageListItem = ArrayList<UsageData>().apply {
        add(UsageData("악녀의 딸은 집착을 받고 있습니다.", "3화 소장","24.07.01 00:00:00", "쿠폰", "1","[웹소설]"))
        add(UsageData("악녀의 딸은 집착을 받고 있습니다.", "3화 소장","24.07.01 00:00:00", "선물소장권", "1","[웹소설]"))
        add(UsageData("악녀의 딸은 집착을 받고 있습니다.", "3화 소장","24.07.01 00:00:00", "쿠폰", "1","[웹소설]"))
        add(UsageData("악녀의 딸은 집착을 받고 있습니다.", "3화 소장","24.07.01 00:00:00", "선물소장권", "1","[웹소설]"))
        add(UsageData("악녀의 딸은 집착을 받고 있습니다.", "3화 소장","24.07.01 00:00:00", "선물소장권", "1","[웹소설]"))
        add(UsageData("악녀의 딸은 집착을 받고 있습니다.", "3화 소장","24.07.01 00:00:00", "쿠폰", "1","[웹소설]"))
        add(UsageData("악녀의 딸은 집착을 받고 있습니다.", "3화 소장","24.07.01 00:00:00", "쿠폰", "1","[웹소설]"))
        add(UsageData("악녀의 딸은 집착을 받고 있습니다.", "3화 소장","24.07.01 00:00:00", "선물소장권", "1","[웹소설]"))
        add(UsageData("악녀의 딸은 집착을 받고 있습니다.", "3화 소장","24.07.01 00:00:00", "쿠폰", "1","[웹소설]"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // The empty-state holder is inflated on every call but returned only when the list has no
        // entries.
        val emptyViewBinding = LayoutSectionEmptyDataBinding.inflate(LayoutInflater.from(context), parent, false)
        val emptyDataViewHolder = SectionEmptyDataViewHolder(emptyViewBinding)

        if (usageListItem.size > 0) {
            val usageItemViewBinding = ItemBenefitBinding.inflate(LayoutInflater.from(context), parent, false)
            val usageItemViewHolder = SectionBenefitItemViewHolder(usageItemViewBinding)
            // Sets up the holder once here, before any bindUsage call fills it.
            usageItemViewHolder.initUsageView()
            return usageItemViewHolder
        }
        return emptyDataViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionBenefitItemViewHolder) {
            // RecyclerView passes a position in 0 until getItemCount, so this index is in range.
            val item = usageListItem[position]
            holder.bindUsage(item)
        }
        else if(holder is SectionEmptyDataViewHolder) {
            val emptyMessage = context.getString(R.string.txt_empty_usage_data)
            holder.bind(emptyMessage)
        }
    }

    override fun getItemCount(): Int {
        return usageListItem.size
    }
}
