/*
 * Bundles a type, a title, an onboarding flag and a book list, with every field nullable and
 * mutable.
 */
package kr.co.dalvatix.webnovel.data.result.storage

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class StorageRecommentData (
        var type:String?,
        var title:String?,
        var onbording_status:Boolean?,     // 온보딩 여부
        var data:ArrayList<BookItemData>? // 작품 리스트
)
