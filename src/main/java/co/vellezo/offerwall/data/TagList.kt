/*
 * Groups tags with the lastUpdatedAt string that comes with them.
 */
package co.vellezo.offerwall.data

data class TagList(
    val tags: List<Tag>,
    val lastUpdatedAt: String
)
