/*
 * Shows one small banner page and decides what a tap does from the banner's type string. initView
 * fixes the image size, smallBannerBind applies the colour, the image and a click action, and
 * clear stops the image load when the view is recycled. A small_banner tap reports the click and
 * opens its link. A free_charge tap builds a menu and, after a delay, shows it in a bottom dialog
 * whose listener starts an activity or a third-party offerwall.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.small

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.igaworks.adpopcorn.Adpopcorn
import com.igaworks.adpopcorn.style.ApStyleManager
import com.nextapps.naswall.NASWall

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqBannerClickData
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.ItemSmallBannerBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalListener
import kr.co.dalvatix.webnovel.ui.component.section.banner.BannerRepository
import kr.co.dalvatix.webnovel.ui.main.sub.ConsignmentActivity
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionSmallBannerItemViewHolder(private val viewBinding: ItemSmallBannerBinding)
    : RecyclerView.ViewHolder(viewBinding.root) {

    val tag = this.javaClass.simpleName

    val context: Context = viewBinding.root.context
    /**
     * Creating this holder requires the view's context to be an Activity; otherwise this cast
     * throws.
     */
    val activity = context as Activity

    val height = BPViewUtil.getDpToPx(context, 128)
    /**
     * The width is 2.5 times the height, truncated: if 128dp comes to 384px, the width is 960px.
     */
    val width = (height * 2.5).toInt()

    private val bgSmallBanner = viewBinding.bgSmallBanner
    private val imgSmallBanner = viewBinding.imgSmallBanner
    private val layoutChapter = viewBinding.layoutChapter
    private val txtChapterInfo = viewBinding.txtFreeChapter

    /**
     * Assigned only inside the delayed runnable below. The menu listener dismisses it, and a
     * selection can only arrive from the dialog once it has been shown.
     */
    lateinit var freeChargeDialog: Dialog

    /**
     * Maps the type string to the code that smallBannerBind switches on: small_banner is 1,
     * free_charge is 15 and anything else is 18. No branch handles 18, so such banners get no
     * click action, and their chapter layout visibility is left unchanged.
     */
    private fun getBannerType(type : String) : Int {
        return when(type) {
            "small_banner" -> {
                1
            }
            "free_charge" -> {
                15
            }
            else -> {
                18
            }
        }
    }

    fun initView() {
        BPLogManager.e(tag,"small banner width : ${width}")
        BPLogManager.e(tag,"small banner height : ${height}")
        val layoutParams = imgSmallBanner.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        imgSmallBanner.layoutParams = layoutParams
    }

    fun smallBannerBind(item: BannerItemData) {
        // The default colour is kept when bg_color fails to parse. The tint is applied only when
        // bg_color is non-empty, so an empty value leaves the background tint as it was.
        var bgColor = context.getColor(R.color.color_bg_01)
        if(item.bg_color.isNotEmpty()) {
            try {
                bgColor = Color.parseColor(item.bg_color)
            } catch (_: Exception) {}
            bgSmallBanner.backgroundTintList = ColorStateList.valueOf(bgColor)
        }
        BPViewUtil.setGlide(imgSmallBanner, item.image, R.mipmap.img_small_banner, false)

        val bannerRepository = BannerRepository(context)
        val bannerType = getBannerType(item.type)

        when(bannerType) {
            1 -> {
                layoutChapter.visibility = View.VISIBLE
                // The badge is hidden when its text is empty, so a blank label takes no space.
                if(item.badge_txt.isNotEmpty()) {
                    txtChapterInfo.visibility = View.VISIBLE
                    txtChapterInfo.text = item.badge_txt
                } else {
                    txtChapterInfo.visibility = View.GONE
                }

                viewBinding.root.setOnClickListener {
                    // The click is reported with placement small and the banner id before the link
                    // is opened.
                    bannerRepository.postBannerClick(ReqBannerClickData("small", item.id))
                    WebLinkManager.loadNewLink(
                        null, context, item.link, ""
                    )
                }
            }
            15 -> {
                layoutChapter.visibility = View.GONE

                // This shows the menu dialog a second later; its first entry opens
                // ConsignmentActivity.
                viewBinding.root.setOnClickListener {
                    // The menu is rebuilt from the free_charge_menu string array on every tap,
                    // with one unselected entry for each string.
                    val menuListItem = ArrayList<SelectItemData>()
                    val freeChargeMenuArray = context.resources.getStringArray(R.array.free_charge_menu)
                    freeChargeMenuArray.map {
                        menuListItem.add(SelectItemData(it, "", false))
                    }

                    val bottomListener = object : BPBottomSelectModalListener {
                        override fun selectedPosition(position: Int) {
                            freeChargeDialog.dismiss()
                            // Positions above 3 only dismiss the dialog.
                            when(position) {
                                0 -> {
                                    context.startActivity(Intent(context, ConsignmentActivity::class.java))
                                }
                                1 -> {
                                    // NASWall is initialised on every selection before open is
                                    // called, and open needs an Activity.
                                    NASWall.init(context, false)
                                    NASWall.open(context as Activity,"")
                                }
                                2 -> {
                                    Adpopcorn.setUserId(context, "")
                                    val apStyleMap: HashMap<String, Any> = HashMap()
                                    apStyleMap["TOP_BAR_TEXT_COLOR"] =  context.getColor(R.color.white_always)
                                    apStyleMap["OFFERWALL_TITLE_TEXT"] = context.getString(R.string.title_free_charge)
                                    // The style is set before openOfferWall, so the top bar colour
                                    // and the title apply to the wall that opens.
                                    ApStyleManager.setCustomOfferwallStyle(apStyleMap)
                                    Adpopcorn.openOfferWall(context)
                                }
                                3 -> {
                                    val link = Intent(context, WebViewActivity::class.java)
                                    // The title reads entry 3 of the menu array, so the array
                                    // needs at least four entries.
                                    link.putExtra("title", freeChargeMenuArray[3])
                                    link.putExtra("url", context.getString(R.string.url_point_pack))
                                    context.startActivity(link)
                                }
                            }
                        }

                        override fun onClickCancelButton() {}

                    }

                    // Posted to the main looper, so the dialog is built and shown on the UI thread
                    // one second after the tap.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed( {
                        freeChargeDialog =
                            BPBottomSelectModalDialog.BPBottomModalDialogBuilder(context)
                                .setButtonCaption(context.getString(R.string.title_cancel))
                                .setBottomModalDialogListener(bottomListener)
                                .setSelectBoxItem(menuListItem)
                                .create()
                        freeChargeDialog.show()
                    }, 1000)
                }
            }
        }
    }

    fun clear() {
        // Cancels any pending load and releases the image, so a recycled view does not show a
        // stale banner.
        Glide.with(context).clear(imgSmallBanner)
    }
}
