/*
 * Two styles a button can take: an icon or a text label.
 */
package co.vellezo.offerwall

enum class ButtonType {
    Icon,
    Text
}
