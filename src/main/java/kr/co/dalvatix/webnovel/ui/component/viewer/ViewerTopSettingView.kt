/*
 * Builds a viewer settings bar with two panels, and reports each tap to an optional listener that
 * the host registers. One panel covers novel and epub content: font type, text size, line spacing,
 * margin, scroll or slide mode, and five themes. The other covers toon content: scroll, slide and
 * two-way modes, and two themes. Construction inflates the layout, presets selections and counters
 * from stored BPSPreferences values, wires every click handler and then adds the inflated root to
 * itself. The host then calls setContentsType, optionally setToonViewerSetting or
 * setComicViewerSetting, and setSettingValueInitial, which depends on the type already set.
 * Buttons in a group clear their siblings when tapped, and size counters hold 1-based values while
 * listeners receive 0-based indexes.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutViewerTopControlBinding
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine

/**
 * Offers all three standard view constructors so the view can be created from code or inflated
 * from XML; each one leads through the same property initializers and init block.
 */
class ViewerTopSettingView : androidx.appcompat.widget.LinearLayoutCompat {

    private val tag  = ViewerTopSettingView::class.java.simpleName
    /**
     * The layout is inflated with attachToRoot false, so this view has no children until initView
     * calls addView on the root. The first read of viewBinding, from the view fields declared after
     * `setSettingValueInitial` (`layoutNovelControl` onward), triggers the inflation during
     * construction.
     */
    private val viewBinding : LayoutViewerTopControlBinding by lazy {
        LayoutViewerTopControlBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_viewer_top_control,this,false))
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

    interface ButtonFontTypeListener {
        fun onFontType(font_type:Int);
    }

    interface ButtonFontSizeListener {
        fun onFontSize(font_size:Int);
    }

    interface ButtonLineSizeListener {
        fun onFontLineSize(line_size:Int);
    }

    interface ButtonMarginSizeListener {
        fun onMarginSize(margin_size:Int);
    }

    interface ButtonViewerModeListener {
        fun onViewerMode(mode:Int);
    }

    /**
     * Receives 0 for scroll, 1 for slide and 2 for two-way, matching the toon mode button tapped,
     * kept apart from ButtonViewerModeListener so novel and toon mode changes arrive separately.
     */
    interface ButtonViewerToonModeListener {
        fun onViewerMode(mode:Int);
    }

    interface ButtonThemeListener {
        fun onThemeColor(theme_color:Int);
    }

    /**
     * Receives 0 from btnToonTheme01 and 1 from btnToonTheme03.
     */
    interface ButtonToonThemeListener {
        fun onThemeColor(theme_color:Int);
    }

    interface ButtonSettingInitialListener {
        fun onSettingInitial();
    }

    /**
     * Each setter keeps one listener per kind and replaces any earlier one; none is required,
     * since every notification below goes through a null-safe call.
     */
    fun setFontTypeListener(listener: ButtonFontTypeListener) {
        this.fontTypeListener = listener
    }

    fun setFontSizeListener(listener: ButtonFontSizeListener) {
        this.fontSizeListener = listener
    }

    fun setFontLineSizeListener(listener: ButtonLineSizeListener) {
        this.fontLineSizeListener = listener
    }

    fun setMarginSizeListener(listener: ButtonMarginSizeListener) {
        this.marginSizeListener = listener
    }

    fun setViewerModeListener(listener: ButtonViewerModeListener) {
        this.viewerModeListener = listener
    }

    fun setViewerToonModeListener(listener: ButtonViewerToonModeListener) {
        this.viewerToonModeListener = listener
    }

    fun setThemeColorListener(listener: ButtonThemeListener) {
        this.themeColorListener = listener
    }

    fun setThemeToonColorListener(listener: ButtonToonThemeListener) {
        this.themeToonColorListener = listener
    }

    fun setSettingInitialListener(listener: ButtonSettingInitialListener) {
        this.settingInitialListener = listener
    }

    /**
     * Changed only by setContentsType and read only by setSettingValueInitial, which uses it to
     * choose which panel's controls to reset; it starts as novel.
     */
    private var contentsType: String = "novel"
    private var fontTypeListener: ButtonFontTypeListener? = null
    private var fontSizeListener: ButtonFontSizeListener? = null
    private var fontLineSizeListener: ButtonLineSizeListener? = null
    private var marginSizeListener: ButtonMarginSizeListener? = null
    private var viewerModeListener: ButtonViewerModeListener? = null
    private var viewerToonModeListener: ButtonViewerToonModeListener? = null
    private var themeColorListener: ButtonThemeListener? = null
    private var themeToonColorListener: ButtonToonThemeListener? = null
    private var settingInitialListener: ButtonSettingInitialListener? = null

    /**
     * Accepts novel and epub, which share a panel, or toon; any other string matches no branch, so
     * the stored type and both panels' visibility stay as they were. Call it before
     * setSettingValueInitial, which branches on the stored type.
     */
    fun setContentsType(c_type:String) {
        when (c_type) {
            "novel", "epub" -> {
                contentsType = c_type
                viewBinding.layoutNovelTopControl.visibility = View.VISIBLE
                viewBinding.layoutToonTopControl.visibility = View.GONE
            }
            "toon" -> {
                contentsType = c_type
                viewBinding.layoutNovelTopControl.visibility = View.GONE
                viewBinding.layoutToonTopControl.visibility = View.VISIBLE
            }
        }
    }

    /**
     * For normal mode, scroll is shown and selected, reverse is hidden and slide appears only when
     * isOption is true. Any other mode string shows and selects reverse, hides scroll and again
     * gates slide on isOption. Only the shown main button has isSelected set, so the other buttons
     * keep whatever selection initView gave them.
     */
    fun setToonViewerSetting(mode:String, isOption: Boolean) {
        if ("normal" == mode) { // 노멀 모드
            viewBinding.btnToonModeScroll.visibility = View.VISIBLE
            viewBinding.btnToonModeScroll.isSelected = true
            viewBinding.btnToonModeSlide.visibility = View.GONE
            viewBinding.btnToonModeReverse.visibility = View.GONE

            if(isOption) {
                viewBinding.btnToonModeSlide.visibility = View.VISIBLE
            }
        } else { // 양방향 모드
            viewBinding.btnToonModeScroll.visibility = View.GONE
            viewBinding.btnToonModeSlide.visibility = View.GONE
            viewBinding.btnToonModeReverse.visibility = View.VISIBLE
            viewBinding.btnToonModeReverse.isSelected = true

            if(!isOption) {
                viewBinding.btnToonModeSlide.visibility = View.GONE
            } else {
                viewBinding.btnToonModeSlide.visibility = View.VISIBLE
            }
        }

        // Both this method and setComicViewerSetting hide btnSettingInitial, so the reset button
        // is gone once either has run.
        viewBinding.btnSettingInitial.visibility = View.GONE
    }

    /**
     * Follows the same pattern as setToonViewerSetting but makes slide the default for normal
     * mode. Here isOption adds the scroll button in both branches, and slide is never shown
     * outside normal mode. Example: a two-way mode with isOption true leaves reverse, selected,
     * and scroll visible.
     */
    fun setComicViewerSetting(mode: String, isOption: Boolean) {
        if ("normal" == mode) { // 노멀 모드
            viewBinding.btnToonModeScroll.visibility = View.GONE // 스크롤
            viewBinding.btnToonModeSlide.visibility = View.VISIBLE // 슬라이드
            viewBinding.btnToonModeSlide.isSelected = true
            viewBinding.btnToonModeReverse.visibility = View.GONE // 양방향

            if(isOption) {
                viewBinding.btnToonModeScroll.visibility = View.VISIBLE // 스크롤
            }
        } else { // 양방향 모드
            viewBinding.btnToonModeScroll.visibility = View.GONE // 스크롤
            viewBinding.btnToonModeSlide.visibility = View.GONE // 슬라이드
            viewBinding.btnToonModeReverse.visibility = View.VISIBLE // 양방향
            viewBinding.btnToonModeReverse.isSelected = true

            if(isOption) {
                viewBinding.btnToonModeScroll.visibility = View.VISIBLE // 스크롤
            }
        }

        viewBinding.btnSettingInitial.visibility = View.GONE
    }

    /**
     * Each counter is its stored 0-based preference index plus one, and clicks send the value
     * minus one back. Example: a stored text size index of 2 gives curFontSize 3, shown as 3.
     */
    private var curFontSize  = 1 // 현재 글자 크기
    /**
     * The upper bound for curFontSize is the number of entries in VIEWER_OPTION_TEXT_SIZE, so the
     * largest index a click can send is that size minus one.
     */
    private val maxFontSize  = BPViewerDefine.VIEWER_OPTION_TEXT_SIZE.size // 최대 글자 크기
    private var curLineSize  = 1 // 현재 줄간 크기
    private val maxLineSiz   = BPViewerDefine.VIEWER_OPTION_TEXT_SPACING.size // 최대 줄간 크기
    private var curMarginSize  = 1 // 현재 여백 크기
    private val maxMarginSize  = BPViewerDefine.VIEWER_OPTION_PADDING.size // 최대 여백 크기

    /**
     * Re-applies stored preferences to the panel chosen by contentsType and fires some clicks in
     * code, so any listeners already registered are notified. Unlike initView, font and theme are
     * not read from preferences here. The novel branch always clicks btnFontMyoungjor and
     * btnTheme01, and the toon branch always clicks btnToonTheme01.
     */
    fun setSettingValueInitial() {
        val prefs = BPSPreferences.getInstance(context)
        if("toon" == contentsType) {
            // A stored mode that matches none of the three constants leaves the current toon mode
            // selection as it is.
            when( prefs.getInt(BPViewerDefine.PREF_VIEWER_TOON_OPTION_MODE, BPViewerDefine.VIEWER_TOON_SCROLL_MODE) ) {
                BPViewerDefine.VIEWER_TOON_SCROLL_MODE -> { // 스크롤
                    viewBinding.btnToonModeScroll.isSelected = true
                    viewBinding.btnToonModeSlide.isSelected = false
                    viewBinding.btnToonModeReverse.isSelected = false
                }
                BPViewerDefine.VIEWER_TOON_SLIDE_MODE -> { // 슬라이드
                    viewBinding.btnToonModeScroll.isSelected = false
                    viewBinding.btnToonModeSlide.isSelected = true
                    viewBinding.btnToonModeReverse.isSelected = false
                }
                BPViewerDefine.VIEWER_TOON_SLIDE_REVERSE_MODE -> { // 양방향
                    viewBinding.btnToonModeScroll.isSelected = false
                    viewBinding.btnToonModeSlide.isSelected = false
                    viewBinding.btnToonModeReverse.isSelected = true
                }
            }

            // callOnClick runs the handler set in initView, which selects the first toon theme,
            // clears btnToonTheme03 and sends 0 to themeToonColorListener.
            viewBinding.btnToonTheme01.callOnClick()
        } else {
            // Font Type
            viewBinding.btnFontMyoungjor.callOnClick()
            // Font Size
            curFontSize = prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_TEXT_SIZE, BPViewerDefine.DEFAULT_TEXT_SIZE_INDEX) + 1
            // Only the label is set here; fontSizeListener is not notified, unlike with the font
            // and theme clicks in this method.
            viewBinding.txtFontSizeActive.text = curFontSize.toString()

            // Line Size
            curLineSize = prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_TEXT_SPACING, BPViewerDefine.DEFAULT_TEXT_SPACING_INDEX) + 1
            viewBinding.txtLineSizeActive.text = curLineSize.toString()

            // Margin Size
            curMarginSize = prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_PADDING, BPViewerDefine.DEFAULT_VIEWER_PADDING) + 1
            viewBinding.txtMarginActive.text = curMarginSize.toString()
            curMarginSize = prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_PADDING, BPViewerDefine.DEFAULT_VIEWER_PADDING) + 1
            viewBinding.txtMarginActive.text = curMarginSize.toString()
            // Only the two novel mode constants are handled, and other stored values keep the
            // current selection. No listener is called for the mode here.
            when ( prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_MODE, BPViewerDefine.VIEWER_SCROLL_MODE) ) {
                BPViewerDefine.VIEWER_SCROLL_MODE -> { // 스크롤
                    viewBinding.btnNovelModeScroll.isSelected = true
                    viewBinding.btnNovelModeSlide.isSelected = false
                }
                BPViewerDefine.VIEWER_SLIDE_MODE -> { // 슬라이드
                    viewBinding.btnNovelModeScroll.isSelected = false
                    viewBinding.btnNovelModeSlide.isSelected = true
                }
            }
            // The click sends theme 0 to themeColorListener and clears the other four theme
            // buttons.
            viewBinding.btnTheme01.callOnClick()
        }
    }

    /**
     * Caching each view in a field lets the click handlers reach sibling buttons directly; every
     * field points into the same single inflated root.
     */
    private val layoutNovelControl : LinearLayoutCompat = viewBinding.layoutNovelTopControl
    private val btnFontNanum : AppCompatTextView = viewBinding.btnFontNanum
    private val btnFontMyoungjor : AppCompatTextView = viewBinding.btnFontMyoungjor
    private val btnFontYesMyoungjor : AppCompatTextView = viewBinding.btnFontYesMyoungjor
    private val btnFontSizeMinus : FrameLayout = viewBinding.btnFontSizeMinus
    private val btnFontSizePlus : FrameLayout = viewBinding.btnFontSizePlus
    private val txtFontSize : AppCompatTextView = viewBinding.txtFontSizeActive
    private val btnLineSizeMinus : FrameLayout = viewBinding.btnLineSizeMinus
    private val btnLineSizePlus : FrameLayout = viewBinding.btnLineSizePlus
    private val txtLineSize : AppCompatTextView = viewBinding.txtLineSizeActive
    private val btnMarginMinus : FrameLayout = viewBinding.btnMarginMinus
    private val btnMarginPlus : FrameLayout = viewBinding.btnMarginPlus
    private val txtMarginSize : AppCompatTextView = viewBinding.txtMarginActive
    private val btnNovelModeScroll : AppCompatTextView = viewBinding.btnNovelModeScroll
    private val btnNovelModeSlide : AppCompatTextView = viewBinding.btnNovelModeSlide
    private val btnTheme01 : FrameLayout = viewBinding.btnTheme01
    private val btnTheme02 : FrameLayout = viewBinding.btnTheme02
    private val btnTheme03 : FrameLayout = viewBinding.btnTheme03
    private val btnTheme04 : FrameLayout = viewBinding.btnTheme04
    private val btnTheme05 : FrameLayout = viewBinding.btnTheme05

    private val layoutToonControl : LinearLayoutCompat = viewBinding.layoutToonTopControl
    private val btnToonModeScroll : AppCompatTextView = viewBinding.btnToonModeScroll
    private val btnToonModeSlide : AppCompatTextView = viewBinding.btnToonModeSlide
    private val btnToonModeReverse : AppCompatTextView = viewBinding.btnToonModeReverse
    /**
     * Only these two toon theme buttons are referenced, and their indexes 0 and 1 are what the
     * toon theme listener receives.
     */
    private val btnToonTheme01 : FrameLayout = viewBinding.btnToonTheme01
    private val btnToonTheme03 : FrameLayout = viewBinding.btnToonTheme03
    private val btnSettingInitial : LinearLayoutCompat = viewBinding.btnSettingInitial

    // Runs after all property initializers above
    init {
        // initView must run after every property above is set. The view fields from
        // `layoutNovelControl` to `btnSettingInitial`, the size counters and the null listener
        // fields are all read or written there. If this block moved above them, initView would
        // see them unset, and their initializers would then overwrite what it had done.
        initView()
    }

    /**
     * Runs once, from init. For each group it reads the stored value, marks the matching button or
     * fills the counter label, then attaches click handlers; the root is added last. A stored
     * value outside the handled cases selects nothing in its group.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        val prefs = BPSPreferences.getInstance(context)
        // Font Type
        when( prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_FONT, BPViewerDefine.DEFAULT_TEXT_FONT_INDEX) ) {
            0 -> btnFontNanum.isSelected = true
            1 -> btnFontMyoungjor.isSelected = true
            2 -> btnFontYesMyoungjor.isSelected = true
        }

        // Each font button selects itself and clears the other two, so at most one stays selected.
        // The value sent is the index read from `pref_viewer_option_font` above.
        btnFontNanum.setOnClickListener {
            it.isSelected = true
            btnFontMyoungjor.isSelected = false
            btnFontYesMyoungjor.isSelected = false
            fontTypeListener?.onFontType(0)
        }
        btnFontMyoungjor.setOnClickListener {
            it.isSelected = true
            btnFontNanum.isSelected = false
            btnFontYesMyoungjor.isSelected = false
            fontTypeListener?.onFontType(1)
        }
        btnFontYesMyoungjor.setOnClickListener {
            it.isSelected = true
            btnFontNanum.isSelected = false
            btnFontMyoungjor.isSelected = false
            fontTypeListener?.onFontType(2)
        }
        // Font Size
        curFontSize = prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_TEXT_SIZE, BPViewerDefine.DEFAULT_TEXT_SIZE_INDEX) + 1
        viewBinding.txtFontSizeActive.text = curFontSize.toString()
        // Minus stops at 1 but still resends: at curFontSize 1 the label stays 1 and
        // fontSizeListener gets 0 again. Plus stops at maxFontSize the same way; with a five-entry
        // size table, a tap at 5 keeps sending 4.
        btnFontSizeMinus.setOnClickListener {
            if(curFontSize > 1) {
                curFontSize--
            }
            txtFontSize.text = curFontSize.toString()
            fontSizeListener?.onFontSize(curFontSize-1)
        }
        btnFontSizePlus.setOnClickListener {
            if(curFontSize < maxFontSize) {
                curFontSize++
            }
            txtFontSize.text = curFontSize.toString()
            fontSizeListener?.onFontSize(curFontSize-1)
        }
        // Line Size
        curLineSize = prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_TEXT_SPACING, BPViewerDefine.DEFAULT_TEXT_SPACING_INDEX) + 1
        viewBinding.txtLineSizeActive.text = curLineSize.toString()
        // Uses the same clamp and offset as font size, bounded by maxLineSiz. Example: at
        // curLineSize 2, minus gives 1 and sends 0, and a second tap sends 0 again.
        btnLineSizeMinus.setOnClickListener {
            if(curLineSize > 1) {
                curLineSize--
            }
            txtLineSize.text = curLineSize.toString()
            fontLineSizeListener?.onFontLineSize(curLineSize-1)
        }
        btnLineSizePlus.setOnClickListener {
            if(curLineSize < maxLineSiz) {
                curLineSize++
            }
            txtLineSize.text = curLineSize.toString()
            fontLineSizeListener?.onFontLineSize(curLineSize-1)
        }
        // Margin Size
        curMarginSize = prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_PADDING, BPViewerDefine.DEFAULT_VIEWER_PADDING) + 1
        viewBinding.txtMarginActive.text = curMarginSize.toString()
        // Follows the same pattern, bounded by maxMarginSize; the value sent is curMarginSize
        // minus one, so a label of 3 means index 2.
        btnMarginMinus.setOnClickListener {
            if(curMarginSize > 1) {
                curMarginSize--
            }
            txtMarginSize.text = curMarginSize.toString()
            marginSizeListener?.onMarginSize(curMarginSize-1)
        }
        btnMarginPlus.setOnClickListener {
            if(curMarginSize < maxMarginSize) {
                curMarginSize++
            }
            txtMarginSize.text = curMarginSize.toString()
            marginSizeListener?.onMarginSize(curMarginSize-1)
        }
        // mode
        when( prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_MODE, BPViewerDefine.VIEWER_SCROLL_MODE) ) {
            BPViewerDefine.VIEWER_SCROLL_MODE -> btnNovelModeScroll.isSelected = true
            BPViewerDefine.VIEWER_SLIDE_MODE -> btnNovelModeSlide.isSelected = true
        }

        // Tapping the mode that is already selected does nothing, so viewerModeListener fires only
        // on a change, with 0 for scroll and 1 for slide. If the stored mode matched neither
        // constant, both buttons start unselected and either tap fires.
        btnNovelModeScroll.setOnClickListener {
            if(!it.isSelected) {
                it.isSelected = true
                btnNovelModeSlide.isSelected = false
                viewerModeListener?.onViewerMode(0)
            }
        }
        btnNovelModeSlide.setOnClickListener {
            if(!it.isSelected) {
                it.isSelected = true
                btnNovelModeScroll.isSelected = false
                viewerModeListener?.onViewerMode(1)
            }
        }
        // Theme
        when( prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_THEME, BPViewerDefine.DEFAULT_THEME_INDEX) ) {
            0 -> btnTheme01.isSelected = true
            1 -> btnTheme02.isSelected = true
            2 -> btnTheme03.isSelected = true
            3 -> btnTheme04.isSelected = true
            4 -> btnTheme05.isSelected = true
        }
        // The theme buttons form one group in the same way. The value sent matches the stored
        // index read from `pref_viewer_option_theme` above.
        btnTheme01.setOnClickListener {
            it.isSelected = true
            btnTheme02.isSelected = false
            btnTheme03.isSelected = false
            btnTheme04.isSelected = false
            btnTheme05.isSelected = false
            themeColorListener?.onThemeColor(0)
        }
        btnTheme02.setOnClickListener {
            it.isSelected = true
            btnTheme01.isSelected = false
            btnTheme03.isSelected = false
            btnTheme04.isSelected = false
            btnTheme05.isSelected = false
            themeColorListener?.onThemeColor(1)
        }
        btnTheme03.setOnClickListener {
            it.isSelected = true
            btnTheme01.isSelected = false
            btnTheme02.isSelected = false
            btnTheme04.isSelected = false
            btnTheme05.isSelected = false
            themeColorListener?.onThemeColor(2)
        }
        btnTheme04.setOnClickListener {
            it.isSelected = true
            btnTheme01.isSelected = false
            btnTheme02.isSelected = false
            btnTheme03.isSelected = false
            btnTheme05.isSelected = false
            themeColorListener?.onThemeColor(3)
        }
        btnTheme05.setOnClickListener {
            it.isSelected = true
            btnTheme01.isSelected = false
            btnTheme02.isSelected = false
            btnTheme03.isSelected = false
            btnTheme04.isSelected = false
            themeColorListener?.onThemeColor(4)
        }

        // toon viewer mode
        when ( prefs.getInt(BPViewerDefine.PREF_VIEWER_TOON_OPTION_MODE, BPViewerDefine.VIEWER_TOON_SCROLL_MODE) ) {
            BPViewerDefine.VIEWER_TOON_SCROLL_MODE -> btnToonModeScroll.isSelected = true
            BPViewerDefine.VIEWER_TOON_SLIDE_MODE -> btnToonModeSlide.isSelected = true
            BPViewerDefine.VIEWER_TOON_SLIDE_REVERSE_MODE -> btnToonModeReverse.isSelected = true
        }

        // A stored toon theme index of 0 selects btnToonTheme01, and 1 selects btnToonTheme03.
        when ( prefs.getInt(BPViewerDefine.PREF_VIEWER_OPTION_WEB_TOON_THEME, BPViewerDefine.DEFAULT_TOON_THEME_INDEX) ) {
            0 -> btnToonTheme01.isSelected = true
            1 -> btnToonTheme03.isSelected = true
        }

        // Unlike the novel mode buttons, the toon mode handlers fire even when the tapped button
        // is already selected. Besides notifying viewerToonModeListener, each one also passes a
        // mode constant to BPViewerDefine.setToonViewerMode.
        btnToonModeScroll.setOnClickListener {
            it.isSelected = true
            btnToonModeSlide.isSelected = false
            btnToonModeReverse.isSelected = false
            viewerToonModeListener?.onViewerMode(0)
            BPViewerDefine.setToonViewerMode(context, BPViewerDefine.VIEWER_TOON_SCROLL_MODE)
        }
        btnToonModeSlide.setOnClickListener {
            it.isSelected = true
            btnToonModeScroll.isSelected = false
            btnToonModeReverse.isSelected = false
            viewerToonModeListener?.onViewerMode(1)
            BPViewerDefine.setToonViewerMode(context, BPViewerDefine.VIEWER_TOON_SLIDE_MODE)
        }
        btnToonModeReverse.setOnClickListener {
            it.isSelected = true
            btnToonModeScroll.isSelected = false
            btnToonModeSlide.isSelected = false
            viewerToonModeListener?.onViewerMode(2)
            BPViewerDefine.setToonViewerMode(context, BPViewerDefine.VIEWER_TOON_SLIDE_MODE)
        }

        // This two-button group works like the others: a tap selects the tapped button, clears the
        // other and sends 0 or 1.
        btnToonTheme01.setOnClickListener {
            it.isSelected = true
            btnToonTheme03.isSelected = false
            themeToonColorListener?.onThemeColor(0)
        }
        btnToonTheme03.setOnClickListener {
            it.isSelected = true
            btnToonTheme01.isSelected = false
            themeToonColorListener?.onThemeColor(1)
        }

        // Only forwards the tap; nothing in this view is reset by it.
        btnSettingInitial.setOnClickListener {
            settingInitialListener?.onSettingInitial()
        }
        // Adding the root last means the panels join this layout with all presets and handlers
        // already applied. Because the root was inflated with this view as its parent, it carries
        // layout params for this LinearLayoutCompat.
        addView(viewBinding.root)
    }

}
