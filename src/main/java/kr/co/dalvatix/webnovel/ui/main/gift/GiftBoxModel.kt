/*
 * Declares GiftBoxModel, an empty class with no fields or methods.
 */
package kr.co.dalvatix.webnovel.ui.main.gift

class GiftBoxModel
