/*
 * One entry of BuyBookData's buy_item list: cid, price, title and message.
 */
package kr.co.dalvatix.webnovel.data.result.buy

data class BuyItemData(
    var cid: Int,
    var price: Int,
    var title: String,
    var msg: String

)
