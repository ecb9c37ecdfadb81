/*
 * Three choices, each mapped to a one-letter string through its value property.
 */
package co.vellezo.offerwall

/**
 * The user's gender as the ad filters name it (FiltersInfo.detargetGenders holds these values).
 */
enum class Gender(val value: String) {
    UNKNOWN("U"),
    MALE("M"),
    FEMALE("F")
}
