/*
 * Receives the outcome of SaveBookDataManager.saveBookData: success after the book step, or
 * failure on any exception.
 */
package kr.co.dalvatix.webnovel.manager.task

interface SaveBookDataManagerListener {
    fun onSuccess()
    fun onFailed()
}
