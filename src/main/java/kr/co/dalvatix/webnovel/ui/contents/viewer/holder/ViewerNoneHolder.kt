/*
 * Placeholder holder that wraps a given view and binds nothing.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewerNoneHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
