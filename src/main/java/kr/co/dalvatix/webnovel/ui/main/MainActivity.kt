/*
 * Hosts the app's main screen: a top toolbar and a five-tab bottom bar that swaps one fragment at
 * a time into the container view. Tab selection drives setFragment, while currentPageIndex and
 * pageType record which tab is shown and which sub tab the next fragment should open on. Launch
 * and new intents go through getIntentData, which picks a tab from the "type" extra or opens a
 * notification link. Screens opened through mainActivityLauncher rebuild the current page when
 * they return OK, and billing setup runs again on every resume and every new intent.
 */
package kr.co.dalvatix.webnovel.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqPushClickData
import kr.co.dalvatix.webnovel.databinding.ActivityMainBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.manager.module.BillingModule
import kr.co.dalvatix.webnovel.manager.module.BillingModuleCallBack
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.service.fcm.FCMRepository
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.iicon.BottomLabelIconView
import kr.co.dalvatix.webnovel.ui.component.toolbar.MainToolbarMenuItemClickListener
import kr.co.dalvatix.webnovel.ui.component.toolbar.ToolbarMainView
import kr.co.dalvatix.webnovel.ui.main.contents.novel.NovelFragment
import kr.co.dalvatix.webnovel.ui.main.contents.toon.ToonFragment
import kr.co.dalvatix.webnovel.ui.main.gift.GiftBoxFragment
import kr.co.dalvatix.webnovel.ui.main.home.HomeFragment
import kr.co.dalvatix.webnovel.ui.main.storage.StorageFragment
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.setFullSizeScreen
import kr.co.dalvatix.webnovel.util.setStatusBarChangeTheme
import kr.co.dalvatix.webnovel.util.statusBarHeight
import kr.co.dalvatix.webnovel.util.ViewBottomPaddingClass

@SuppressLint("NonConstantResourceId")
class MainActivity : AppCompatActivity() {

    /**
     * Log tag passed to every BPLogManager call in this activity.
     */
    private val tag = javaClass.simpleName

    /**
     * Backing field for viewBinding; reading viewBinding while this is null throws, so it is read
     * only after onCreate inflates it.
     */
    private var _binding : ActivityMainBinding? = null
    private val viewBinding get() = _binding!!
    /**
     * Last "type" extra read by getIntentData; a missing extra becomes the text "null" and falls
     * through to the home tab.
     */
    private var contentType = ""

    /**
     * Position of the tab whose fragment is shown; the result launcher reuses it to rebuild the
     * same page.
     */
    private var currentPageIndex = 0

    // sub tab index handed to the next fragment that is shown
    private var pageType = 0


    /************************* In App Parameter ***************************/
    private var billingModule : BillingModule? = null


    /**
     * Nullable until initView assigns it; the toolbar helpers below finish the activity if it is
     * still null.
     */
    private var toolbarMain : ToolbarMainView ?= null
    private var bottomTabLayout : TabLayout?= null

    /**
     * Tab icons in tab order; each index must match menuTitles and the pageIndex cases in
     * setFragment.
     */
    private val iconResources = intArrayOf(
        R.drawable.selector_ic_home,
        R.drawable.selector_ic_novel,
        R.drawable.selector_ic_webtoon,
        R.drawable.selector_ic_gift,
        R.drawable.selector_ic_storage
    )

    private val menuTitles = intArrayOf(
        R.string.title_home,
        R.string.title_novel,
        R.string.title_webtoon,
        R.string.title_gift,
        R.string.title_storage
    )


    /**
     * Launcher whose OK result reloads the current fragment
     */

    lateinit var mainActivityLauncher: ActivityResultLauncher<Intent>


    /**
     * Reads intent data here only if no binding exists yet, then always sets up billing again, so
     * each return to the foreground registers a fresh billing callback.
     */
    override fun onResume() {
        super.onResume()
        if (_binding == null) {
            _binding = ActivityMainBinding.inflate(layoutInflater)
            if (intent != null) {
                getIntentData(intent)
            }
        }
        initInApp()
    }

    /**
     * Handles an intent delivered to the running instance: its extras are routed to a tab and
     * billing is set up again; a null intent does nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            getIntentData(intent)
            initInApp()
        }
    }

    /**
     * The splash screen is installed before super.onCreate, and the result launcher is registered
     * here because registration must happen before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        setFullSizeScreen()
        super.onCreate(savedInstanceState)
        mainActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // An OK result rebuilds the current page with the pending pageType, e.g. returning
            // from login while on tab 2 creates a new ToonFragment.
            if (it.resultCode == RESULT_OK) {
                setFragment(currentPageIndex, pageType)
            }
        }
        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
    }

    /**
     * Builds the toolbar and the bottom tabs, shows home, and only then routes the launch intent,
     * because getIntentData selects tabs through bottomTabLayout and the selection listener.
     */
    private fun initView() {
        // TODO :: Tablet test code..
        BPLogManager.e(tag, "initView")
        BPLogManager.e(tag, "this is device tablet? : ${BPUtil.isTablet(this)}")

        toolbarMain     = viewBinding.toolbarMain
        toolbarMain?.let {
            it.setToolbarPaddingTop(statusBarHeight())
            it.setMenuItemClickListener(object : MainToolbarMenuItemClickListener {
                override fun onClickCouponItem() {
                    // An empty auth token counts as logged out, so a login prompt is shown instead
                    // of the charge page.
                    if (BPAccountUtil.getAuthToken(this@MainActivity).isEmpty()) {
                        BPBottomModalDialog.BPBottomModalDialogBuilder(this@MainActivity)
                            .setImage(null)
                            .setContents(getString(R.string.guide_need_for_service_login))
                            .setBtnDoneCaption(getString(R.string.title_btn_login))
                            .setBtnCloseCaption(getString(R.string.title_btn_cancel))
                            .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                override fun onClickDoneButton() {
                                    // Login returns through mainActivityLauncher, so an OK result
                                    // reloads the current page.
                                    ViewLinkManager.moveLoginMyPageForResult(this@MainActivity, true, mainActivityLauncher)
                                }

                                override fun onClickCancelButton() {
                                    // 닫힘
                                }

                                override fun onClickCloseButton() {
                                    // 닫힘
                                }
                            }).create().show()
                    } else {
                        // 쿠폰/충전 화면 이동
                        ViewLinkManager.moveWebViewActivity(this@MainActivity, "/order_android/android", getString(R.string.title_charge_coupon),mainActivityLauncher)
                    }
                }

                override fun onClickSearchItem() {
                    ViewLinkManager.moveWebViewActivity(this@MainActivity, APIConstants.BP_WEB_VIEW_SEARCH, getString(R.string.text_search), mainActivityLauncher)
                }

                override fun onClickMyPageItem() {
                    ViewLinkManager.moveMyPageActivity(this@MainActivity, mainActivityLauncher)
                }
            })
        }

        ViewBottomPaddingClass().bottomPadding(viewBinding.root)
        bottomTabLayout = viewBinding.bottomTabLayout
        bottomTabLayout?.let { tabLayout ->
            menuTitles.indices.forEach {
                val mainMenuItem = BottomLabelIconView(this)
                mainMenuItem.setImageIcon(iconResources[it])
                mainMenuItem.setLabel(menuTitles[it])
                val tabItem = tabLayout.newTab().setCustomView(mainMenuItem)
                tabLayout.addTab(tabItem)
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                // Builds the selected tab's fragment with the pending pageType, records the
                // position, then resets pageType to 0 so a sub tab request applies only once.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The cast always holds because every tab gets a BottomLabelIconView in the
                    // loop above.
                    val customView = tab!!.customView as BottomLabelIconView
                    customView.setSelected(true)
                    setFragment(tab.position, pageType)
                    currentPageIndex = tab.position
                    pageType = 0
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val customView = tab!!.customView as BottomLabelIconView
                    customView.setSelected(false)
                }

                // selectTab on the tab already shown lands here; e.g. a "novel" intent with move 3
                // while the novel tab is open rebuilds NovelFragment on sub tab 3, while a
                // negative move leaves the page as it is.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    if (pageType > -1) {
                        setFragment(tab!!.position, pageType)
                        pageType = 0
                    }
                }
            })
        }
        // Home is shown directly because adding the first tab selects it before the listener is
        // attached, so no selection event fires for it.
        setFragment(0, 0)
        intent?.let {
            getIntentData(it)
        }
    }

    /**
     * Stores the "move" extra, then selects a tab by "type": novel 1, toon 2, gift 3, storage 4,
     * anything else 0; the tab listener then builds the fragment. These indices must match the
     * order of menuTitles.
     */
    private fun getIntentData(intent: Intent?) {
        intent?.let {
            contentType = (it.getStringExtra("type") as String?).toString()
            // Set before a tab is selected because the tab listeners read pageType when they build
            // the fragment.
            pageType = it.getIntExtra("move", 0)

            bottomTabLayout?.let { tabLayout ->
                when (contentType) {
                    "novel" -> {
                        tabLayout.selectTab(tabLayout.getTabAt(1))
                    }

                    "toon" -> {
                        tabLayout.selectTab(tabLayout.getTabAt(2))
                    }

                    "storage" -> {
                        tabLayout.selectTab(tabLayout.getTabAt(4))
                    }

                    "gift" -> {
                        tabLayout.selectTab(tabLayout.getTabAt(3))
                    }

                    "notification" -> {
                        // A stored push id above 0 is reported once as a click and then reset to
                        // "0"; e.g. a stored "57" posts ReqPushClickData(57) and writes "0", so a
                        // later intent does not report it again.
                        val nGid = BPSPreferences.getInstance(this).getString("pref_notification_fcm_gid", "0")
                        val notificationGid = if (nGid.isNotEmpty()) nGid.toInt() else 0
                        if (notificationGid > 0) {
                            FCMRepository(this).postPushClick(ReqPushClickData(notificationGid))
                            BPSPreferences.getInstance(this).setString("pref_notification_fcm_gid", "0")
                        }

                        // A missing link extra becomes the text "null" before it is handed to
                        // WebLinkManager.
                        val link = (it.getStringExtra("link") as String?).toString()
                        WebLinkManager.loadNewLink(null, this, link, "")
                    }

                    "finish" -> {
                        finish()
                    }

                    else -> {
                        tabLayout.selectTab(tabLayout.getTabAt(0))
                    }
                }
            }
        }
    }

    /**
     * Creates a new fragment on every call and replaces the container's content; only the novel,
     * toon and storage pages receive the sub tab index. An index outside 0 to 4 gives null, and
     * the empty transaction is still committed.
     */
    fun setFragment(pageIndex: Int, pageType: Int) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        val fragment: Fragment? = when (pageIndex) {
            0 -> HomeFragment() // 첫 번째 탭에 대한 Fragment
            1 -> NovelFragment().apply {
                // 두 번째 탭에 대한 Fragment
                setMoveTabIndex(pageType)
            }
            2 -> ToonFragment().apply {
                // 세 번째 탭에 대한 Fragment
                setMoveTabIndex(pageType)
            }
            3 -> GiftBoxFragment() // 네 번째 탭에 대한 Fragment
            4 -> StorageFragment().apply {
                // 다섯 번째 탭에 대한 Fragment
                setMoveTabIndex(pageType)
            }
            else -> null
        }

        fragment?.let {
            transaction.replace(R.id.container, it)
            transaction.setReorderingAllowed(true)
        }
        // Allows the commit after state is saved, such as from a result callback, at the cost of
        // losing the change if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Sets the page title and style: home gets a transparent toolbar with reversed colors and dark
     * status bar icons; other pages use color_bg_01, and in light theme also normal toolbar colors
     * and dark-on-light status bar icons. Without a toolbar the activity finishes.
     */
    fun setMainActivityToolbar(isHomeFragment: Boolean, title: String) {
        toolbarMain?.let {
            it.setToolbarMainTitle(title)
            it.setReverseToolbarColor(true)
            if (isHomeFragment) {
                setStatusBarChangeTheme(appearanceLightStatusBars = false, navigationBarChange = true)
                it.setBackgroundColor(getColor(android.R.color.transparent))
            } else {
                if (BPViewUtil.isLightThemeMode(this@MainActivity)) {
                    it.setReverseToolbarColor(false)
                    setStatusBarChangeTheme(appearanceLightStatusBars = true, navigationBarChange = false)
                } else {
                    setStatusBarChangeTheme(appearanceLightStatusBars = false, navigationBarChange = false)
                }
                it.setBackgroundColor(getColor(R.color.color_bg_01))
            }
        } ?: run {
            finish()
        }
    }

    /**
     * Switches the home toolbar between the opaque page style when isChange is true and the
     * transparent style, using the same settings as setMainActivityToolbar but keeping the title.
     */
    fun setHomeToolbarColorChange(isChange: Boolean) {
        toolbarMain?.let {
            if (isChange) {
                if (BPViewUtil.isLightThemeMode(this@MainActivity)) {
                    it.setReverseToolbarColor(false)
                    setStatusBarChangeTheme(appearanceLightStatusBars = true, navigationBarChange = false)
                } else {
                    setStatusBarChangeTheme(appearanceLightStatusBars = false, navigationBarChange = false)
                }
                it.setBackgroundColor(getColor(R.color.color_bg_01))
            } else {
                it.setReverseToolbarColor(true)
                setStatusBarChangeTheme(appearanceLightStatusBars = false, navigationBarChange = true)
                it.setBackgroundColor(getColor(android.R.color.transparent))
            }
        } ?: run {
            finish()
        }
    }


    /**
     * Binds the shared BillingModule to this activity and a callback, then starts the store
     * connection. A result of 1 leads to a product check; a found purchase is consumed, while no
     * purchase ends the connection.
     */
    private fun initInApp() {
        try {
            billingModule = BillingModule.getInstance().whereToUse(this).setBillingModuleCallback(object : BillingModuleCallBack {
                override fun onStoreConnection(result: Int) {
                    if (result == 1) {
                        BPLogManager.i(tag, "store connected success!!")
                        billingModule?.checkProductCode()
                    } else {
                        BPLogManager.e(tag, "is not store connected!!")
                    }
                }

                override fun onCheckProduct(result: Int, productDetailsList: MutableList<ProductDetails>) {

                }

                override fun onCheckBuy(result: Int, mPurchase: Purchase?) {
                    mPurchase?.let {
                        billingModule?.consumePurchase(it)
                    } ?: run {
                        billingModule?.endConnection()
                    }
                }

                override fun onBuyCompleted(token: String) {
                    billingModule?.endConnection()
                }

                // The purchase is sent to the server first, then the store connection is closed; a
                // null purchase leaves the connection open.
                override fun onBuyCompleteCallBPAPI(purchase: Purchase?) {
                    purchase?.let {
                        billingModule?.sendGooglePAYAPI(this@MainActivity, it)
                        billingModule?.endConnection()
                    }
                }

                override fun onBuyFailed(purchase: Purchase?) {
                }
            })
            billingModule?.run {
                start()
            }
        } catch (e : Exception) {
        }
    }
}
