/*
 * Declares an empty class with no properties, methods or state.
 */
package kr.co.dalvatix.webnovel.ui.search.keyword

class SearchKeywordModel
