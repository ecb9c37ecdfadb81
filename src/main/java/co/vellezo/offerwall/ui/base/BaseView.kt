/*
 * Lets a presenter attach itself to its view by setting presenter.
 */
package co.vellezo.offerwall.ui.base

interface BaseView<T> {
    var presenter: T
}
