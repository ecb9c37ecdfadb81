package kr.co.dalvatix.webnovel.manager.db

/**
 * Chapter Cnt Class
 * */
data class ChapterCountInfo (

  /**
   * Chapter Cnt info
   * */
  val cnt: Int?,

  /**
   * Chapter Total Size Info
   * */
  val size: Int?
)
