package kr.co.dalvatix.webnovel.manager.module

/**
 * Declares no members, so it holds no billing state.
 */
class InAppBillingModule
