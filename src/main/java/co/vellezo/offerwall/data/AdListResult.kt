package co.vellezo.offerwall.data

/**
 * The offerwall list: every ad the user may see and the tabs they are grouped in.
 */
class AdListResult(val ads: List<Ad>, val tabs: List<Tab>)
