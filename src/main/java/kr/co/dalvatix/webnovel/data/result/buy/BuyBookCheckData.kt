/*
 * Groups purchase details and discount details into one result object.
 */
package kr.co.dalvatix.webnovel.data.result.buy

/**
 * Both fields are non-null without defaults, so callers must supply each.
 */
data class BuyBookCheckData(
    var buy_info : BuyInfoData,               //소장구매정보
    var discount_info : DiscountInfoData,    //할인관련정보
)
