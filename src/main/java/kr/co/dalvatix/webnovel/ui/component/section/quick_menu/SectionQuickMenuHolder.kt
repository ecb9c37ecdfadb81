/*
 * Builds a row of quick-menu icons from a JSON section. quickMenuBind parses the object with Gson
 * into SectionQuickMenuData and adds one QuickMenuIconView for each entry. Each icon's click opens
 * that entry's link and title through WebLinkManager. Any exception during the bind hides the
 * whole section.
 */
package kr.co.dalvatix.webnovel.ui.component.section.quick_menu

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.data.result.item.QuickMenuItemData
import kr.co.dalvatix.webnovel.data.result.section.qmenu.SectionQuickMenuData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionQuickMenuBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.iicon.QuickMenuIconView

class SectionQuickMenuHolder(val viewBinding: LayoutSectionQuickMenuBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName

    private val context: Context = viewBinding.root.context;
    private val parentLayout = viewBinding.root;

    fun initView() {
        parentLayout.removeAllViews()
    }

    fun quickMenuBind(jsonObject: JsonObject) {
        try {
            // Clearing first keeps a rebind from stacking a second set of icons onto the row.
            parentLayout.removeAllViews()
            // This undoes a hide left by an earlier failed bind of this holder.
            viewBinding.root.visibility = View.VISIBLE
            val gson = GsonBuilder().create()
            val data =
                gson.fromJson(
                    jsonObject,
                    SectionQuickMenuData::class.java
                ).data

            BPLogManager.e(tag, "quick menu count : " + data.size)

            if (data.size > 0) {
                for (i in data.indices) {
                    val quickMenuItemView = QuickMenuIconView(context)
                    quickMenuItemView.setQuickMenuItem(data[i])
                    quickMenuItemView.setOnClickListener(View.OnClickListener {
                        // The entry is written to JSON and parsed back as QuickMenuItemData, so
                        // link and title are read through that type.
                        val item = gson.fromJson(Gson().toJson(data[i]), QuickMenuItemData::class.java)
                        WebLinkManager.loadNewLink(null, context, item.link, item.title)
                    })

                    parentLayout.addView(quickMenuItemView)
                }
            }

            parentLayout.requestLayout()
        }catch (e : Exception) {
            // A parse error, or a data list that comes back null and fails on size, ends up here
            // and collapses the section.
            BPLogManager.e(tag, "quick menu bind e : " + e.message)
            viewBinding.root.visibility = View.GONE
        }
    }
}
