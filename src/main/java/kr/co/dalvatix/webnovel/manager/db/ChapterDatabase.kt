/*
 * Sets up the Room database that holds table_chapter and serves one shared instance through the
 * companion, built on the first getInstance call. Callers reach chapter rows through
 * chapterDataDao(). destroyInstance only drops the cached reference, so the next getInstance call
 * builds a new instance.
 */
package kr.co.dalvatix.webnovel.manager.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        ChapterDataEntity::class
    ],
    version = 1
)
abstract class ChapterDatabase : RoomDatabase() {
    abstract fun chapterDataDao(): ChapterDataDAO

    companion object {
        private var instance: ChapterDatabase? = null

        @Synchronized
        fun getInstance(context: Context): ChapterDatabase? {
            if(instance==null) {
                synchronized(ChapterDatabase::class) {
                    // applicationContext keeps the cached instance from holding on to an Activity
                    // passed in as context.
                    instance = Room.databaseBuilder(context.applicationContext, ChapterDatabase::class.java, "chapter.db").build()
                }
            }
            return instance
        }

        fun destroyInstance()
        {
            instance = null
        }
    }
}
