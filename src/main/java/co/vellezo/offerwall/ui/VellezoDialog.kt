/*
 * Builder collects the message, button text, listener and cancelable flag, and create() applies
 * them all to a new dialog in one step. create() needs the Builder to hold a non-null context.
 */
package co.vellezo.offerwall.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The offerwall's message dialog: a message and one button, which closes the dialog unless a
 * listener is given.
 */
class VellezoDialog(context: Context) : AlertDialog(context) {

    class Builder(private val context: Context?) {
        private var message: String? = null
        private var submitText: String? = null
        private var submitListener: ((DialogInterface, Int) -> Unit)? = null
        private var cancelable = true

        fun setMessage(message: String?) = apply { this.message = message }

        fun setSubmitButton(text: String?, listener: ((DialogInterface, Int) -> Unit)?) = apply {
            submitText = text
            submitListener = listener
        }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun create(): VellezoDialog = VellezoDialog(context!!).also { dialog ->
            dialog.setMessage(message)
            // Without a text the button shows "확인". With a listener, the listener runs in place of
            // the explicit dismiss; without one, the click dismisses the dialog.
            dialog.setButton(BUTTON_POSITIVE, submitText ?: "확인") { d, which ->
                submitListener?.invoke(d, which) ?: d.dismiss()
            }
            dialog.setCancelable(cancelable)
        }
    }
}
