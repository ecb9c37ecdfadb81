/*
 * Sets up the writer introduction screen: it inflates the screen's binding, configures the shared
 * sub toolbar and attaches a vertical list driven by WriterIntroListAdapter. The lateinit fields
 * are assigned only in initView, which must run after setContentView so that every view it reads
 * already exists.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.writer

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityWriterIntroBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class WriterIntroActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. Reading it or the view fields below before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding : ActivityWriterIntroBinding

    private lateinit var toolbarSubBinding : LayoutToolbarSubBinding
    private lateinit var btnBack : FrameLayout
    private lateinit var btnHome : FrameLayout
    private lateinit var toolbarTitle : AppCompatTextView

    private lateinit var recyclerView : RecyclerView

    private lateinit var adapter : WriterIntroListAdapter

    private val TAG = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated and set as content first, because initView takes every toolbar
        // and list view from it.
        viewBinding = ActivityWriterIntroBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()
    }

    private fun initView() {
        toolbarSubBinding = viewBinding.toolbar
        btnBack = toolbarSubBinding.btnBack
        btnBack.visibility = View.VISIBLE
        btnHome = toolbarSubBinding.btnHome
        btnHome.visibility = View.VISIBLE
        // The back and home buttons stay visible, but the toolbar's right-hand area is removed
        // from layout with GONE.
        toolbarSubBinding.layoutRight.visibility = View.GONE

        toolbarTitle = toolbarSubBinding.txtTitle
        toolbarTitle.text = getString(R.string.title_writer_intro)

        recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // This tells RecyclerView that its own size does not depend on adapter contents, so item
        // changes do not trigger a re-measure of the list.
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            RecyclerViewDecoration(3, BPViewUtil.getDpToPx(this, 4),RecyclerViewDecoration.DIRECTION_BOTTOM)
        )
        // The adapter builds its own fixed entry list, so nothing is passed in from the activity.
        adapter = WriterIntroListAdapter()
        recyclerView.adapter = adapter
    }

}
