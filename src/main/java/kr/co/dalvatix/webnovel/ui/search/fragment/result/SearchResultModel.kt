/*
 * Declares an empty class with no members, state or behaviour.
 */
package kr.co.dalvatix.webnovel.ui.search.fragment.result

class SearchResultModel
