/*
 * Returns the activity's ViewModelStore on every call, so ViewModels live in that activity's
 * store.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ContentsHomeActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
