/*
 * Shows a content viewer's extra sections (info, related works, other works and recommendations)
 * as a vertical list. setExtraData must run before the view is created: it stores the content type
 * and id and turns the section data into a list of typed entries. onCreateView then hands that
 * list to a ViewerExtraDataAdapter, and only when the list exists, so data supplied later never
 * reaches the screen. The binding exists only between onCreateView and onDestroyView.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.etc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerExtraContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerExtraContentsItemData
import kr.co.dalvatix.webnovel.databinding.FragmentViewerEtcContentsBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentViewerEtcContents : Fragment() {
    // [s] variable
    private var _binding: FragmentViewerEtcContentsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val viewBinding get() = _binding!!

    private val tag = javaClass.simpleName
    private lateinit var recyclerView: RecyclerView

    private var cid : Int = 0 // 콘텐츠 아이디
    private var contentsType = "novel"

    /**
     * Stays null until setExtraData runs; onCreateView attaches an adapter only when this is
     * non-null.
     */
    private var viewerExtraContentsListData : ArrayList<ViewerExtraContentsItemData>? = null
    // [e] variable

    // [s] "기타 콘텐츠" 컨텐츠 setting
    fun setExtraData(contentsType : String, cid : Int, data: ViewerExtraContentsData) {
        this.contentsType = contentsType
        this.cid = cid
        viewerExtraContentsListData = getViewerExtraInfoData(data)
    }

    /**
     * Adds entries in a fixed order: extra_info, related_work, other_work, recommend_work. The
     * info entry is added whenever it is non-null, and the three lists only when they have at
     * least one item. For example, info present, related empty, other null and two recommendations
     * gives two entries: extra_info, then recommend_work.
     */
    private fun getViewerExtraInfoData(data : ViewerExtraContentsData): ArrayList<ViewerExtraContentsItemData> {

        val viewerExtraInfoList = ArrayList<ViewerExtraContentsItemData>()
        // 작품정보
        data.extraInfoData?.also {
            viewerExtraInfoList.add(ViewerExtraContentsItemData("extra_info", it))
        }

        // 관련 콘텐츠
        data.related_info?.takeIf { it.size > 0 }?.also {
            viewerExtraInfoList.add(ViewerExtraContentsItemData("related_work", data.related_info))
        }

        // 다른 작품
        data.other_work?.takeIf { it.size > 0 }?.also {
            viewerExtraInfoList.add(ViewerExtraContentsItemData("other_work", data.other_work))
        }

        // 추천 콘텐츠
        data.recommend_info?.takeIf { it.size > 0 }?.also {
            viewerExtraInfoList.add(ViewerExtraContentsItemData("recommend_work", data.recommend_info))
        }

        BPLogManager.e(tag, "viewer extra list data : $viewerExtraInfoList")
        return viewerExtraInfoList
    }
    // [e] "기타 콘텐츠" 컨텐츠 setting

    // [s] fragment lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentViewerEtcContentsBinding.inflate(layoutInflater, container,false)
        recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The 32 dp value is converted to pixels for the current screen density before it is
        // passed to the decoration.
        recyclerView.addItemDecoration(RecyclerViewDecoration(0, BPViewUtil.getDpToPx(requireContext(),32), 3))
        recyclerView.setHasFixedSize(true)
        // No adapter is set when setExtraData was not called first, so the list stays empty.
        viewerExtraContentsListData?.also { data ->
            val adapter = ViewerExtraDataAdapter()
            adapter.setExtraListData(contentsType, cid, data)
            recyclerView.adapter = adapter
        }
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        viewBinding.root.rootView.requestLayout()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }
    // [e] fragment lifecycle


    companion object {
        /**
         * Returns a fragment with no arguments, so its data must come from a later setExtraData
         * call.
         */
        fun newInstance() : FragmentViewerEtcContents{
            return FragmentViewerEtcContents()
        }
    }
}
