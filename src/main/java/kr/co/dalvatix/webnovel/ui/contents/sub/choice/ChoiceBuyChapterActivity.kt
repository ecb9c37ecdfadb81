/*
 * A screen for choosing chapters to buy: it inflates its layout binding, has initView pull the
 * toolbar, the title section, the list and the buy button out of it, and only then attaches click
 * handlers. The toolbar close button ends the activity. The check-all image toggles its own
 * selected state. The list is filled by a ChoiceBuyListAdapter created without any data.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.choice

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityChoiceBuyBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionChapterTitleBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ChoiceBuyChapterActivity : AppCompatActivity() {
    private val TAG = javaClass.simpleName

    private lateinit var viewBinding: ActivityChoiceBuyBinding

    private lateinit var toolbarBinding: LayoutToolbarSubBinding
    private lateinit var topSectionBinding: LayoutSectionChapterTitleBinding

    private lateinit var toolbarTitle: AppCompatTextView
    private lateinit var btnClose: FrameLayout

    private lateinit var checkAll: AppCompatImageView

    private lateinit var btnBuy: FrameLayout
    private lateinit var sortFirst: FrameLayout
    private lateinit var sortRecent: FrameLayout

    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityChoiceBuyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // initView must run before the listeners below because it assigns the lateinit views they
        // use. Reading one earlier throws UninitializedPropertyAccessException.
        initView()

        btnClose.setOnClickListener {
            finish()
        }

        checkAll.setOnClickListener {
            // This flips only the image's own selected state, which can drive a selector drawable.
            // It never reaches the adapter or its set of selected rows.
            it.isSelected = !it.isSelected
        }

        sortFirst.setOnClickListener {

        }

        sortRecent.setOnClickListener {

        }
    }

    private fun initView() {
        toolbarBinding = viewBinding.subToolbar

        toolbarTitle = toolbarBinding.txtTitle
        btnClose = toolbarBinding.layoutRight
        toolbarTitle.text = getString(R.string.title_choice_buy)

        topSectionBinding = viewBinding.layoutTitle
        // The shared chapter title section is switched into its choosing layout: the completion
        // area is hidden and the area holding check-all and the two sort buttons is shown.
        topSectionBinding.layoutComplete.visibility = View.GONE
        topSectionBinding.layoutFastChoice.visibility = View.VISIBLE

        checkAll = topSectionBinding.checkAll
        sortFirst = topSectionBinding.btnSortFirst
        sortRecent = topSectionBinding.btnSortRecent

        recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Gives each item spacing toward the bottom. The 4dp is converted to device pixels first,
        // so it keeps the same physical size on every screen density.
        recyclerView.addItemDecoration(
            RecyclerViewDecoration(
                0, BPViewUtil.getDpToPx(this, 4),
                RecyclerViewDecoration.DIRECTION_BOTTOM
            )
        )

        // This tells RecyclerView that content changes will not alter its own size, so it can skip
        // a full re-layout on item updates.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = ChoiceBuyListAdapter()

        btnBuy = viewBinding.btnBuy
    }
}
