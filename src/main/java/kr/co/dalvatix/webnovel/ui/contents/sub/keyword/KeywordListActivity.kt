/*
 * Shows the list screen for the keyword passed in the launching intent under "keyword". It sets up
 * the shared sub-toolbar with only the back button visible and the keyword in the title. It
 * attaches a KeywordListAdapter to the RecyclerView. A scroll listener and the "up" button work
 * together: scrolling down shows the button, and tapping it returns to the top and hides it.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.keyword

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityKeywordListBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class KeywordListActivity : AppCompatActivity() {

    private val TAG = this::class.java.simpleName

    private lateinit var viewBinding: ActivityKeywordListBinding
    private lateinit var toolbarSubBinding: LayoutToolbarSubBinding
    private lateinit var btnBack: FrameLayout
    private lateinit var btnHome: FrameLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: KeywordListAdapter
    private lateinit var toolbarTitle: AppCompatTextView
    /**
     * Holds the keyword read from the intent; it is only used to build the toolbar title.
     */
    private var title = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityKeywordListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Runs after setContentView, because initView reads every view through viewBinding.
        initView()
    }

    private fun initView() {
        toolbarSubBinding = viewBinding.toolbar
        btnBack = toolbarSubBinding.btnBack
        btnBack.visibility = View.VISIBLE
        btnHome = toolbarSubBinding.btnHome
        btnHome.visibility = View.GONE
        // The right-hand toolbar area and the home button are hidden, so back is the only toolbar
        // action on this screen.
        toolbarSubBinding.layoutRight.visibility = View.GONE
        toolbarTitle = toolbarSubBinding.txtTitle
        // A missing extra makes getStringExtra return null, and Kotlin's nullable toString turns
        // that into the text "null", so title is never null.
        title = (intent.getStringExtra("keyword") as String?).toString()
        // The keyword fills the format argument of the title_keyword_list resource.
        toolbarTitle.text = String.format(getString(R.string.title_keyword_list), title)
        recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this@KeywordListActivity)
        recyclerView.setHasFixedSize(true)
        adapter = KeywordListAdapter()
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the list moved toward later items. A dy of zero or less,
                // including the 0,0 callback RecyclerView sends after a layout pass, hides the
                // button.
                if (dy > 0) {
                    if (viewBinding.fabUp.visibility != View.VISIBLE) {
                        viewBinding.fabUp.visibility = View.VISIBLE
                    }
                } else {
                    viewBinding.fabUp.visibility = View.GONE
                }
            }
        })
        // The 4 dp spacing is converted to pixels for the current screen density before it is
        // passed to the decoration.
        val decoration = RecyclerViewDecoration(1, BPViewUtil.getDpToPx(this@KeywordListActivity, 4), 3)
        recyclerView.addItemDecoration(decoration)

        viewBinding.fabUp.setOnClickListener{
            // Jumps to the first row without smooth scrolling, then hides the button right away
            // instead of waiting for a scroll callback.
            recyclerView.scrollToPosition(0)
            it.visibility = View.GONE
        }
    }
}
