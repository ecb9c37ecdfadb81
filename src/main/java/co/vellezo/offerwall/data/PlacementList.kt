/*
 * Wraps a list of placements so they travel as one object.
 */
package co.vellezo.offerwall.data

data class PlacementList(
    val placements: List<Placement>
)
