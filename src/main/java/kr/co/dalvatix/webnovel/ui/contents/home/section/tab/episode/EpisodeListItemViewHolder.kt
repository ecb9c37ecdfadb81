/*
 * Binds one row of the episode list for three kinds of content: novel, epub and toon. The init
 * methods set a baseline of which layouts are shown for a content kind or for choice mode, and the
 * bind methods then fill text, badges and icons from a ChapterListItemData. Novel and toon binding
 * add their own left-side info and then share commonItemDataBind. Epub binding sets up its fields
 * and clicks by itself. Row and download clicks go through a pay or buy-check helper with a
 * listener built from this holder, the item and the view model; a download ends in a save-book
 * request answered by EpisodeSaveBookCallback.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqSaveBookData
import kr.co.dalvatix.webnovel.data.result.item.ChapterListItemData
import kr.co.dalvatix.webnovel.databinding.ItemEpisodeListBinding
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelper
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelper
import kr.co.dalvatix.webnovel.service.common.CommonRepository
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Caches every child view once at construction, so binding only touches these fields. The internal
 * members can be reached from other classes in the module, such as the listener and callback
 * objects that receive this holder.
 */
class EpisodeListItemViewHolder(val viewBinding: ItemEpisodeListBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    internal val tag = javaClass.simpleName
    internal val context = viewBinding.root.context

    private val bgView = viewBinding.bgView                             // 미열람 회차 BG
    private val readBGView = viewBinding.bgReadView                     // 열람 회차 BG
    private val ivLastBookmark = viewBinding.ivListBookmark             // 최근 열람 북마크 아이콘
    private val checkBoxView = viewBinding.layoutCheckBox               // 선택 모드 체크박스 레이아웃
    private val checkBox = viewBinding.ivCheck                          // 체크박스

    // 소설
    private val layoutLeftNovel = viewBinding.layoutLeftNovel           // 소설 회차 좌측 정보 레이아웃
    internal val txtSideChapter = viewBinding.txtChapterSide            // 외전 표시
    private val txtChapterCount = viewBinding.txtChapter                // n회 텍스트
    private val ivBadge = viewBinding.ivBadge                           // 소설 회차 좌측 정보 badge

    // 만화
    private val layoutLeftToon = viewBinding.layoutLeftToon             // 만화 회차 좌측 정보 레이아웃
    private val toonThumbnailBinding = viewBinding.viewToonThumbnail
    private val ivCover = toonThumbnailBinding.ivCover                  // 만화 회차 좌측 정보 썸네일
    private val layoutPromotion = toonThumbnailBinding.llPromotionIcon  // 만화 회차 좌측 정보 프로모션 아이콘
    private val ivStatus = toonThumbnailBinding.ivStatus                // 만화 회차 좌측 정보 Status 아이콘

    // 회차 공통 (소설,만화)
    private val middleIv19 = viewBinding.chapterIv19                    // 가운데 19금 아이콘
    private val txtChapterTitle = viewBinding.txtChapterTitle           // 가운데 회차 제목
    private val txtChapterDate = viewBinding.txtChapterDate             // 회차 날짜
    private val txtChapterSize = viewBinding.txtChapterSize             // 회차 파일 크기
    private val ivMiddleBadge = viewBinding.ivMiddleBadge               // 가운데 무료 배지
    private val txtChapterAnotherInfo = viewBinding.txtChapterAnotherInfo     // 대여/구매 부가 정보
    private val layoutRight = viewBinding.layoutRight                   // 우측 레이아웃
    private val chapterStatusIconView = viewBinding.btnChapterRight     // 우측 버튼 영역
    internal val btnDownload = viewBinding.ivBtnIcon                    // 다운로드 버튼
    internal val progress = viewBinding.progress

    /**
     * Shows the novel left layout and hides the toon one, and resets the badge, the rental or
     * purchase line and the progress bar. It leaves layoutRight as it was, so a row once hidden by
     * initChoiceNovel or initToonView stays hidden until something else shows it.
     */
    fun initNovelView() {
        bgView.visibility = View.VISIBLE
        readBGView.visibility = View.GONE
        checkBoxView.visibility = View.GONE
        layoutLeftNovel.visibility = View.VISIBLE
        layoutLeftToon.visibility = View.GONE
        ivMiddleBadge.visibility = View.GONE
        txtChapterAnotherInfo.visibility = View.GONE
        progress.visibility = View.GONE
    }

    // epub / 소설 동일
    fun initEpubView() {
        // An epub row uses the novel layout unchanged; epubItemDataBind then fills it differently.
        initNovelView()
    }

    /**
     * The middle badge is set INVISIBLE rather than GONE, so its space is kept in toon rows. The
     * progress bar and the rental or purchase line are not reset here; commonItemDataBind sets the
     * latter on every bind.
     */
    fun initToonView() {
        bgView.visibility = View.VISIBLE
        readBGView.visibility = View.GONE
        checkBoxView.visibility = View.GONE
        layoutLeftNovel.visibility = View.GONE
        layoutLeftToon.visibility = View.VISIBLE
        ivMiddleBadge.visibility = View.INVISIBLE
        layoutRight.visibility = View.GONE
    }

    fun initChoiceNovel() {
        // The base init has to run first, because it hides checkBoxView and would undo the line
        // below.
        initNovelView()
        checkBoxView.visibility = View.VISIBLE
        layoutRight.visibility = View.GONE
    }

    fun initChoiceToon() {
        initToonView()
        checkBoxView.visibility = View.VISIBLE
        layoutRight.visibility = View.GONE
    }

    /**
     * Shared by novel and toon binding; epub rows do not use it. Every visibility it touches is
     * set on each branch, so a recycled row carries nothing over from its previous item.
     */
    private fun commonItemDataBind(viewModel: EpisodeListViewModel, item: ChapterListItemData) {
        val is_my_view = item.is_my_view                            // 내가 열람한 회차 (회색BG)
        if (is_my_view) {
            bgView.visibility = View.GONE
            readBGView.visibility = View.VISIBLE
            if (item.is_my_last_view) {
                ivLastBookmark.visibility = View.VISIBLE            // 최신 열람 회차 북마크
            } else{
                ivLastBookmark.visibility = View.GONE
            }
        } else {
            bgView.visibility = View.VISIBLE
            readBGView.visibility = View.GONE
            ivLastBookmark.visibility = View.GONE
        }

        val is_adult = item.is_adult // 19 금 회차 여부
        val title = item.title
        val is_payable = item.is_payable // 유료 회차 여부
        val is_event_chapter_free = item.is_event_chapter_free // 이벤트 무료 회차 여부
        val is_paid = item.is_paid // 구매 회차 여부
        val is_rent = item.is_rent // 대여 회차 여부
        val voucher_rent_expire_ok = item.voucher_rent_expire_ok // 이용권 대여 만료 여부
        val voucher_use_limit_no = item.voucher_use_limit_no // 이용권 사용 제한 여부

        middleIv19.visibility = if (is_adult) View.VISIBLE else View.GONE // 성인인증 아이콘 처리
        txtChapterTitle.text = title // 회차 제목
        val timeString = BPViewUtil.getTimeString(item.marketup_date)
        txtChapterDate.text = timeString // 회차 날짜조회

        val stringMBSize = BPViewUtil.getStringMBSize(item.size)
        txtChapterSize.text = stringMBSize

        //badge 아이콘
        if (!is_paid && !is_rent && (!is_payable || is_event_chapter_free)) {
            if (!is_event_chapter_free && !is_payable) ivMiddleBadge.setImageResource(R.drawable.ic_badge_free) // 무료
            if (is_event_chapter_free) ivMiddleBadge.setImageResource(R.drawable.ic_badge_01_plus_free)
            ivMiddleBadge.visibility = View.VISIBLE
        } else ivMiddleBadge.visibility = View.GONE

        // Hidden first, then each check below may overwrite the text and colour, so the last
        // matching check wins. For an unpaid item with both voucher flags set, the use-limit text
        // replaces the expired text.
        txtChapterAnotherInfo.visibility = View.GONE

        if (!is_paid && voucher_rent_expire_ok) {
            txtChapterAnotherInfo.setTextColor(context.getColor(R.color.color_txt_05))
            txtChapterAnotherInfo.text = context.getString(R.string.txt_rent_expire_ok)
            txtChapterAnotherInfo.visibility = View.VISIBLE
        }
        if (!is_paid && voucher_use_limit_no) {
            txtChapterAnotherInfo.setTextColor(context.getColor(R.color.color_txt_05))
            txtChapterAnotherInfo.text = context.getString(R.string.txt_voucher_use_limit)
            txtChapterAnotherInfo.visibility = View.VISIBLE
        }

        // A rental takes priority over a purchase in this block. The line is made visible at the
        // end even when rent_end_rest_time is empty and no earlier check set a text.
        if (is_rent || is_paid) {
            if (is_rent) {
                var rent_end_rest_time = item.rent_end_rest_time
                if (0 < rent_end_rest_time.length) {
                    // Strips the brackets and the rental marker before the text is shown. For
                    // example, "[대여중 3일]" becomes " 3일", keeping the leading space.
                    rent_end_rest_time = rent_end_rest_time.replace("[", "").replace("]", "").replace("대여중", "")
                    // A remaining time that mentions the end shows the same expired text as the
                    // voucher check. Any other value goes into the txt_rent_chapter format.
                    if (rent_end_rest_time.contains("종료")) {
                        // 종료
                        txtChapterAnotherInfo.setTextColor(context.getColor(R.color.color_txt_05))
                        txtChapterAnotherInfo.text = context.getString(R.string.txt_rent_expire_ok)
                        txtChapterAnotherInfo.visibility = View.VISIBLE
                    } else {
                        // n일 남음
                        txtChapterAnotherInfo.text = String.format(context.getString(R.string.txt_rent_chapter), rent_end_rest_time)
                        txtChapterAnotherInfo.setTextColor(context.getColor(R.color.color_btn_01))
                    }
                }
            } else {
                txtChapterAnotherInfo.text = context.getString(R.string.txt_paid_chapter)
                txtChapterAnotherInfo.setTextColor(context.getColor(R.color.green_200))
            }
            txtChapterAnotherInfo.visibility = View.VISIBLE
        }

        // The viewer opens only from the pay listener's moveViewer. A failed or cancelled payment
        // leaves the user on the list.
        viewBinding.root.setOnClickListener {
            // A new helper is built on every click from the item's ct_type, bid and cid.
            CommonChapterPayHelper(context, item.ct_type, item.bid, item.cid).chapterPay(EpisodeChapterPayListener(this, item, viewModel))
        }

        // The button exists only when the episode allows download. Its icon shows three states:
        // is_download with is_download_file gives a check, is_download alone gives refresh, and
        // otherwise it shows the download arrow.
        btnDownload.visibility = if (item.is_chapter_download) View.VISIBLE else View.GONE
        val is_download = item.is_download
        val is_download_file = item.is_download_file
        if(is_download) {
            if(is_download_file) btnDownload.setImageResource(R.drawable.ic_check_outlined)
            else btnDownload.setImageResource(R.drawable.ic_refresh)
        } else {
            btnDownload.setImageResource(R.drawable.ic_download)
        }

        btnDownload.setOnClickListener {
            // A paid episode that is not yet downloaded must go through downloadChapterPay first.
            // The anonymous listener overrides moveViewer so that a completed payment leads to a
            // save request, not to the viewer. is_download here is the value captured at bind
            // time.
            if (item.is_payable && !is_download) {
                CommonChapterPayHelper(context, item.ct_type, item.bid, item.cid).downloadChapterPay(object : EpisodeChapterPayListener(this, item, viewModel) {
                    override fun moveViewer() {
                        // 결제 후 다운로드 요청
                        val commonRepository = CommonRepository(context)
                        // The last argument is true only when ct_type is exactly "epub".
                        val reqSaveBookData = ReqSaveBookData(BPUtil.getDeviceUUID(context), item.bid, item.cid, item.ct_type == "epub")
                        // The progress bar replaces the button while the save request runs.
                        // Nothing in this method restores them; that is left to the callback,
                        // which holds this holder.
                        progress.visibility = View.VISIBLE
                        btnDownload.visibility = View.GONE
                        commonRepository.postSaveBook(reqSaveBookData, EpisodeSaveBookCallback(this@EpisodeListItemViewHolder, viewModel))
                    }
                })
            } else {
                val commonRepository = CommonRepository(context)
                val reqSaveBookData = ReqSaveBookData(BPUtil.getDeviceUUID(context), item.bid, item.cid, item.ct_type == "epub")
                progress.visibility = View.VISIBLE
                btnDownload.visibility = View.GONE
                commonRepository.postSaveBook(reqSaveBookData, EpisodeSaveBookCallback(this@EpisodeListItemViewHolder, viewModel))
            }
        }
    }

    /**
     * Fills the novel-only left column, then delegates everything else to commonItemDataBind.
     */
    fun novelItemDataBind(viewModel: EpisodeListViewModel, item: ChapterListItemData) {
        // 좌측 정보 No
        val is_extra = item.is_extra                      // 외전 회차 여부
        // A side-story episode shows its own number instead of the main one. Example: no=12,
        // is_extra=true and no_extra=2 gives "2" and shows the side marker.
        var chapterCount = item.no.toString()
        if (is_extra) {
            txtSideChapter.visibility = View.VISIBLE
            chapterCount = item.no_extra.toString()         // 외전회차 No.
        }  else {
            txtSideChapter.visibility = View.GONE
        }
        // getString with a format argument already puts chapterCount into txt_chapter_count; the
        // outer String.format gets no arguments.
        txtChapterCount.text = String.format(context.getString(R.string.txt_chapter_count, chapterCount))

        // 신작/신규 아이콘
        if(item.is_new) {
            ivBadge.setImageResource(R.drawable.ic_badge_02_up)
            ivBadge.visibility = View.VISIBLE
        } else {
            ivBadge.visibility = View.GONE
        }

        commonItemDataBind(viewModel, item)
    }

    /**
     * Binds an epub row without commonItemDataBind. It repeats the background, title, date, size
     * and download-icon logic, shows no free badge or rental text, and uses epid rather than cid
     * as the content id in its requests.
     */
    fun epubItemDataBind(viewModel: EpisodeListViewModel, item: ChapterListItemData) {
        val is_paid = item.is_paid
        if (is_paid) {
            txtChapterAnotherInfo.text = context.getString(R.string.txt_paid_chapter)
            txtChapterAnotherInfo.setTextColor(context.getColor(R.color.green_200))
            txtChapterAnotherInfo.visibility = View.VISIBLE
        } else txtChapterAnotherInfo.visibility = View.GONE

        val is_my_view = item.is_my_view                            // 내가 열람한 회차 (회색BG)
        if (is_my_view) {
            bgView.visibility = View.GONE
            readBGView.visibility = View.VISIBLE
            if (item.is_my_last_view) {
                ivLastBookmark.visibility = View.VISIBLE            // 최신 열람 회차 북마크
            } else{
                ivLastBookmark.visibility = View.GONE
            }
        } else {
            bgView.visibility = View.VISIBLE
            readBGView.visibility = View.GONE
            ivLastBookmark.visibility = View.GONE
        }

        txtChapterCount.text = String.format(context.getString(R.string.txt_chapter_epub_count, item.no.toString()))

        val is_adult = item.is_adult // 19 금 회차 여부
        middleIv19.visibility = if (is_adult) View.VISIBLE else View.GONE // 성인인증 아이콘 처리
        txtChapterTitle.text = item.title // 회차 제목
        val timeString = BPViewUtil.getTimeString(item.marketup_date)
        txtChapterDate.text = timeString // 회차 날짜조회
        val stringMBSize = BPViewUtil.getStringMBSize(item.size)
        txtChapterSize.text = stringMBSize

        // 다운로드 아이콘
        btnDownload.visibility = if (item.is_chapter_download) View.VISIBLE else View.GONE
        val is_download = item.is_download
        val is_download_file = item.is_download_file
        if(is_download) {
            if(is_download_file) btnDownload.setImageResource(R.drawable.ic_check_outlined)
            else btnDownload.setImageResource(R.drawable.ic_refresh)
        } else {
            btnDownload.setImageResource(R.drawable.ic_download)
        }

        viewBinding.root.setOnClickListener {
            // A non-payable item goes through the buy check before anything opens. A payable item
            // calls viewModel.moveViewer directly.
            if (!item.is_payable) {
                CommonBuyCheckHelper(context, item.bid, item.epid, true, false).buyCheck(EpisodeBuyCheckListener(this, item, viewModel))
            } else {
                // 자동 다운로드
                if (BPAccountUtil.isAutoDownload(context)) {
                    // Dispatchers.Main dispatches the block instead of running it in place, so the
                    // icon change happens after this click handler, and so after moveViewer(item).
                    // The scope is not tied to the view's lifecycle.
                    CoroutineScope(Dispatchers.Main).launch {
                        btnDownload.setImageResource(R.drawable.ic_refresh)
                    }
                }
                viewModel.moveViewer(item)
            }
        }

        btnDownload.setOnClickListener {
            // Gated on is_paid, unlike the novel path, which checks is_payable and is_download. An
            // unpaid epub runs the buy check, and the overridden moveViewer turns its success into
            // a save request.
            if (!item.is_paid) {
                CommonBuyCheckHelper(context, item.bid, item.epid, true, false).buyCheck(object : EpisodeBuyCheckListener(this, item, viewModel) {
                    override fun moveViewer() {
                        // 구매 확인 후 다운로드 요청
                        val commonRepository = CommonRepository(context)
                        // Sends epid with the epub flag fixed to true.
                        val reqSaveBookData = ReqSaveBookData(BPUtil.getDeviceUUID(context), item.bid, item.epid, true)
                        progress.visibility = View.VISIBLE
                        btnDownload.visibility = View.GONE
                        commonRepository.postSaveBook(reqSaveBookData, EpisodeSaveBookCallback(this@EpisodeListItemViewHolder, viewModel))
                    }
                })
            } else {
                // 다운로드 요청
                val commonRepository = CommonRepository(context)
                val reqSaveBookData = ReqSaveBookData(BPUtil.getDeviceUUID(context), item.bid, item.epid, true)
                progress.visibility = View.VISIBLE
                btnDownload.visibility = View.GONE
                commonRepository.postSaveBook(reqSaveBookData, EpisodeSaveBookCallback(this@EpisodeListItemViewHolder, viewModel))
            }
        }
    }

    /**
     * Loads the episode thumbnail, with img_horizontal_section passed as the placeholder, and
     * shows the new-episode badge. The shared fields are then bound by commonItemDataBind.
     */
    fun toonItemDataBind(viewModel: EpisodeListViewModel, item: ChapterListItemData) {
        // 좌측 정보 썸네일 이미지
        BPViewUtil.setGlide(ivCover, item.chapter_img, R.mipmap.img_horizontal_section, false)
        // 새로올라온 회차/신작
        if (item.is_new) {
            // The promotion layout and the status icon are shown and hidden together.
            layoutPromotion.visibility = View.VISIBLE
            ivStatus.setImageResource(R.drawable.ic_badge_02_up) // new
            ivStatus.visibility = View.VISIBLE
        } else {
            layoutPromotion.visibility = View.GONE
            ivStatus.visibility = View.GONE
        }

        commonItemDataBind(viewModel, item)
    }

    /**
     * The set belongs to the caller and is changed here in place. position is captured at bind
     * time, so the click listener adds or removes that bind-time position.
     */
    fun choiceBind(selected: MutableSet<Int>, position: Int) {
        // The selection is kept by position in the adapter's set, so a recycled row shows its own.
        checkBox.isSelected = position in selected
        checkBox.setOnClickListener {
            // The checkbox's selected state is flipped first and then copied into the set, so the
            // view and the set stay in step.
            it.isSelected = !it.isSelected
            if (it.isSelected) selected.add(position) else selected.remove(position)
        }
    }
}
