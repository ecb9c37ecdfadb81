/*
 * Presenter hooks: subscribe when the screen resumes and unsubscribe when it pauses, as
 * DefaultOfwListFragment calls them.
 */
package co.vellezo.offerwall.ui.base

interface BasePresenter {
    fun subscribe()
    fun unsubscribe()
}
