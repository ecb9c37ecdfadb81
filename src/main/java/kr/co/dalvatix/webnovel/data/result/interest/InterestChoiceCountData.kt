package kr.co.dalvatix.webnovel.data.result.interest

/**
 * One count per genre; every field is required, non-null and mutable.
 */
data class InterestChoiceCountData (
    var romance:Int, //로맨스
    var romancefantasy:Int, //로맨스판타지
    var bl:Int, //BL
    var fantasy:Int, //판타지
)
