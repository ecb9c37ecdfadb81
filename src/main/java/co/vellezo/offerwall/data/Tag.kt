/*
 * Tags are equal and hash by id alone, ignoring name and slug.
 */
package co.vellezo.offerwall.data

class Tag(var name: String, var slug: String, var id: Int) {

    override fun equals(other: Any?): Boolean {
        return (other != null && other is Tag && id == other.id)
    }

    override fun hashCode(): Int {
        return id
    }
}
