/*
 * Runs the search screen, in which one container shows either a home fragment or a result fragment
 * beneath a toolbar with a text field, a delete button and a keyword button. The IME search action
 * switches to results, the delete button switches back to home, and the keyword button opens a
 * separate activity. setFragment keeps the tooltip row in step with the fragment: it is shown for
 * home and hidden for results. Every touch on the screen hides the soft keyboard first.
 */
package kr.co.dalvatix.webnovel.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivitySearchBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSearchBinding
import kr.co.dalvatix.webnovel.ui.search.fragment.home.FragmentSearchHome
import kr.co.dalvatix.webnovel.ui.search.fragment.result.FragmentSearchResult
import kr.co.dalvatix.webnovel.ui.search.keyword.SearchKeywordActivity
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SearchActivity : AppCompatActivity() {

    private val TAG: String = "SearchActivity"
    /**
     * These views are bound in onCreate, so reading any of them before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivitySearchBinding
    private lateinit var toolBar: LayoutToolbarSearchBinding
    private lateinit var editText:AppCompatEditText
    private lateinit var txtToolTip:AppCompatTextView
    private lateinit var parentToolTip:LinearLayoutCompat
    private lateinit var btnDeleteText:AppCompatImageView
    private lateinit var containerView:FrameLayout
    private lateinit var btnKeyword:FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        toolBar = viewBinding.toolbarSearch
        parentToolTip = viewBinding.llTooltip.root
        txtToolTip = viewBinding.llTooltip.txtTooltipText
        // The guide text is set once here and is not changed when fragments are swapped.
        txtToolTip.text = getString(R.string.guide_search_keyword)

        editText = viewBinding.toolbarSearch.editSearch.editSearch
        // Setting TYPE_CLASS_TEXT in code replaces whatever input type the layout declared for
        // this field.
        editText.inputType = EditorInfo.TYPE_CLASS_TEXT
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // Only IME_ACTION_SEARCH is consumed by returning true; returning false for any
                // other action leaves it to the default editor handling.
                when(actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        hideKeyboard()
                        val fragment = FragmentSearchResult()
                        setFragment(fragment)
                        return true
                    }
                    else -> return false
                }
            }
        })

        btnDeleteText = viewBinding.toolbarSearch.editSearch.btnDelete
        // Tapping delete puts a fresh home fragment back in the container, which also makes the
        // tooltip visible again.
        btnDeleteText.setOnClickListener {
            val fragment = FragmentSearchHome()
            setFragment(fragment)
        }

        btnKeyword = viewBinding.toolbarSearch.btnKeyword
        btnKeyword.setOnClickListener {
            startActivity(Intent(this@SearchActivity, SearchKeywordActivity::class.java))
        }

        // The home fragment is placed on every onCreate, including recreation, so replace swaps
        // out whatever fragment was restored.
        val fragment = FragmentSearchHome()
        setFragment(fragment)
    }

    /**
     * The keyboard is hidden before normal dispatch, and the result of super is returned, so
     * touches still reach the views beneath.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        hideKeyboard()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Replaces the fragment in R.id.fragment_parent_view. The visibility changes apply right away,
     * while the asynchronous commit swaps the fragment later. Any other fragment type leaves both
     * visibilities unchanged.
     */
    private fun setFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_parent_view, fragment)
        transaction.setReorderingAllowed(true)

        if (fragment is FragmentSearchHome) {
            toolBar.root.visibility = View.VISIBLE
            parentToolTip.visibility = View.VISIBLE
        } else if (fragment is FragmentSearchResult) {
            toolBar.root.visibility = View.VISIBLE
            parentToolTip.visibility = View.GONE
        }

        transaction.commit()
    }

    /**
     * This is public because FragmentSearchHome casts its host to SearchActivity. It passes the
     * activity and the search field to BPViewUtil.
     */
    fun hideKeyboard() {
        BPViewUtil.hideKeyboard(this@SearchActivity, editText)
    }
}
