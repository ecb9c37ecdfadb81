/*
 * Holds the content type and context used to build GenreHomeRepository instances for the genre
 * home screen.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.home

import android.content.Context

class GenreHomeModel {

    companion object GenreHomeType {
        const val TYPE_NOVEL_HOME = 0
        const val TYPE_TOON_HOME = 1
    }

    private var contentsType : Int = TYPE_NOVEL_HOME
    private lateinit var context: Context

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * setContext must be called first; otherwise reading the lateinit context here throws.
     */
    fun getGenreHomeRepository(type: Int): GenreHomeRepository {
        return GenreHomeRepository(type, context)
    }

    fun setContentsType(type: Int) {
        this.contentsType = type
    }
}
