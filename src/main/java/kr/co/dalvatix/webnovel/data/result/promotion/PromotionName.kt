/*
 * Names promotion kinds as compile-time string constants.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

object PromotionName {
    const val PLUS_ONE = "plusone"
    const val MIDNIGHT = "midnight"
    const val REVIEW = "review"
    const val BIND = "bind"
    const val HOT_DEAL = "hotdeal"
    const val GIFT = "gift"
    const val EPUB_DEAL = "epubdeal"
    /**
     * Unlike the other keys, this one matches no PromotionData property name.
     */
    const val CHAPTER_FREE = "chapterfree"
}
