/*
 * Compound input view that inflates one layout holding a title, an edit field, a right-side icon
 * button, an error line and a bottom row with a character counter. Every constructor runs
 * initView, which inflates the layout, copies its child views into the lateinit fields and adds
 * the root, so each setter relies on that step. setEditTextStatus swaps the field's background by
 * BPEditStatus and passes its message to setEditErrorText. setEditErrorText keeps the bottom row
 * visible while either the error text or the counter is shown. Call setMaxLength before
 * setEditTextCount so the counter's denominator is set.
 */
package kr.co.dalvatix.webnovel.ui.component.edit

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewBpEditTextBinding

class BPEditTextView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private val TAG = javaClass.simpleName

    /**
     * The layout is inflated with attachToRoot false, so initView must add the root itself exactly
     * once.
     */
    private val viewBinding: ViewBpEditTextBinding by lazy {
        ViewBpEditTextBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_bp_edit_text, this, false))
    }

    private lateinit var editTitleTextView: AppCompatTextView
    private lateinit var editTextView: AppCompatEditText
    private lateinit var btnRight: FrameLayout
    private lateinit var ivRightIcon: AppCompatImageView
    private lateinit var editErrorTextView: TextView
    private lateinit var editBottomInfo: FrameLayout
    private lateinit var editCountTextView: AppCompatTextView

    /**
     * Stays 0 until setMaxLength runs, so an earlier setEditTextCount(3) shows "3/0".
     */
    private var maxCount = 0

    private fun initView() {
        viewBinding.apply {
            editTitleTextView = editTitleText
            editTextView = editText
            this@BPEditTextView.btnRight = this.btnRight
            ivRightIcon = ivIcon
            editErrorTextView = editErrorText
            this@BPEditTextView.editBottomInfo = editBottomInfo
            editCountTextView = editCountText
        }

        addView(viewBinding.root)
    }

    fun setEditTextTitle(title: String) {
        // An empty title collapses the title view with GONE instead of leaving blank space.
        editTitleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        editTitleTextView.text = title
    }

    fun setEditTextTitleColor(color: Int) {
        editTitleTextView.setTextColor(color)
    }

    fun setEditHintText(hint: String) {
        editTextView.hint = hint
    }

    /**
     * Replaces the field's whole filter array with this single length filter. For example,
     * setMaxLength(20) followed by setEditTextCount(5) shows "5/20".
     */
    fun setMaxLength(maxLength: Int) {
        maxCount = maxLength
        val max = arrayOf<InputFilter>( InputFilter.LengthFilter(maxLength))
        editTextView.filters = max
    }
    fun setEditTextMaxLine(maxLine: Int) {
        editTextView.maxLines = maxLine
    }

    fun setSingleLine(value: Boolean) {
        editTextView.isSingleLine = value
    }

    fun getEditText(): String {
        return editTextView.text.toString()
    }

    fun setEditText(value: String) {
        editTextView.setText(value)
    }

    fun setRequestFocus() {
        editTextView.requestFocus()
    }

    /**
     * The message is shown only for ERROR. ENABLE and DISABLE pass an empty string, which clears
     * and hides any earlier error. ERROR also moves focus to the field.
     */
    fun setEditTextStatus(status: BPEditStatus, message: String) {

        when(status) {
            BPEditStatus.ENABLE -> {
                editTextView.background = context.getDrawable(R.drawable.bg_bp_edit_text)
                setEditErrorText("")
            }
            BPEditStatus.ERROR -> {
                editTextView.background = context.getDrawable(R.drawable.bg_bp_edit_text_err)
                setEditErrorText(message)
                editTextView.requestFocus()
            }
            BPEditStatus.DISABLE -> {
                editTextView.background = context.getDrawable(R.drawable.bg_bp_edit_text_disable)
                setEditErrorText("")
            }
        }
    }

    /**
     * The bottom row is hidden only when the error text and the counter are both hidden. An empty
     * message with the counter never shown gives GONE, while a counter already shown keeps the row
     * VISIBLE.
     */
    private fun setEditErrorText(message: String) {
        editErrorTextView.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        editErrorTextView.text = message

        if(editErrorTextView.visibility != View.VISIBLE)
            editBottomInfo.visibility = if(editCountTextView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        else
            editBottomInfo.visibility = View.VISIBLE
    }

    /**
     * No method hides the counter again, so once it has been shown, the bottom row stays visible
     * even after the error text is cleared.
     */
    fun setEditTextCount(count: Int) {

        editBottomInfo.visibility = View.VISIBLE
        editCountTextView.visibility = View.VISIBLE

        editCountTextView.text = "$count/$maxCount"
    }

    fun addTextChangeListener(textWatcher: TextWatcher) =
        editTextView.addTextChangedListener(textWatcher)

    /**
     * res is a drawable resource id. The next setEditTextStatus call replaces this background.
     */
    fun setEditTextBackground(res: Int) {
        editTextView.background = context.getDrawable(res)
    }
}
