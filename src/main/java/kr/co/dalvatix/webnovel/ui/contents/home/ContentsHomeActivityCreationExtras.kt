/*
 * Supplies ViewModel creation extras, using the given producer when one exists and otherwise
 * falling back to the activity's default extras.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ContentsHomeActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
