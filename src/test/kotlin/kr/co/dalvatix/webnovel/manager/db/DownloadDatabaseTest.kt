/*
 * Checks the download databases on disk. Chapters and a book are saved, the singletons closed and
 * dropped, then reopened to find the same rows, counts and neighbours. The download tab's model
 * must order saved books by its current sort. io() runs each block on a new single-thread executor
 * and blocks on it, keeping Room off the main thread; a failed assertion inside resurfaces as an
 * ExecutionException.
 */
package kr.co.dalvatix.webnovel.manager.db

import java.util.concurrent.Executors
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model.DownloadModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()

    // Room refuses the main thread, as the app's own callers do their work off it.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun downloadedBookAndChaptersOutliveReopen() {
        io {
            val chapterDao = ChapterDatabase.getInstance(context)!!.chapterDataDao()!!
            for (cid in listOf(11, 12)) {
                chapterDao.saveChapterData(ChapterDataEntity(7, "novel", 3, cid, "$cid 화", cid - 10, 0, 0, 100, "2024-01-01", "2024-01-02"))
            }
            // Downloading a chapter again replaces its row.
            chapterDao.saveChapterData(ChapterDataEntity(7, "novel", 3, 12, "12 화", 2, 0, 0, 150, "2024-01-01", "2024-01-03"))
            // Chapter 12 was saved twice, the second time with 150 in place of 100, so the count
            // covers chapters 11 and 12: cnt 2 and size 100 + 150 = 250, the values checked after
            // reopening.
            val info = chapterDao.getChapterCountInfo(7, "novel", 3)!!
            BookDatabase.getInstance(context)!!.bookDataDao().saveBookData(
                BookDataEntity(7, "novel", 3, "제목", "작가", "cover", "판타지", 0, 0, 1, info.cnt!!, info.size!!, "2024-01-03", 0))
            // Closing and dropping both singletons makes the second io block open new instances,
            // so its reads come from the stored files.
            ChapterDatabase.getInstance(context)!!.close()
            ChapterDatabase.destroyInstance()
            BookDatabase.getInstance(context)!!.close()
            BookDatabase.destroyInstance()
        }
        io {
            val books = BookDatabase.getInstance(context)!!.bookDataDao().getSelectBookListAll(7, "down_desc")
            assertEquals(listOf("제목"), books.map { it.title })
            assertEquals(2, books[0].chapter_cnt)
            assertEquals(250, books[0].total_size)
            assertEquals(1, BookDatabase.getInstance(context)!!.bookDataDao().isBookInfo(7, "novel", 3))
            val chapters = ChapterDatabase.getInstance(context)!!.chapterDataDao()!!.getChapterListData(7, "novel", 3)
            assertEquals(listOf(11, 12), chapters.map { it.cid }.sorted())
            assertEquals(11, ChapterDatabase.getInstance(context)!!.chapterDataDao()!!.prevChapter(7, "novel", 3, 12)!!.cid)
        }
    }

    @Test
    fun downloadTabListsTheNewestDownloadFirstAndSortsByTitle() {
        TestHost.install()
        val model = DownloadModel(context)
        // Sets the default selection that the list's first ordering depends on.
        model.setDefaultSelectData()
        io {
            val bookDao = BookDatabase.getInstance(context)!!.bookDataDao()
            bookDao.saveBookData(BookDataEntity(0, "novel", 1, "나중 책", "작가", "cover", "판타지", 0, 0, 0, 1, 100, "2024-01-01", 0))
            bookDao.saveBookData(BookDataEntity(0, "toon", 2, "가장 새 책", "작가", "cover", "판타지", 0, 0, 0, 1, 200, "2024-01-03", 0))
            // Book 2's later date string puts it ahead of book 1 under the default order, even
            // though it was saved second.
            assertEquals(listOf(2, 1), model.downloadBookList.map { it.bid })
            // The order field is read again on the next access, so the same model now sorts by
            // title.
            model.defaultSelectData.order = "title"
            assertEquals(listOf("가장 새 책", "나중 책"), model.downloadBookList.map { it.title })
        }
    }
}
