/*
 * Storage screen that shows one of four child screens under a row of custom tabs: recent,
 * favorite, purchase and download. The tab titles come from the view model, and selecting a tab
 * swaps the matching fragment into the activity's container through setFragment. Whenever the
 * download screen is shown or refreshed, the device-registration status is requested. The observer
 * then either prompts for device registration, opens the pocket sync screen, or refreshes the
 * download list. setMoveTabIndex must be called before the view is created to choose the starting
 * tab, while moveTabIndex needs the view to exist.
 */
package kr.co.dalvatix.webnovel.ui.main.storage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentStorageBinding
import kr.co.dalvatix.webnovel.manager.download.MyPocketSyncManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.tab.TabItemView
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.storage.core.StorageModel
import kr.co.dalvatix.webnovel.ui.main.storage.core.StorageViewModel
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.FragmentDownload
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.FragmentFavorite
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.purchase.FragmentPurchase
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.recent.FragmentRecent
import kr.co.dalvatix.webnovel.ui.main.sub.SyncMyPocketActivity
import kr.co.dalvatix.webnovel.util.BPViewUtil

class StorageFragment: Fragment() {
    private val tag: String = javaClass.simpleName
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window, _binding is null and
     * this throws.
     */
    private val viewBinding get() = _binding!!
    private var _binding: FragmentStorageBinding? = null
    private lateinit var parentTabLayout: LinearLayoutCompat
    private lateinit var tabLayout: TabLayout
    private var tabTitles:ArrayList<String> = ArrayList()
    private var fragmentList:ArrayList<Fragment> = ArrayList()
    private lateinit var model: StorageModel
    private lateinit var viewModel: StorageViewModel

    /**
     * Tab index to open. It is read once in onCreateView and overwritten by moveTabIndex.
     */
    private var childFragmentType = 0

    fun setMoveTabIndex(tabIndex: Int) {
        childFragmentType = tabIndex
    }

    private var currentPosition = 0
    
    fun moveTabIndex(tabIndex: Int) {
        childFragmentType = tabIndex
        // tabLayout is lateinit, so calling this before onCreateView throws. An index with no tab
        // also throws on the non-null assertion.
        tabLayout.getTabAt(childFragmentType)!!.select()
        (tabLayout.getTabAt(childFragmentType)!!.customView as TabItemView).setSelected()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        _binding = FragmentStorageBinding.inflate(inflater, container, false)
        model = StorageModel(requireContext())

        // Scoped to the fragment, so the view model outlives view recreation, but the model is
        // replaced on every onCreateView.
        viewModel = ViewModelProvider(this)[StorageViewModel::class.java]

        viewModel.setModel(model)

        parentTabLayout = viewBinding.parentTabLayout
        val lp = parentTabLayout.layoutParams as LinearLayoutCompat.LayoutParams
        // Edits the existing layout params in place, pushing the tab row down by the full-screen
        // top margin.
        lp.topMargin = BPViewUtil.getFullSizeScreenTopMargin(requireContext())

        tabLayout = viewBinding.tabLayout
        tabTitles = viewModel.getStorageTabTitles()

        // Cleared and rebuilt on every view creation, so each recreated view gets fresh child
        // fragment instances. The order must match tabTitles, because tab position is used as the
        // list index.
        fragmentList.clear()
        fragmentList.add(FragmentRecent())
        fragmentList.add(FragmentFavorite())
        fragmentList.add(FragmentPurchase())
        fragmentList.add(FragmentDownload())
        for (title in tabTitles) {
            val customView = TabItemView(requireContext())
            customView.setTabTitle(title)
            val tab = tabLayout.newTab().setCustomView(customView)
            tabLayout.addTab(tab)
        }

        // Added after the tabs, so the automatic selection of the first tab during addTab fires no
        // callback here.
        tabLayout.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab!!.customView as TabItemView).setSelected()
                currentPosition = tab.position
                // currentPosition doubles as the index into fragmentList. A fifth title would
                // throw IndexOutOfBounds.
                if(fragmentList.size > 0) setFragment(fragmentList[currentPosition])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab!!.customView as TabItemView).setUnSelected()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        try {
            // With childFragmentType 0, tab 0 is already selected, so select() only triggers
            // onTabReselected and the fragment must be set explicitly. With 2, select() fires
            // onTabSelected, which sets it. An index with no tab falls back to the first fragment,
            // and exceptions are swallowed.
            if (tabLayout.getTabAt(childFragmentType) !=null){
                currentPosition = childFragmentType
                val wasSelected = tabLayout.getTabAt(childFragmentType)!!.isSelected
                tabLayout.getTabAt(childFragmentType)!!.select()
                (tabLayout.getTabAt(childFragmentType)!!.customView as TabItemView).setSelected()
                if(wasSelected && fragmentList.size > 0) setFragment(fragmentList[childFragmentType])
            }else setFragment(fragmentList[0])

        } catch (e: Exception) {
        }

        /**
         * 기기 연결 상태 값 변화 감지
         */
        viewModel.regDeviceStatus.observe(this.viewLifecycleOwner){
                // 기기 등록 상태가 아닐 시 모달 띄우기
            if(!it){
                BPBottomModalDialog.BPBottomModalDialogBuilder(requireContext())
                    .setImage(null)
                    .setTitle(getString(R.string.modal_title_device_reg_guide))
                    .setContents(getString(R.string.modal_contents_device_reg))
                    .setBtnDoneCaption(getString(R.string.modal_button_caption_device_reg_deon))
                    .setBtnCloseCaption(getString(R.string.title_btn_cancel))
                    .setBottomModalDialogListener(object : BPBottomModalDialogListener{
                        override fun onClickDoneButton() {
                            ViewLinkManager.moveDeviceManagerActivity(requireContext())
                        }

                        override fun onClickCancelButton() {

                        }

                        override fun onClickCloseButton() {

                        }

                    })
                    .create().show()
            }else{
                // Registered device but unsynced pocket: the sync screen opens instead of
                // refreshing.
                val mPocketSyncManager = MyPocketSyncManager(requireContext())
                if(!mPocketSyncManager.isSyncMyPocket()){
                    val intent = Intent(requireContext(),SyncMyPocketActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                }else{
                    try {
                        // 실제 다운로드 프래그먼트 아닐시 예외 처리
                        val fragment = fragmentList[currentPosition]
                        if(fragment is FragmentDownload) fragment.onRefresh()
                    }catch (e:Exception){

                    }
                }
            }
        }
        return viewBinding.root
    }

    override fun onResume() {
        (requireActivity() as MainActivity).setMainActivityToolbar(
            false,
            getString(R.string.title_storage)
        )
        // Re-requests the device status on each resume, but only while the download tab is
        // current.
        onRefresh()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun onRefresh(){
        if(fragmentList.size >0){
            val fragment = fragmentList[currentPosition]
            when(fragment){
                is FragmentDownload->{
                    viewModel.getRegDeviceStatusData()
                }
            }
        }
    }

    fun setFragment(fragment: Fragment){
        // Uses the activity's fragment manager, so this replaces whatever occupies that container,
        // not a child of this fragment.
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_parent_view,fragment)
        ft.setReorderingAllowed(true)
        if(fragment is FragmentDownload){
            // The status request goes out before the commit. Its observer then drives the
            // registration prompt, the sync screen or a download refresh.
            viewModel.getRegDeviceStatusData()
        }
        // Does not throw after the state is saved, but such a transaction can be lost on restore.
        ft.commitAllowingStateLoss()
    }
}
