package kr.co.dalvatix.webnovel.data.result.storage

/**
 * 다운로드 - 추천작품 (결과)
 */
data class DownloadRecommentData (

    // data : 추천작품
    var recomment: StorageRecommentData?

)
