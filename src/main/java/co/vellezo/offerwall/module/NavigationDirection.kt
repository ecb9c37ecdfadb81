/*
 * Navigation direction values keyed by string; fromValue matches case-sensitively and maps
 * anything unmatched to UNKNOWN.
 */
package co.vellezo.offerwall.module

enum class NavigationDirection(val value: String) {

    UNKNOWN("unknown"),
    VERTICAL("VERTICAL"),
    HORIZONTAL("HORIZONTAL");

    companion object {
        fun fromValue(value: String) =
            values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
