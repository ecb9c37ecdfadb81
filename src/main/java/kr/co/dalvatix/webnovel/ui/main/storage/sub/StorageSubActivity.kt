/*
 * Shows one of three storage sub-screens (search, edit or chapter download list), chosen from the
 * launching intent's "type" extra, and sets up the shared sub toolbar to match. onCreate inflates
 * the layout, then initView reads every extra and passes it to setIntentData. setIntentData builds
 * and configures the fragment, and setFragment sets the title and toolbar buttons before
 * committing the replace. getEditType and getSearchType turn string extras into the integer codes
 * the fragments receive. Every exit through finish reports RESULT_OK.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityStorageSubBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download.FragmentDownloadChapter
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.FragmentSubEdit
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.search.FragmentSubSearch
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class StorageSubActivity : AppCompatActivity() {
    private val tag = this.javaClass.simpleName
    private lateinit var viewBinding: ActivityStorageSubBinding
    private lateinit var toolbarBinding : LayoutToolbarSubBinding
    private lateinit var btnBack : FrameLayout
    private lateinit var txtTitle : AppCompatTextView

    /**
     * Built with a string template, so a missing "ctType" extra becomes the text "null" rather
     * than Kotlin null.
     */
    private var contentsType : String = ""
    /**
     * Falls back to 0 when the intent carries no "bid" extra.
     */
    private var bid: Int = 0

    /**
     * These are the accepted values of the "type" extra. TYPE_DOWNLOAD_CHAPTER is also checked as
     * an "edit_type" value.
     */
    companion object FragmentType {
        const val TYPE_SEARCH = "search"
        const val TYPE_EDIT = "edit"
        const val TYPE_DOWNLOAD_CHAPTER = "download_chapter"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityStorageSubBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
    }

    /**
     * RESULT_OK is set here so the back button, the close icon and any other finish path all
     * return the same result.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    private fun initView() {
        toolbarBinding = viewBinding.toolbarSub
        btnBack = toolbarBinding.btnBack
        btnBack.visibility = View.VISIBLE
        txtTitle = toolbarBinding.txtTitle
        btnBack.setOnClickListener { finish() }
        // Home and the right-hand area start hidden. The download-chapter layouts show the
        // right-hand area again later in setFragment.
        toolbarBinding.btnHome.visibility = View.GONE
        toolbarBinding.layoutRight.visibility = View.GONE

        val title = intent.getStringExtra("title")
        val fragmentStringType = intent.getStringExtra("type")
        val editType = intent.getStringExtra("edit_type")
        val searchType = intent.getStringExtra("search_type")
        contentsType = "${intent.getStringExtra("ctType")}"
        bid = intent.getIntExtra("bid", 0)
        // getIntExtra defaults mean bid and totalSize are never null, even though setIntentData
        // takes them as nullable.
        val totalSize = intent.getIntExtra("size", 0)

        setIntentData(
                type = fragmentStringType,
                editType = editType,
                searchType = searchType,
                title = title,
                contentsType = contentsType,
                bid = bid,
                totalSize = totalSize
        )
    }

    private fun downloadChapterListInitView() {
        toolbarBinding.layoutRight.visibility = View.VISIBLE
        // Connectivity is checked once at setup for visibility. The click handler checks again
        // because the network may drop while the screen is open.
        toolbarBinding.layoutRight.visibility =
            if(BPUtil.isConnectedNetwork(this)) View.VISIBLE else View.GONE
        toolbarBinding.ivClose.setImageResource(R.drawable.ic_home_contents)
        toolbarBinding.ivClose.setOnClickListener {
            if(BPUtil.isConnectedNetwork(this)) {
                // Only "epub" counts as a novel, so any other value, including "null", opens the
                // non-novel home.
                val isNovel = contentsType == "epub"
                ViewLinkManager.moveContentsHome(this, bid, isNovel)
            } else {
                BPViewUtil.showCustomToast(this, "", "네트워크 미연결 상태로\n이동할 수 없습니다.", "", Toast.LENGTH_SHORT)
            }
        }
    }

    private fun setIntentData(
        type: String?,
        editType: String?,
        searchType: String?,
        title: String?,
        contentsType: String?,
        bid: Int?,
        totalSize: Int?) {
        // A null or unrecognised type produces no fragment, leaving the container empty and the
        // title unset.
        type?.let { stringType ->
            val fragment : Fragment? = when (stringType) {
                TYPE_SEARCH -> {
                    val searchFragment = FragmentSubSearch()
                    if(!searchType.isNullOrEmpty()) {
                        searchFragment.setSearchType(getSearchType(searchType))
                    }
                    searchFragment
                }
                TYPE_EDIT -> {
                    val editFragment = FragmentSubEdit()
                    if(!editType.isNullOrEmpty()) {
                        // Edit mode for chapter downloads also needs the content type and book id.
                        // getEditType maps this value to 4.
                        if(editType == TYPE_DOWNLOAD_CHAPTER) {
                            val type = getEditType(editType)
                            editFragment.setDownloadEditType(type, contentsType!!, bid!!)
                        } else {
                            val type = getEditType(editType)
                            editFragment.setEditType(type)
                        }
                    }
                    editFragment
                }
                TYPE_DOWNLOAD_CHAPTER -> {
                    val downloadChapter = FragmentDownloadChapter()
                    // title!! throws if the intent had no "title" extra. contentsType and bid
                    // cannot be null here.
                    downloadChapter.setRequestData(contentsType!!, bid!!, title!!, totalSize!!)
                    downloadChapter
                }
                else -> {
                    null
                }
            }
            setFragment(fragment, editType, title)
        }
    }

    private fun setFragment(fragment: Fragment?, editType: String?, title: String?) {
        // Nothing is committed when setIntentData found no matching type.
        fragment ?: return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_parent_view, fragment)
        fragmentTransaction.setReorderingAllowed(true)
        if(fragment is FragmentSubSearch) {
            setSubStorageTitle(getString(R.string.title_storage_search))
        } else if (fragment is FragmentSubEdit) {
            // This generic title is overwritten just below when editing downloaded chapters.
            setSubStorageTitle(getString(R.string.title_edit))
            if(editType == TYPE_DOWNLOAD_CHAPTER) {
                setSubStorageTitle(title!!)
                // In download-chapter edit mode the back arrow is hidden, and the close icon
                // becomes the only toolbar way out.
                btnBack.visibility = View.GONE
                viewBinding.toolbarSub.layoutRight.visibility = View.VISIBLE
                viewBinding.toolbarSub.ivClose.visibility = View.VISIBLE
                viewBinding.toolbarSub.ivClose.setOnClickListener { finish() }
            }
        } else if(fragment is FragmentDownloadChapter) {
            setSubStorageTitle(title!!)
            // The right-hand close icon is repurposed here as a link to the content home.
            downloadChapterListInitView()
        }
        // The title and toolbar are already set by this point, so they are in place before the
        // fragment's view appears.
        fragmentTransaction.commit()
    }

    private fun setSubStorageTitle(title: String) {
        txtTitle.text = title
    }

    /**
     * Maps list names to the edit fragment's codes, for example "bookmark" to 1 and
     * "download_chapter" to 4. Any other string gives -1.
     */
    private fun getEditType(type: String) : Int {
        when (type) {
            "recent" -> {
                return 0
            }

            "bookmark" -> {
                return 1
            }

            "purchase" -> {
                return 2
            }

            "download" -> {
                return 3
            }

            TYPE_DOWNLOAD_CHAPTER -> {
                return 4
            }
        }
        return -1
    }

    /**
     * Only "recent" (0) and "download" (1) are recognised. Other values give -1, which is passed
     * to the search fragment unchanged.
     */
    private fun getSearchType(type: String) : Int {
        if(type == "recent") {
            return 0
        } else if (type == "download") {
            return 1
        }
        return -1
    }
}
