/*
 * Hosts a promotion screen whose body is chosen from a quick-menu item passed in the launching
 * intent as JSON. initView parses that item, sets the toolbar title, and uses the item's link to
 * pick one of three fragments, which setFragment places in the single container. For links
 * containing "serials", it also turns the toolbar's type button into a toggle. The toggle calls
 * setSerialTypeSet, which relabels the button and tells FragmentSerialToon to hide or show its tab
 * row. Both bindings are set in onCreate and cleared in onDestroy.
 */
package kr.co.dalvatix.webnovel.ui.promotions

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.GsonBuilder
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.QuickMenuItemData
import kr.co.dalvatix.webnovel.databinding.ActivityPromotionsBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.ui.component.tab.ToolbarTabButton
import kr.co.dalvatix.webnovel.ui.promotions.toon.FragmentSerialToon
import kr.co.dalvatix.webnovel.ui.web.webview.FragmentWebView

class PromotionsActivity : AppCompatActivity() {
    private var _binding: ActivityPromotionsBinding? = null
    /**
     * checkNotNull makes any access after viewRelease throw IllegalStateException instead of
     * yielding null.
     */
    private val viewBinding get() = checkNotNull(_binding)

    private var _toolbarBinding: LayoutToolbarSubBinding? = null
    private val toolbarBinding get() = checkNotNull(_toolbarBinding)

    /**
     * Assigned only in the serials branch of initView; its one reader, setSerialTypeSet, is
     * reachable only from the listener set in that branch.
     */
    private lateinit var serialFragment: FragmentSerialToon
    private val TAG = javaClass.simpleName

    data class PromotionData(
        val type : Int,
        val title : String,
        val url : String,
    )

    companion object {
        const val TYPE_PROMOTION = 0
        const val TYPE_WEB_LINK = 1
        const val TYPE_TOON_SERIAL = 2
    }

    private lateinit var btnType : ToolbarTabButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPromotionsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewRelease()
    }

    fun initView(){
        _toolbarBinding = viewBinding.toolbarSub

        with (toolbarBinding){
            btnBack.visibility = View.VISIBLE
            btnHome.visibility = View.VISIBLE
            layoutRight.visibility = View.INVISIBLE
            txtTitle.text = "프로모션"
        }

        val quickMenuItems = getIntentData()
        toolbarBinding.txtTitle.text = quickMenuItems.title

        val activity = this

        when {
            //프로모션 페이지
            !quickMenuItems.link.contains("https") && !quickMenuItems.link.contains("serials") -> {
                setFragment(FragmentPromotion())
            }
            quickMenuItems.link.contains("https") -> {
                setFragment(FragmentWebView.newInstance(quickMenuItems.link))
            }
            quickMenuItems.link.contains("serials") -> {
                setFragment(FragmentSerialToon().also { serialFragment = it })
                with(toolbarBinding){
                    layoutRight.visibility = View.VISIBLE
                    txtBtnCancel.visibility = View.GONE
                    ivClose.visibility = View.GONE
                    // Inside with(toolbarBinding) the right-hand btnType is the toolbar's button,
                    // kept in the activity field for setSerialTypeSet.
                    this@PromotionsActivity.btnType = btnType
                    this@PromotionsActivity.btnType.visibility = View.VISIBLE
                    this@PromotionsActivity.btnType.setTabTitle(getString(R.string.text_complete))
                    // Captured by the click listener, so the toggle state lives with it; the first
                    // tap flips it to true.
                    var isComplete = false

                    this@PromotionsActivity.btnType.setOnClickListener {
                        isComplete = !isComplete
                        setSerialTypeSet(isComplete)
                    }
                }
            }
        }

        toolbarBinding.btnBack.setOnClickListener {
            activity.finish()
        }

        toolbarBinding.btnHome.setOnClickListener {

        }
    }

    /**
     * true shows text_serial on the button and hides the fragment's tab row; false restores
     * text_complete and shows the row.
     */
    private fun setSerialTypeSet(isComplete : Boolean){
        if(isComplete){
            btnType.setTabTitle(getString(R.string.text_serial))
        } else {
            btnType.setTabTitle(getString(R.string.text_complete))
        }
        serialFragment.setContentsType(isComplete)
    }

    /**
     * Replaces whatever fragment is in fragment_parent_view; commit is asynchronous, so the new
     * fragment's view does not exist yet on return.
     */
    fun setFragment(fragment: Fragment){
        val transaction = supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_parent_view, fragment)
            setReorderingAllowed(true)
        }
        transaction.commit()
    }

    private fun getIntentData() : QuickMenuItemData{
        // Reads the "data" string extra and deserializes it with Gson, so the launcher must put a
        // JSON-encoded QuickMenuItemData under that key.
        return GsonBuilder().create().fromJson(this.intent.getStringExtra("data"), QuickMenuItemData::class.java)
    }

    private fun viewRelease() {
        _binding = null
        _toolbarBinding = null
    }
}
