/*
 * Builds the tab titles and the matching page fragments for the novel and toon contents screens.
 * setContext must be called before any getter, because every getter reads resources or the
 * release-mode flag from the context. BPUtil.getIsStoreReleaseMode picks the store-release title
 * array, and the same flag drops the 29plus GenreFragment page from the fragment lists. Each title
 * array therefore has to line up with its fragment list in order and count. Every getter call
 * creates fresh fragment instances, and nothing is cached.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.core

import android.content.Context

import androidx.fragment.app.Fragment

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.GenreFragment
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.home.GenreHomeFragment
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking.RankingFragment
import kr.co.dalvatix.webnovel.util.BPUtil

class ContentsModel {
    /**
     * lateinit, so reading it before setContext throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    fun setContext(context: Context) {
        this.context = context
    }

    // 소설 기본 탭
    fun getNovelHomeTabTitles(): ArrayList<String> {
        // This checks the same flag as getNovelFragmentList, so the titles and the pages switch
        // together.
        if (BPUtil.getIsStoreReleaseMode(context))
            return context.resources.getStringArray(R.array.genre_novel_tab_menu_store_release).toCollection(ArrayList())
        else
            return context.resources.getStringArray(R.array.genre_novel_tab_menu).toCollection(ArrayList())
    }

    // 소설 기본 탭
    fun getNovelFragmentList(): ArrayList<Fragment> {
        val contentsFragmentList: ArrayList<Fragment> = ArrayList()

        val women = GenreFragment().apply {
            setGenreFragmentInitData("novel","romance", 0)
        }

        val response = GenreFragment().apply {
            setGenreFragmentInitData("novel","romancefantasy",0)
        }

        val men = GenreFragment().apply {
            setGenreFragmentInitData("novel","bl",0)
        }

        val fantasy = GenreFragment().apply {
            setGenreFragmentInitData("novel","fantasy",0)
        }

        val adult = GenreFragment().apply {
            setGenreFragmentInitData("novel","29plus",0)
        }

        val ranking = RankingFragment().apply {
            setRankingFragmentInitData("novel")
        }

        val completed = GenreFragment().apply {
            setGenreFragmentInitData("novel","freedom",0)
        }

        val epub = GenreFragment().apply {
            setGenreFragmentInitData("novel","epub",0)
        }

        // setContentsType(0) marks the novel home; the toon list passes 1 instead.
        val home = GenreHomeFragment().apply {
            setContentsType(0)
        }

        // Page order is home, romance, romancefantasy, bl, fantasy, the optional 29plus page,
        // ranking, freedom and epub. That gives 9 pages with the flag off and 8 with it on.
        contentsFragmentList.add(home)
        contentsFragmentList.add(women)
        contentsFragmentList.add(response)
        contentsFragmentList.add(men)
        contentsFragmentList.add(fantasy)

        // In store-release mode the 29plus page is skipped, so ranking and every page after it
        // move down by one index.
        if (!BPUtil.getIsStoreReleaseMode(context)) {
            contentsFragmentList.add(adult)
        }
        contentsFragmentList.add(ranking)
        contentsFragmentList.add(completed)
        contentsFragmentList.add(epub)
        return contentsFragmentList
    }

    // 만화 기본 탭 리스트 반환
    fun getToonHomeTabTitles(): ArrayList<String> {
        // Toon titles follow the same flag rule as the novel titles, and must match the order of
        // getToonFragmentList.
        if (BPUtil.getIsStoreReleaseMode(context))
            return context.resources.getStringArray(R.array.genre_toon_tab_menu_store_release).toCollection(ArrayList())
        else
            return context.resources.getStringArray(R.array.genre_toon_tab_menu).toCollection(ArrayList())
    }

    // 만화 기본 탭 리스트 반환
    fun getToonFragmentList(): ArrayList<Fragment> {
        val contentsFragmentList: ArrayList<Fragment> = ArrayList()

        val women = GenreFragment().apply {
            setGenreFragmentInitData("toon", "romance",0)
        }

        val response = GenreFragment().apply {
            setGenreFragmentInitData("toon", "romancefantasy",0)
        }

        val men = GenreFragment().apply {
            setGenreFragmentInitData("toon", "bl",0)
        }

        val fantasy = GenreFragment().apply {
            setGenreFragmentInitData("toon", "fantasy",0)
        }

        val adult = GenreFragment().apply {
            setGenreFragmentInitData("toon", "29plus",0)
        }

        val ranking = RankingFragment().apply {
            setRankingFragmentInitData("toon")
        }

        val completed = GenreFragment().apply {
            setGenreFragmentInitData("toon","freedom",0)
        }

        val comic = GenreFragment().apply {
            setGenreFragmentInitData("toon", "comic",0)
        }

        val home = GenreHomeFragment().apply {
            setContentsType(1)
        }

        // Toon order is home, romance, romancefantasy, bl, fantasy, the optional 29plus page,
        // ranking and comic. That gives 8 pages with the flag off and 7 with it on.
        contentsFragmentList.add(home)
        contentsFragmentList.add(women)
        contentsFragmentList.add(response)
        contentsFragmentList.add(men)
        contentsFragmentList.add(fantasy)

        if (!BPUtil.getIsStoreReleaseMode(context)) {
            contentsFragmentList.add(adult)
        }
        contentsFragmentList.add(ranking)
        contentsFragmentList.add(comic)
        return contentsFragmentList
    }
}
