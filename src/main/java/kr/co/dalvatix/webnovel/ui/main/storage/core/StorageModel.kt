/*
 * Holds a Context and hands out a new StorageRepository on each call, so each repository runs its
 * own network check.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.core

import android.content.Context

class StorageModel (context: Context){
    val context = context
    private val tag = this.javaClass.simpleName

    fun getStorageRepository(): StorageRepository {
        return StorageRepository(context)
    }
}
