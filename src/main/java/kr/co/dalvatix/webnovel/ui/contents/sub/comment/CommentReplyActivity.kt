/*
 * A screen for writing a reply to a comment. It has a back-only toolbar, a reply list, a
 * multi-line input field, a send button and a counter of characters left. onCreate inflates the
 * binding and calls initView, which configures every view and registers textWatcher on the input.
 * After that, each text change rewrites the counter as maxTextLength minus the current length.
 * dispatchTouchEvent hides the keyboard on every touch before normal dispatch, so it depends on
 * initView having assigned editText.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.comment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityCommentReplyBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.ui.component.edit.BPEditTextView
import kr.co.dalvatix.webnovel.ui.component.tab.RoundTabItemView
import kr.co.dalvatix.webnovel.util.BPViewUtil

class CommentReplyActivity : AppCompatActivity() {
    private val TAG = javaClass.simpleName

    /**
     * This limit both caps the input and serves as the counter's starting value, so the two stay
     * in step.
     */
    private val maxTextLength = 300

    private lateinit var viewBinding: ActivityCommentReplyBinding
    private lateinit var toolbarBinding: LayoutToolbarSubBinding

    private lateinit var toolbarTitle: AppCompatTextView
    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: CommentReplyListAdapter
    private lateinit var editText: BPEditTextView
    private lateinit var btnBack: FrameLayout
    private lateinit var btnSend: RoundTabItemView
    private var editTextMaxHeight = 0

    private lateinit var txtCount: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityCommentReplyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This runs for every touch anywhere in the window, including taps on the input itself,
        // before any view receives the event.
        BPViewUtil.hideKeyboard(this, editText)
        return super.dispatchTouchEvent(ev)
    }

    private fun initView() {
        toolbarBinding = viewBinding.toolbar

        // Only the back button and the title remain visible in the shared toolbar.
        toolbarBinding.layoutRight.visibility = View.GONE
        toolbarBinding.btnHome.visibility = View.GONE

        btnBack = toolbarBinding.btnBack
        btnBack.visibility = View.VISIBLE
        btnBack.setOnClickListener {
            finish()
        }

        toolbarTitle = toolbarBinding.txtTitle

        toolbarTitle.text = getString(R.string.title_comment_reply)


        recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        adapter = CommentReplyListAdapter()
        recyclerView.adapter = adapter



        // 108dp is converted to pixels for this device's density.
        editTextMaxHeight = BPViewUtil.getDpToPx(this, 108)

        editText = viewBinding.bpEditText
        editText.setEditTextBackground(R.drawable.bg_bp_edit_text_disable)
        editText.setEditTextMaxLine(5)
        editText.setMaxLength(maxTextLength)
        editText.addTextChangeListener(textWatcher)
        editText.setEditHintText(getString(R.string.hint_txt_comment_input))
        editText.setEditTextTitle("")

        btnSend = viewBinding.btnSend
        btnSend.isSelected = true
        btnSend.setTabTitle(getString(R.string.txt_btn_register))


        txtCount = viewBinding.txtCount
        // The counter starts at the full allowance because the field starts empty.
        txtCount.text = "$maxTextLength"
    }

    /**
     * Property initializers run when the activity is constructed, before onCreate. So although
     * this is declared below initView, it already exists when initView registers it.
     */
    private val textWatcher = object: TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The counter shows the characters still allowed. For example, 12 typed characters
            // give 300 - 12 = 288.
            txtCount.text = "${maxTextLength - s.length}"
        }
        override fun afterTextChanged(s: Editable?) {

        }
    }
}
