/*
 * Feeds a RecyclerView with a fixed list of benefit entries that the constructor builds, one row
 * per entry. getSectionType maps each entry's sectionType string to an integer view type.
 * onCreateViewHolder inflates the section layout for that type, and onBindViewHolder fills it,
 * passing the entry itself only to the per-item benefit row. The Context used to look up strings
 * is captured while holders are created, so binding depends on a holder having been created first.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemBenefitBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionBenefitsPromotionBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionMyCouponBinding
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.section.SectionBenefitItemViewHolder
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.section.SectionContentsBenefitPromotionViewHolder
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.section.SectionMyCouponViewHolder

class BenefitListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned from the parent in onCreateViewHolder and read by onBindViewHolder for the
     * empty-state text. This works only because RecyclerView creates a holder before it binds one.
     */
    private lateinit var context: Context

    /**
     * Integer view type codes; TYPE_EMPTY is the fallback for any section name that getSectionType
     * does not recognise.
     */
    companion object UsageSectionType {
        const val TYPE_EMPTY = -1
        const val TYPE_COUPON = 0
        const val TYPE_BENEFIT = 1
        const val TYPE_USEFUL = 2
    }

    /**
     * Exact, case-sensitive match on the section name, e.g. "useful" gives 2 while "Useful" falls
     * through to TYPE_EMPTY (-1).
     */
    private fun getSectionType(type: String): Int {
        return when (type) {
            "coupon" -> TYPE_COUPON
            "benefit" -> TYPE_BENEFIT
            "useful" -> TYPE_USEFUL
            else -> TYPE_EMPTY
        }
    }

    /**
     * Backing list for getItemCount, getItemViewType and binding; adapter positions index straight
     * into it.
     */
    private val benefitItemList = ArrayList<BenefitData>()

    private val TAG = javaClass.simpleName

    /**
     * Seeds nine entries in order: one "coupon" at position 0, one "benefit" at 1 and seven
     * "useful" at 2 to 8, so every adapter instance starts with the same rows.
     */
    init {
        var benefitData: BenefitData
        benefitData = BenefitData(
            "coupon",
            false,
            "악녀의 딸은 집착을 받고 있습니다.",
            "[거래구분] 지급내역 종류",
            "24.07.01 00:00:00",
            "1",
            "만료"
        )
        benefitItemList.add(benefitData)

        benefitData = BenefitData(
            "benefit",
            false,
            "악녀의 딸은 집착을 받고 있습니다.",
            "[거래구분] 지급내역 종류",
            "24.07.01 00:00:00",
            "1",
            "만료"
        )
        benefitItemList.add(benefitData)

        benefitData = BenefitData(
            "useful",
            true,
            "전체",
            "[본인인증] 선물소장권",
            "24.07.01 00:00:00",
            "1",
            "24.07.07"
        )
        benefitItemList.add(benefitData)

        benefitData = BenefitData(
            "useful",
            true,
            "악녀의 딸은 집착을 받고 있습니다.",
            "[작가감동 댓글추천] 쿠폰",
            "24.07.01 00:00:00",
            "1",
            "24.07.07"
        )
        benefitItemList.add(benefitData)

        benefitData = BenefitData(
            "useful",
            false,
            "악녀의 딸은 집착을 받고 있습니다.",
            "[거래구분] 지급내역 종류",
            "24.07.01 00:00:00",
            "1",
            "만료"
        )
        benefitItemList.add(benefitData)

        benefitData = BenefitData(
            "useful",
            false,
            "악녀의 딸은 집착을 받고 있습니다.",
            "[거래구분] 지급내역 종류",
            "24.07.01 00:00:00",
            "1",
            "만료"
        )
        benefitItemList.add(benefitData)

        benefitData = BenefitData(
            "useful",
            false,
            "악녀의 딸은 집착을 받고 있습니다.",
            "[거래구분] 지급내역 종류",
            "24.07.01 00:00:00",
            "1",
            "만료"
        )
        benefitItemList.add(benefitData)

        benefitData = BenefitData(
            "useful",
            false,
            "악녀의 딸은 집착을 받고 있습니다.",
            "[거래구분] 지급내역 종류",
            "24.07.01 00:00:00",
            "1",
            "만료"
        )
        benefitItemList.add(benefitData)

        benefitData = BenefitData(
            "useful",
            false,
            "악녀의 딸은 집착을 받고 있습니다.",
            "[거래구분] 지급내역 종류",
            "24.07.01 00:00:00",
            "1",
            "만료"
        )
        benefitItemList.add(benefitData)
    }

    /**
     * One row of the list. sectionType picks the layout, and only SectionBenefitItemViewHolder
     * receives the whole object. Apart from the isUseful flag, the fields are carried as display
     * strings.
     */
    data class BenefitData(
        val sectionType: String,
        val isUseful: Boolean,
        val title: String,
        val benefitType: String,
        val benefitDate: String,
        val benefitCount: String,
        val benefitLimitDate: String
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 리사이클러뷰 아이템 타입별 viewholder return
        context = parent.context
        /**
         * The empty-state holder is inflated on every call and is returned whenever no branch
         * below returns first.
         */
        val bindingEmptyData = LayoutSectionEmptyDataBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        val serialEmptyDataViewHolder = SectionEmptyDataViewHolder(bindingEmptyData)

        /**
         * With more than two entries, the view type decides the layout; with two or fewer, every
         * row gets the empty-state holder whatever its type. The seeded list holds nine entries,
         * so position 2, for example, has type TYPE_USEFUL and gets an ItemBenefitBinding row.
         */
        if (benefitItemList.size > 2) {
            when (viewType) {
                TYPE_COUPON -> {
                    val binding = LayoutSectionMyCouponBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    val sectionMyCouponViewHolder = SectionMyCouponViewHolder(binding)
                    sectionMyCouponViewHolder.initView()
                    return sectionMyCouponViewHolder
                }

                TYPE_BENEFIT -> {
                    val binding = LayoutSectionBenefitsPromotionBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    val sectionContentsBenefitPromotionViewHolder =
                        SectionContentsBenefitPromotionViewHolder(binding)

                    sectionContentsBenefitPromotionViewHolder.initView()
                    return sectionContentsBenefitPromotionViewHolder
                }

                TYPE_USEFUL -> {
                    val binding = ItemBenefitBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    val sectionBenefitItemViewHolder = SectionBenefitItemViewHolder(binding)
                    sectionBenefitItemViewHolder.initBenefitView()
                    return sectionBenefitItemViewHolder
                }
            }
        }

        /**
         * Reached for short lists, and also for TYPE_EMPTY or any other unmatched code.
         */
        return serialEmptyDataViewHolder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatches on the holder's concrete class rather than on position, so the coupon and
        // promotion sections bind without data from the list.
        when (holder) {
            is SectionMyCouponViewHolder -> {
                holder.bind()
            }

            is SectionContentsBenefitPromotionViewHolder -> {
                holder.bind()
            }

            is SectionBenefitItemViewHolder -> {
                // position is used directly as the list index, matching what getItemViewType read
                // for the same position.
                holder.bind(benefitItemList[position])
            }

            is SectionEmptyDataViewHolder -> {
                // The text comes from a string resource through the context captured in
                // onCreateViewHolder.
                val str = context.getString(R.string.txt_empty_benefit_data)
                holder.bind(str)
            }
        }
    }

    override fun getItemCount(): Int {
        return benefitItemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned code reaches onCreateViewHolder as its viewType argument.
        return getSectionType(benefitItemList[position].sectionType)
    }
}
