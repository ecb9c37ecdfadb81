/*
 * Renders a home or genre screen as a vertical list of sections, each a Gson JsonObject whose
 * "type" string decides how it is shown. getItemViewType turns that string into a view type number
 * through getMainHomeSectionsType. onCreateViewHolder turns the number into an inflated binding
 * and a holder with one-time setup. onBindViewHolder then picks the bind call by the holder's
 * runtime class and passes it the section's JsonObject. setViewModel and one of the data setters
 * must run before the list is laid out, because both backing fields are lateinit.
 */
package kr.co.dalvatix.webnovel.ui.main.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import kr.co.dalvatix.webnovel.databinding.LayoutSectionBigBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionFooterBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionGenreHomeBannerWrapperBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionHorizontalBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionKeywordBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionMainBannerBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionQuickMenuBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionRankBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSmallBannerBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSmallBannerPagerNestedBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSmallRankBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSmallRankPagerBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSoleBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSuggestionBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.section.banner.genre.SectionGenreHomeBannerWrapper
import kr.co.dalvatix.webnovel.ui.component.section.banner.main.SectionMainBannerViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.banner.small.SectionSmallBannerHolder
import kr.co.dalvatix.webnovel.ui.component.section.banner.small.SectionSmallBannerNestedHolder
import kr.co.dalvatix.webnovel.ui.component.section.big.SectionBigHolder
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.footer.SectionFooterHolder
import kr.co.dalvatix.webnovel.ui.component.section.horizon.SectionHorizontalHolder
import kr.co.dalvatix.webnovel.ui.component.section.keyword.SectionKeywordHolder
import kr.co.dalvatix.webnovel.ui.component.section.quick_menu.SectionQuickMenuHolder
import kr.co.dalvatix.webnovel.ui.component.section.rank.SectionRankHolder
import kr.co.dalvatix.webnovel.ui.component.section.sole.SectionSoleSectionHolder
import kr.co.dalvatix.webnovel.ui.component.section.srank.SectionSmallRankHolder
import kr.co.dalvatix.webnovel.ui.component.section.srank.pager.SectionSmallRankPagerHolder
import kr.co.dalvatix.webnovel.ui.component.section.suggestion.SectionSuggestionHolder
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class MainHomeRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Log tag taken from the runtime class name; used by the error-level logs in
     * setMainHomeSectionsData and onBindViewHolder.
     */
    private val tag: String = javaClass.simpleName

    /**
     * Needed when a footer holder (view type 17) is created and when main-banner or
     * "recommend_work" sections are bound. Using it before setViewModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ViewModel

    /**
     * Holds the caller's list itself, not a copy. getItemCount reads it, so reading it before
     * either setter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var arraySections: ArrayList<JsonObject>

    fun setViewModel(viewModel: ViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Neither setter notifies the adapter, so the caller must trigger a refresh after swapping
     * data.
     */
    fun setMainHomeSectionsData(data: ArrayList<JsonObject>) {
        val gson = GsonBuilder().create()
        // Builds a footer section whose only member is "type": "footer".
        val jsonObject = gson.fromJson("{\"type\": \"footer\"}", JsonObject::class.java)
        // JsonObject compares by members, so remove drops the first plain footer already in the
        // list, and the add then puts one at the end. For a list of [banner, footer], this gives
        // [banner, footer] rather than [banner, footer, footer]. A footer carrying extra fields is
        // not equal to this object and stays where it is. The caller's list is changed in place.
        data.remove(jsonObject)
        data.add(jsonObject)
        arraySections = data
        BPLogManager.e(tag, "section size : " + arraySections.size)
    }


    /**
     * Genre data is stored as given, so no footer section is appended.
     */
    fun setGenreSectionsData(data: ArrayList<JsonObject>) {

        arraySections = data

    }

    /**
     * Each section must carry a string "type". If the member is missing, get returns null and
     * asString throws. The empty-list branch returns "", which maps to view type 18.
     */
    private fun getSectionType(position: Int): String {
        return if (arraySections.size > 0) {
            arraySections[position].get("type").asString
        } else {
            ""
        }
    }

    /**
     * The empty JsonObject is a fallback for an empty list. When the list is empty, getItemCount
     * is 0, so RecyclerView asks for no positions.
     */
    private fun getSectionJsonObject(position: Int): JsonObject {
        return if (arraySections.size > 0) {
            arraySections[position]
        } else {
            JsonObject()
        }
    }

    /**
     * Runs only when no recycled holder of this view type is available. The init call on each
     * holder does setup once per holder rather than on every bind. Type 11 gets no init call.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when(viewType) {

            // 슬라이드 배너
            0 -> {

                val binding = LayoutSectionMainBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionMainBannerViewHolder(binding)
                holder.initView()
                holder
            }

            // 소형 배너 리스트
            1 -> {

                val binding = LayoutSectionSmallBannerPagerNestedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionSmallBannerNestedHolder(binding)
                holder.initView()
                holder
            }

            // 바로가기 버튼 섹션
            3 -> {

                val binding = LayoutSectionQuickMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder =
                    SectionQuickMenuHolder(
                        binding
                    )
                holder.initView()
                holder
            }

            // 추천 키워드 데이터
            14 -> {

                val binding = LayoutSectionKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionKeywordHolder(binding)
                holder.initView()
                holder
            }

            // 배너
            2 -> {

                val binding = LayoutSectionGenreHomeBannerWrapperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionGenreHomeBannerWrapper(binding)
                holder.initView()
                holder
            }

            // 랭킹 섹션
            6 -> {

                // View types 5 and 6 build the same layout and holder, but as separate types they
                // keep separate recycle pools.
                val binding = LayoutSectionRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionRankHolder(binding)
                holder.rankInitView()
                holder
            }

            // 랭킹 섹션
            5 -> {

                val binding = LayoutSectionRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionRankHolder(binding)
                holder.rankInitView()
                holder
            }

            // 무료 충전 소형 배너
            15 -> {

                val binding = LayoutSectionSmallBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionSmallBannerHolder(binding)
                holder.initView()
                holder
            }

            // 소형 랭킹 섹션 테블릿 설정
            7, 8 -> {

                // The tablet check runs when the holder is created, so one view type yields two
                // holder classes. onBindViewHolder has a branch for each class.
                if(BPUtil.isTablet(parent.context)) {

                    val binding = LayoutSectionSmallRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    val holder = SectionSmallRankHolder(binding)
                    holder.verticalScrollRankInitView()
                    holder
                } else {

                    val binding = LayoutSectionSmallRankPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    val holder = SectionSmallRankPagerHolder(binding)
                    holder.smallRankInitView()
                    holder
                }
            }

            // 가로 리사이클러뷰 스크롤
            12 -> {

                val binding = LayoutSectionHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionHorizontalHolder(binding)
                holder.horizontalSectionInitView()
                holder
            }

            // 세로 리사이클러뷰 스크롤
            9, 16 -> {

                // SectionSuggestionHolder serves types 4, 9, 13 and 16 with different init calls.
                // Recycling stays within one view type, so a holder set up by
                // recommendSectionInitView is only ever rebound to type 4 data.
                val binding = LayoutSectionSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionSuggestionHolder(binding)
                holder.verticalSectionInitView()
                holder
            }

            // 세로 긴 리사이클러뷰 스크롤
            10 -> {

                val binding = LayoutSectionBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionBigHolder(binding)
                holder.verticalLongSectionInitView()
                holder
            }

            // 독점 단독 작품
            11 -> {

                val binding = LayoutSectionSoleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionSoleSectionHolder(binding)
            }

            // 추천 작품 섹션
            4 -> {

                val binding = LayoutSectionSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionSuggestionHolder(binding)
                holder.recommendSectionInitView()
                holder
            }

            // "최근 본 작품" 섹션
            13 -> {

                val binding = LayoutSectionSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = SectionSuggestionHolder(binding)
                holder.verticalSectionInitView()
                holder
            }


            17 -> {
                val binding = LayoutSectionFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Receives the adapter's viewModel at creation, so setViewModel has to run before
                // a footer appears.
                SectionFooterHolder(viewModel, binding)
            }
            else -> {
                // 빈 데이터 섹션
                if(viewType == 19) {

                    val binding = LayoutSectionEmptyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    val holder =
                        SectionEmptyDataViewHolder(
                            binding
                        )
                    holder.initView(BPViewUtil.getFullSizeScreenTopMargin(parent.context))
                    holder
                } else {

                    val binding = LayoutSectionEmptyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    val holder =
                        SectionEmptyDataViewHolder(
                            binding
                        )
                    holder.initView(BPViewUtil.getDpToPx(parent.context, 150))
                    holder
                }
            }
        }
    }

    /**
     * Dispatch goes by holder class, not by view type. A holder class that no branch names is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Logs every bind at error level with the whole section JSON.
        BPLogManager.e(tag, "section type : " + getSectionType(position) + ", section data : " + getSectionJsonObject(position))

        when {
            // 슬라이드 배너
            holder is SectionMainBannerViewHolder -> {

                holder.mainBannerBind(viewModel, getSectionJsonObject(position))
            }

            // 배너
            holder is SectionGenreHomeBannerWrapper -> {

                holder.genreHomeBannerBind(getSectionJsonObject(position))
            }

            // 소형 배너 리스트
            holder is SectionSmallBannerNestedHolder -> {

                holder.smallBannerBind(getSectionJsonObject(position))
            }

            // 무료 충전 소형 배너
            holder is SectionSmallBannerHolder -> {

                holder.smallBannerBind(getSectionJsonObject(position))
            }

            // 바로가기 버튼 섹션
            holder is SectionQuickMenuHolder -> {

                holder.quickMenuBind(getSectionJsonObject(position))
            }

            // 추천 키워드 데이터
            holder is SectionKeywordHolder -> {

                holder.keywordDataBind(getSectionJsonObject(position))
            }

            // 랭킹 섹션
            holder is SectionRankHolder -> {

                holder.rankBind(getSectionJsonObject(position))
            }

            // 소형 랭킹 섹션
            holder is SectionSmallRankPagerHolder -> {

                holder.smallRankBind(getSectionJsonObject(position))
            }

            holder is SectionSmallRankHolder -> {

                holder.verticalScrollRankBind(getSectionJsonObject(position))
            }

            // 최근 본 작품 리스트 리사이클러뷰 스크롤
            // 세로 리사이클러뷰 스크롤
            holder is SectionSuggestionHolder -> {
                // This string test tells apart the two ways SectionSuggestionHolder was set up.
                // "recommend_work" is the only type that maps to view type 4.
                if(getSectionType(position) == "recommend_work") {

                    holder.recommendSectionBind(viewModel, getSectionJsonObject(position))
                } else {

                    holder.verticalSectionBind(getSectionJsonObject(position))
                }
            }

            holder is SectionHorizontalHolder -> {

                holder.horizontalSectionBind(getSectionJsonObject(position))
            }

            // 세로 긴 리사이클러뷰 스크롤
            holder is SectionBigHolder -> {

                holder.verticalLongSectionBind(getSectionJsonObject(position))
            }

            // 독점 단독 작품
            holder is SectionSoleSectionHolder -> {

                holder.exclusiveSectionBind(getSectionJsonObject(position))
            }

            // 대문 하단 푸터 섹션
            holder is SectionFooterHolder -> {

                // The footer binds without section data; it relies on the viewModel it was built
                // with.
                holder.bind()
            }

            holder is SectionEmptyDataViewHolder -> {
                // Uses the raw JsonElement, not asString, so a type such as banner_x appears in
                // the message with its JSON quotes.
                val empty = getSectionJsonObject(position).get("type")
                val message = String.format("앱 에서는 사용하지 않는 섹션 입니다. type : $empty")
                holder.bind(message)
            }
        }
    }

    /**
     * The count includes the footer appended by setMainHomeSectionsData.
     */
    override fun getItemCount(): Int {

        return arraySections.size
    }

    /**
     * Example: "vertical_toon_rank" maps to 8. On a phone, that creates a
     * SectionSmallRankPagerHolder and binds it with smallRankBind.
     */
    override fun getItemViewType(position: Int): Int {
        return getMainHomeSectionsType(getSectionType(position))
    }

    /**
     * Clears state on these three holder types before they are reused for another position. The
     * others are reset only by their next bind call.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when {
            holder is SectionMainBannerViewHolder -> holder.clear()
            holder is SectionKeywordHolder -> holder.clear()
            holder is SectionGenreHomeBannerWrapper -> holder.clear()
        }
    }

    /**
     * Sliding starts each time the banner comes on screen, not at bind time.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is SectionMainBannerViewHolder) {
            holder.startAutoSlide()
        }
    }

    /**
     * Sliding stops when the banner leaves the window, so an off-screen banner does not keep
     * advancing. Each attach is matched by this detach.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is SectionMainBannerViewHolder) {
            holder.stopAutoSlide()
        }
    }

    // 섹션 타입 문자열을 뷰 타입으로 변환, 알 수 없는 타입은 18
    private fun getMainHomeSectionsType(type: String): Int {
        // Some strings share a holder class but not a number. "vertical_sec" gives 9 and
        // "today_toon" gives 16, and both are built by the same vertical suggestion setup. An
        // empty or unlisted string falls through to 18, which onCreateViewHolder shows as the 150
        // dp empty-data section.
        return when (type) {
            "recent_view" -> 13
            "horizontal_novel_rank" -> 5
            "horizontal_sec" -> 12
            "banner" -> 2
            "footer" -> 17
            "main_banner" -> 0
            "recommend_work" -> 4
            "vertical_toon_rank" -> 8
            "horizontal_toon_rank" -> 6
            "free_charge" -> 15
            "vertical_sec" -> 9
            "small_banner" -> 1
            "exclusive_sec" -> 11
            "vertical_novel_rank" -> 7
            "vertical_long_sec" -> 10
            "quick_menu" -> 3
            "recommend_keyword" -> 14
            "today_toon" -> 16
            else -> 18
        }
    }
}
