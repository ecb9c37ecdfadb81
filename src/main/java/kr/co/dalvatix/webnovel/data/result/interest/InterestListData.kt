/*
 * Groups interest items with a genre count record and a list of integer indexes.
 */
package kr.co.dalvatix.webnovel.data.result.interest

data class InterestListData (
    var data : ArrayList<InterestItemData>,
    var choice_count: InterestChoiceCountData,
    var choice_idx: ArrayList<Int>
)
