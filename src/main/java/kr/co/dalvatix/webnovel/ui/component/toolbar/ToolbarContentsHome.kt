/*
 * Builds a toolbar for a contents home screen, wires its back, home and more buttons, and tints
 * its icons for a normal or inverted background. A more-button tap builds a bottom select dialog
 * from a string array chosen by contentsType and passes the picked position to
 * moreMenuActionListener. isReverse is stored so that showBellIcon and showBookmark can repaint
 * every icon with the current scheme after they change selection state.
 */
package kr.co.dalvatix.webnovel.ui.component.toolbar

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.CollapsingToolbarLayout

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarContentsHomeBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalListener
import kr.co.dalvatix.webnovel.ui.main.MainActivity

class ToolbarContentsHome : ConstraintLayout {
    /**
     * Set directly or through setMoreActionListener before any more-menu pick; if it is unset,
     * dispatching a pick throws.
     */
    lateinit var moreMenuActionListener: MoreMenuActionListener
    private val tag = javaClass.simpleName
    /**
     * Inflated with attachToRoot false, so initView has to add the root itself; the first access
     * happens in initView.
     */
    private val viewBinding: LayoutToolbarContentsHomeBinding by lazy {
        LayoutToolbarContentsHomeBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_toolbar_contents_home, this, false)
        )
    }

    private lateinit var btnBack: FrameLayout
    private lateinit var btnHome: FrameLayout
    private lateinit var btnBookmark: FrameLayout
    private lateinit var btnAlarm: FrameLayout
    private lateinit var btnMore: FrameLayout

    private lateinit var ivBack: AppCompatImageView
    private lateinit var ivHome: AppCompatImageView
    private lateinit var ivBookmark: AppCompatImageView
    private lateinit var ivAlarm: AppCompatImageView
    private lateinit var ivMore: AppCompatImageView

    private lateinit var activity: Activity
    /**
     * Replaced on every more-button tap; the dialog listener dismisses through it, and the
     * assignment completes before show is called.
     */
    lateinit var selectDialog: Dialog

    /**
     * Last scheme given to setReverseToolbarColor, kept so that selection changes can repaint with
     * it.
     */
    private var isReverse = false
    private var bid = 0
    /**
     * Only "toon" switches the more menu to the toon string array; any other value keeps the
     * default menu.
     */
    private var contentsType = "novel"

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Requires an Activity context, because any other context fails this cast during
        // construction; the back button uses it to finish.
        activity = context as Activity
        setBackgroundColor(context.getColor(android.R.color.transparent))
        addView(viewBinding.root)

        btnBack = viewBinding.btnBack
        btnHome = viewBinding.btnHome
        btnBookmark = viewBinding.btnBookmark
        btnAlarm = viewBinding.btnAlarm
        btnMore = viewBinding.btnMore

        ivBack = viewBinding.ivBack
        ivHome = viewBinding.ivHome
        ivBookmark = viewBinding.ivBookmark
        ivAlarm = viewBinding.ivAlarm
        ivMore = viewBinding.ivMore

        btnBack.setOnClickListener {
            activity.finish()
        }

        btnHome.setOnClickListener {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", "all")
            intent.putExtra("move", 0)
            ViewLinkManager.moveMainHome(context, intent)
        }

        btnMore.setOnClickListener {
            val menuList: ArrayList<SelectItemData> = arrayListOf()
            var actionMenuList = context.resources.getStringArray(R.array.contents_home_more_menu)
            //컨텐츠타입에 따른 메뉴
            if (contentsType == "toon") actionMenuList =
                context.resources.getStringArray(R.array.contents_home_more_toon_menu)

            for (str in actionMenuList)
                // Every row gets the same "0" value and starts unselected; the listener below acts
                // only on the row's list position.
                menuList.add(SelectItemData(str, "0", false))

            val builder = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(context)
            selectDialog = builder.setButtonCaption(context.getString(R.string.title_btn_close))
                .setBottomModalDialogListener(object : BPBottomSelectModalListener {
                    override fun selectedPosition(position: Int) {
                        selectDialog.dismiss()
                        // Positions map to actions by index, so both menu arrays need share, use
                        // history and chapter download in their first three slots; positions 3 and
                        // above only close the dialog.
                        when (position) {
                            0 -> {
                                moreMenuActionListener.onShare()
                            }
                            1 -> {
                                moreMenuActionListener.onBookUseHistory()
                            }
                            2 -> {
                                moreMenuActionListener.onDownloadOwnChapterData()
                            }
                        }
                    }

                    override fun onClickCancelButton() {}
                }).setSelectBoxItem(menuList).create()

            selectDialog.show()
        }
    }

    fun setContentsType(c_type: String) {
        contentsType = c_type
    }

    /**
     * Tints each icon white when isReverse is true and with the normal text color otherwise.
     * Selected alarm and bookmark icons ignore the scheme and take color_btn_01 with the plain
     * drawable, while unselected ones use the selector drawable. For example, isReverse true with
     * the bookmark unselected gives a white selector_ic_heart, and the selected bookmark gives
     * ic_heart tinted color_btn_01.
     */
    fun setReverseToolbarColor(isReverse: Boolean) {
        this.isReverse = isReverse
        // Reads the image view's selected state, while showBellIcon and showBookmark set it on the
        // button; a ViewGroup passes setSelected down to its children.
        if (!ivAlarm.isSelected) {
            if (isReverse)
                ivAlarm.setColorFilter(context.getColor(R.color.white_always))
            else
                ivAlarm.setColorFilter(context.getColor(R.color.color_txt_normal))
            ivAlarm.setImageResource(R.drawable.selector_ic_alarm)
        } else {
            ivAlarm.setColorFilter(context.getColor(R.color.color_btn_01))
            ivAlarm.setImageResource(R.drawable.ic_alarm)
        }
        if (!ivBookmark.isSelected) {
            if (isReverse)
                ivBookmark.setColorFilter(context.getColor(R.color.white_always))
            else
                ivBookmark.setColorFilter(context.getColor(R.color.color_txt_normal))
            ivBookmark.setImageResource(R.drawable.selector_ic_heart)
        } else {
            ivBookmark.setColorFilter(context.getColor(R.color.color_btn_01))
            ivBookmark.setImageResource(R.drawable.ic_heart)
        }

        if (isReverse) {
            ivBack.setColorFilter(context.getColor(R.color.white_always))
            ivHome.setColorFilter(context.getColor(R.color.white_always))
            ivMore.setColorFilter(context.getColor(R.color.white_always))
        } else {
            ivBack.setColorFilter(context.getColor(R.color.color_txt_normal))
            ivHome.setColorFilter(context.getColor(R.color.color_txt_normal))
            ivMore.setColorFilter(context.getColor(R.color.color_txt_normal))
        }
    }

    fun setMoreActionListener(listener: MoreMenuActionListener) {
        moreMenuActionListener = listener
    }

    /**
     * Sets the top margin, not padding, and needs a CollapsingToolbarLayout parent, because any
     * other layout params fail the cast; reassigning layoutParams requests a new layout.
     */
    fun setToolbarPaddingTop(margin: Int) {
        val params = layoutParams as CollapsingToolbarLayout.LayoutParams
        params.topMargin = margin
        layoutParams = params
    }

    fun showBellIcon(isActive: Boolean) {
        // Repaints right away so the alarm icon switches between its selected and unselected look
        // under the current scheme.
        btnAlarm.isSelected = isActive
        setReverseToolbarColor(isReverse)
    }

    fun showBookmark(isActive: Boolean) {
        btnBookmark.isSelected = isActive
        // The alarm button shows only while the bookmark is active and is removed from layout
        // (GONE) otherwise.
        if (isActive) {
            btnAlarm.visibility = View.VISIBLE
        } else {
            btnAlarm.visibility = View.GONE
        }
        setReverseToolbarColor(isReverse)
    }

    fun getBtnFavorite(): FrameLayout {
        return btnBookmark
    }

    fun getBtnBell(): FrameLayout {
        return btnAlarm
    }
}
