/*
 * A plain holder whose fields all start null until they are filled. TargetAge pairs a from age and
 * a to age.
 */
package co.vellezo.offerwall.data

/**
 * Who an ad is for ("filters"): genders left out, age ranges, minimum OS version, and an
 * expression over installed packages such as "{a.b}*(1-{c.d})".
 */
class FiltersInfo {
    var detargetGenders: List<String>? = null
    var targetAges: Array<TargetAge>? = null
    var targetMinOsVer: String? = null
    var targetPackages: String? = null

    class TargetAge(var from: Int, var to: Int)
}
