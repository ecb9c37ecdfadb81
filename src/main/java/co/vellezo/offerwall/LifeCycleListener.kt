/*
 * Host hook; showOfferwall calls offerwallOpen just before starting the list.
 */
package co.vellezo.offerwall

interface LifeCycleListener {
    fun offerwallOpen()
    fun offerwallClosed()
}
