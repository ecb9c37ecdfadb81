/*
 * Holds the reader's display settings: constants for content types, viewer types and modes,
 * preference keys, and the tables of allowed option values. Most settings are stored as an index
 * into one of those tables, not as the value itself. Each table getter reads the stored index,
 * clamps it into the table's range and returns that entry, so a bad index gives the nearest end
 * value instead of failing. setViewerTextView and setViewerTextViewEx read these getters and apply
 * spacing, size, colour and font to a TextView.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences

object BPViewerDefine {
    const val DATA_IMAGE_TYPE = "image"
    const val DATA_TEXT_TYPE = "text"

    /**
     * Defaults are indices into the option tables below. Font 1 selects notoserifkr_medium, size 4
     * gives 18, spacing 3 gives 7.0f, and DEFAULT_VIEWER_PADDING 2 gives 7 from
     * VIEWER_OPTION_PADDING. DEFAULT_TEXT_PADDING is the exception: it is a raw value, because
     * getViewerTextPadding returns it without a table lookup.
     */
    const val DEFAULT_TEXT_FONT_INDEX = 1
    const val DEFAULT_TEXT_PADDING = 0
    const val DEFAULT_TEXT_SIZE_INDEX = 4
    const val DEFAULT_TEXT_SPACING_INDEX = 3
    const val DEFAULT_THEME_INDEX = 0
    const val DEFAULT_TOON_THEME_INDEX = 0
    const val DEFAULT_VIEWER_PADDING = 2

    const val LINE_CHECK_SYNC = 0
    const val LINE_CHECK_LINE = 1

    /**
     * Keys for BPSPreferences. AUTO and IMAGE hold Booleans. MODE and TOON_OPTION_MODE hold a mode
     * constant. TEXT_PADDING holds a raw padding value. The other keys hold table indices.
     */
    const val PREF_VIEWER_OPTION_AUTO = "pref_viewer_option_auto"
    const val PREF_VIEWER_OPTION_FONT = "pref_viewer_option_font"
    const val PREF_VIEWER_OPTION_IMAGE = "pref_viewer_option_image"
    const val PREF_VIEWER_OPTION_MODE = "pref_viewer_option_mode"
    const val PREF_VIEWER_OPTION_PADDING = "pref_viewer_option_padding"
    const val PREF_VIEWER_OPTION_TEXT_PADDING = "pref_viewer_option_text_padding"
    const val PREF_VIEWER_OPTION_TEXT_SIZE = "pref_viewer_option_text_size"
    const val PREF_VIEWER_OPTION_TEXT_SPACING = "pref_viewer_option_text_spacing"
    const val PREF_VIEWER_OPTION_THEME = "pref_viewer_option_theme"
    const val PREF_VIEWER_OPTION_WEB_TOON_THEME = "pref_viewer_option_web_toon_theme"
    const val PREF_VIEWER_TOON_OPTION_MODE = "pref_viewer_toon_option_mode"

    const val TYPE_NOVEL = 0
    const val TYPE_WEB_TOON = 1
    const val TYPE_EPUB = 2

    const val VIEWER_TYPE_EMPTY = 0
    const val VIEWER_TYPE_TEXT = 1
    const val VIEWER_TYPE_IMAGE = 2
    const val VIEWER_TYPE_WEB_VIEW_IMAGE = 3
    const val VIEWER_TYPE_BOTTOM_MARGIN = 4

    const val TYPE_FRAGMENT_EXTRA = "extra"
    const val TYPE_FRAGMENT_VIEWER = "viewer"

    const val VIEWER_SCROLL_MODE = 0
    const val VIEWER_SLIDE_MODE = 1

    const val VIEWER_TOON_SCROLL_MODE = 0
    const val VIEWER_TOON_SLIDE_MODE = 1
    const val VIEWER_TOON_SLIDE_REVERSE_MODE = 2

    /**
     * Text sizes in dp, indexed 0 to 9 by the stored size setting.
     */
    val VIEWER_OPTION_TEXT_SIZE = arrayOf(14, 15, 16, 17, 18, 19, 20, 23, 25, 28)
    /**
     * Extra line spacing in dp, indexed 0 to 7; setViewerTextView converts the chosen entry to
     * pixels.
     */
    val VIEWER_OPTION_TEXT_SPACING = arrayOf(1.0f, 3.0f, 5.0f, 7.0f, 10.0f, 14.0f, 17.0f, 21.0f)
    val VIEWER_OPTION_PADDING = arrayOf(2, 4, 7, 10, 12)

    // Row 0: text colors, row 1: background colors, indexed by theme
    val VIEWER_OPTION_THEME_COLOR = arrayOf(
        arrayOf("#353535", "#353535", "#FFFFFF", "#353535", "#D4D4D4"),
        arrayOf("#F9F9F9", "#D4D4D4", "#000000", "#F3EEDF", "#2F4740")
    )
    /**
     * Toon background colours; DEFAULT_TOON_THEME_INDEX 0 selects "#ffffff".
     */
    val VIEWER_OPTION_WEB_TOON_THEME_COLOR = arrayOf("#ffffff", "#000000")
    /**
     * Font resource ids; the stored font index picks one, and getViewerTextFont returns the id.
     */
    val VIEWER_OPTION_FONT = arrayOf(
        R.font.nanumbarungothic,
        R.font.notoserifkr_medium,
        R.font.yes24myoungjor
    )

    /**
     * Resets font, size, spacing, padding, theme and mode to their defaults. Text padding, auto,
     * image and the toon keys are left as they are.
     */
    fun setViewerSettingInitial(context: Context) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_FONT, DEFAULT_TEXT_FONT_INDEX)
        BPSPreferences.getInstance(context)
            .setInt(PREF_VIEWER_OPTION_TEXT_SIZE, DEFAULT_TEXT_SIZE_INDEX)
        BPSPreferences.getInstance(context)
            .setInt(PREF_VIEWER_OPTION_TEXT_SPACING, DEFAULT_TEXT_SPACING_INDEX)
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_PADDING, DEFAULT_VIEWER_PADDING)
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_THEME, DEFAULT_THEME_INDEX)
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_MODE, VIEWER_SCROLL_MODE)
    }

    /**
     * Resets only the two toon keys: scroll mode and the first toon theme colour.
     */
    fun setViewerToonSettingInitial(context: Context) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_TOON_OPTION_MODE, VIEWER_TOON_SCROLL_MODE)
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_WEB_TOON_THEME, DEFAULT_TOON_THEME_INDEX)
    }

    /**
     * Stores an index into VIEWER_OPTION_TEXT_SIZE, not a size. The value is not range-checked
     * here; getViewerTextSize clamps it on read.
     */
    fun setViewerFontSize(context: Context, value: Int) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_TEXT_SIZE, value)
    }

    /**
     * Clamps the stored index to 0..9 and returns the size. No stored value gives 4, so 18. A
     * stored 12 becomes 9, giving 28. A stored -1 becomes 0, giving 14.
     */
    fun getViewerTextSize(context: Context): Int {
        var position = BPSPreferences.getInstance(context).getInt(
            PREF_VIEWER_OPTION_TEXT_SIZE,
            DEFAULT_TEXT_SIZE_INDEX
        )
        if (position < 0) {
            position = 0
        } else if (position >= VIEWER_OPTION_TEXT_SIZE.size) {
            position = VIEWER_OPTION_TEXT_SIZE.size - 1
        }
        return VIEWER_OPTION_TEXT_SIZE[position]
    }

    fun setViewerTextSpacing(context: Context, value: Int) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_TEXT_SPACING, value)
    }

    /**
     * Same clamp as the size getter, over 0..7. The default 3 returns 7.0f, and a stored 20
     * returns 21.0f.
     */
    fun getViewerTextSpacing(context: Context): Float {
        var position = BPSPreferences.getInstance(context).getInt(
            PREF_VIEWER_OPTION_TEXT_SPACING,
            DEFAULT_TEXT_SPACING_INDEX
        )
        if (position < 0) {
            position = 0
        } else if (position >= VIEWER_OPTION_TEXT_SPACING.size) {
            position = VIEWER_OPTION_TEXT_SPACING.size - 1
        }
        return VIEWER_OPTION_TEXT_SPACING[position]
    }

    fun setViewerPadding(context: Context, value: Int) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_PADDING, value)
    }

    /**
     * Clamps against the five padding entries. The default 2 returns 7, and a stored 9 returns 12.
     */
    fun getViewerPadding(context: Context): Int {
        var position = BPSPreferences.getInstance(context).getInt(
            PREF_VIEWER_OPTION_PADDING,
            DEFAULT_VIEWER_PADDING
        )
        if (position < 0) {
            position = 0
        } else if (position >= VIEWER_OPTION_PADDING.size) {
            position = VIEWER_OPTION_PADDING.size - 1
        }
        return VIEWER_OPTION_PADDING[position]
    }

    fun setViewerTheme(context: Context, index: Int) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_THEME, index)
    }

    /**
     * Returns the background colour from row 1 of the theme table, clamped to that row's length.
     * Theme 4 gives "#2F4740".
     */
    fun getViewerThemeColor(context: Context): String {
        var position =
            BPSPreferences.getInstance(context).getInt(PREF_VIEWER_OPTION_THEME, DEFAULT_THEME_INDEX)
        if (position < 0) {
            position = 0
        } else if (position >= VIEWER_OPTION_THEME_COLOR[1].size) {
            position = VIEWER_OPTION_THEME_COLOR[1].size - 1
        }
        return VIEWER_OPTION_THEME_COLOR[1][position]
    }

    fun setViewerWebToonThemeColor(context: Context, index: Int) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_WEB_TOON_THEME, index)
    }

    /**
     * Clamps into the two toon colours, so any index of 1 or more gives "#000000".
     */
    fun getViewerWebToonThemeColor(context: Context): String {
        var position =
            BPSPreferences.getInstance(context).getInt(PREF_VIEWER_OPTION_WEB_TOON_THEME, DEFAULT_TOON_THEME_INDEX)
        if (position < 0) {
            position = 0
        } else if (position >= VIEWER_OPTION_WEB_TOON_THEME_COLOR.size) {
            position = VIEWER_OPTION_WEB_TOON_THEME_COLOR.size - 1
        }
        return VIEWER_OPTION_WEB_TOON_THEME_COLOR[position]
    }

    /**
     * Reads the same theme key as getViewerThemeColor but uses row 0, so text and background stay
     * paired. Theme 4 gives text "#D4D4D4" on background "#2F4740".
     */
    fun getViewerTextColor(context: Context): String {
        var position =
            BPSPreferences.getInstance(context).getInt(PREF_VIEWER_OPTION_THEME, DEFAULT_THEME_INDEX)
        if (position < 0) {
            position = 0
        } else if (position >= VIEWER_OPTION_THEME_COLOR[0].size) {
            position = VIEWER_OPTION_THEME_COLOR[0].size - 1
        }
        return VIEWER_OPTION_THEME_COLOR[0][position]
    }

    fun setViewerTextFont(context: Context, index: Int) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_FONT, index)
    }

    /**
     * Returns a font resource id, not the index; a stored 5 clamps to 2 and gives yes24myoungjor.
     */
    fun getViewerTextFont(context: Context): Int {
        var position =
            BPSPreferences.getInstance(context).getInt(PREF_VIEWER_OPTION_FONT, DEFAULT_TEXT_FONT_INDEX)
        if (position < 0) {
            position = 0
        } else if (position >= VIEWER_OPTION_FONT.size) {
            position = VIEWER_OPTION_FONT.size - 1
        }
        return VIEWER_OPTION_FONT[position]
    }

    fun setViewerAuto(context: Context, auto: Boolean) {
        BPSPreferences.getInstance(context).setBoolean(PREF_VIEWER_OPTION_AUTO, auto)
    }

    /**
     * Auto reads as false until it has been set.
     */
    fun isViewerAuto(context: Context): Boolean {
        return BPSPreferences.getInstance(context).getBoolean(PREF_VIEWER_OPTION_AUTO, false)
    }

    fun showViewerImage(context: Context, show: Boolean) {
        BPSPreferences.getInstance(context).setBoolean(PREF_VIEWER_OPTION_IMAGE, show)
    }

    /**
     * Images are shown by default; this is true until it is set to false.
     */
    fun isShowViewerImage(context: Context): Boolean {
        return BPSPreferences.getInstance(context).getBoolean(PREF_VIEWER_OPTION_IMAGE, true)
    }

    fun setViewerMode(context: Context, mode: Int) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_MODE, mode)
    }

    /**
     * Unlike the table getters, the mode is returned as stored, with no clamping to the mode
     * constants.
     */
    fun getViewerMode(context: Context): Int {
        return BPSPreferences.getInstance(context).getInt(PREF_VIEWER_OPTION_MODE, VIEWER_SCROLL_MODE)
    }

    fun setToonViewerMode(context: Context, mode: Int) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_TOON_OPTION_MODE, mode)
    }

    fun getToonViewerMode(context: Context): Int {
        return BPSPreferences.getInstance(context).getInt(PREF_VIEWER_TOON_OPTION_MODE, VIEWER_TOON_SCROLL_MODE)
    }

    fun setViewerTextPadding(context: Context, padding: Int) {
        BPSPreferences.getInstance(context).setInt(PREF_VIEWER_OPTION_TEXT_PADDING, padding)
    }

    /**
     * Returns the raw stored value with no clamp. setViewerTextView passes it to setPadding, so it
     * counts as pixels.
     */
    fun getViewerTextPadding(context: Context): Int {
        return BPSPreferences.getInstance(context).getInt(PREF_VIEWER_OPTION_TEXT_PADDING, DEFAULT_TEXT_PADDING)
    }

    /**
     * Applies the full text style, then sets the trimmed text. Each getter makes its own
     * preference read, so a change saved earlier shows up on the next call.
     */
    fun setViewerTextView(context: Context, textView: TextView, strValue: String) {
        val lineSpacing = getViewerTextSpacing(context)
        val textSize = getViewerTextSize(context)
        val textPadding = getViewerTextPadding(context)
        // Converts the dp spacing to pixels with the current display metrics. The multiplier of
        // 1.0f makes the spacing purely additive.
        textView.setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                lineSpacing,
                context.resources.displayMetrics
            ), 1.0f
        )
        // Only top and bottom padding are set; left and right are forced to 0.
        textView.setPadding(
            0,
            textPadding,
            0,
            textPadding
        )
        // The size is given in dip, so a table value of 18 scales with screen density like the
        // spacing does.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        // Every theme table entry is a "#RRGGBB" string, which is a form Color.parseColor accepts.
        textView.setTextColor(Color.parseColor(getViewerTextColor(context)))
        // Leading and trailing whitespace is removed from the text before it is shown.
        textView.text = strValue.trim()
        // API 26 and up load the font through Resources.getFont; older versions use
        // ResourcesCompat. The font is set last, so if loading fails, the spacing, size and colour
        // are already applied.
        try {
            textView.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.resources.getFont(getViewerTextFont(context))
            } else {
                ResourcesCompat.getFont(context, getViewerTextFont(context))
            }
        } catch (e: Exception) {
            // Font could not be loaded; keep the current typeface
        }
    }

    /**
     * Same styling as setViewerTextView, but it leaves the padding and the text untouched, for a
     * TextView whose content is set elsewhere.
     */
    fun setViewerTextViewEx(context: Context, textView: TextView) {
        val lineSpacing = getViewerTextSpacing(context)
        val textSize = getViewerTextSize(context)
        textView.setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                lineSpacing,
                context.resources.displayMetrics
            ), 1.0f
        )
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        textView.setTextColor(Color.parseColor(getViewerTextColor(context)))
        try {
            textView.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.resources.getFont(getViewerTextFont(context))
            } else {
                ResourcesCompat.getFont(context, getViewerTextFont(context))
            }
        } catch (e: Exception) {
            // Font could not be loaded; keep the current typeface
        }
    }
}
