package co.vellezo.offerwall.data

/**
 * Sent by the ad server; nothing in the SDK reads its fields.
 */
class Policy
