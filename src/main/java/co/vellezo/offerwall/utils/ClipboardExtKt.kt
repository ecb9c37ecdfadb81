/*
 * Copies plain text under the given label to the system clipboard, then calls the optional
 * callback on the same thread.
 */
package co.vellezo.offerwall.utils

import android.content.ClipboardManager
import android.content.Context

fun Context.copyText(label: String, text: String, onCopyTextFinish: (() -> Unit)? = null) {
    val cm = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = android.content.ClipData.newPlainText(label, text)
    cm.setPrimaryClip(clipData)
    onCopyTextFinish?.invoke()
}
