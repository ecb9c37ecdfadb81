/*
 * A single list layout choice, Feed; the enum has no other constant.
 */
package co.vellezo.offerwall

enum class ListType {
    Feed
}
