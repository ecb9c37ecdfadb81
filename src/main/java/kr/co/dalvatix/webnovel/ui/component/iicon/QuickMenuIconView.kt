/*
 * Renders one quick-menu entry as an image plus a label inside a FrameLayout. setQuickMenuItem is
 * the data-driven path: it picks the light or dark image URL from the current theme, maps the
 * title to a bundled drawable, and passes both to BPViewUtil.setGlide. The remaining setters set
 * the image or the label directly. initView, run by every constructor, attaches the lazily
 * inflated layout.
 */
package kr.co.dalvatix.webnovel.ui.component.iicon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.QuickMenuItemData
import kr.co.dalvatix.webnovel.databinding.ViewQuickMenuIconBinding
import kr.co.dalvatix.webnovel.util.BPViewUtil

class QuickMenuIconView : FrameLayout{

    private val binding: ViewQuickMenuIconBinding by lazy{ ViewQuickMenuIconBinding.bind(LayoutInflater.from(context).inflate( R.layout.view_quick_menu_icon, this, false))  }

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    private fun initView() {
        addView(binding.root)
    }

    /**
     * Only these four exact titles get their own drawable; any other title, including an empty
     * one, gets the generic quick-menu mipmap.
     */
    private fun getIconImg(label: String): Int {
        when (label) {
            "벌써열두시?!" -> {
                return  R.drawable.ic_quick_midnight
            }
            "단행본" -> {
                return R.drawable.ic_quick_publ
            }
            "이벤트" -> {
                return R.drawable.ic_quick_event
            }
            "콜렉트북" -> {
                return R.drawable.ic_quick_collect_book
            }
            else -> {
                return R.mipmap.img_quick_manu
            }
        }
    }

    fun setQuickMenuItem(data: QuickMenuItemData){
        // The theme is read on each call, so a theme change takes effect only when the item is
        // bound again.
        val imgUrl = if(BPViewUtil.isLightThemeMode(context)){ data.image_light } else{ data.image_dark }
        val labelTxt = data.title
        // The containment check is case-sensitive. Any title containing the midnight text, for
        // example one with an extra suffix, is reduced to the exact key, so it still gets
        // ic_quick_midnight. The label still shows the untouched title.
        val title: String = if (data.title.contains("벌써열두시",false)) { "벌써열두시?!"} else{ labelTxt }
        val imgRes : Int = getIconImg(title)

        BPViewUtil.setGlide(binding.imgQuickMenu, imgUrl, imgRes, false)
        binding.txtLabel.text = labelTxt

    }

    fun setQuickIconRes(@DrawableRes imgRes: Any){ BPViewUtil.setGlide(binding.imgQuickMenu, imgRes, R.mipmap.img_quick_manu, false) }
    fun setQuickLabelTxt(label: String){ binding.txtLabel.text = label }
    fun setQuickLabelTxtRes(@StringRes txtRes: Int){ binding.txtLabel.text = context.getString(txtRes) }

}
