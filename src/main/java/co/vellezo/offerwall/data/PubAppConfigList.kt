/*
 * Groups config entries with the lastUpdatedAt string that comes with them.
 */
package co.vellezo.offerwall.data

data class PubAppConfigList(
    val configs: List<PubAppConfig>,
    val lastUpdatedAt: String
)
