/*
 * Room database over the file book.db holding only table_book, handed out as one lazily built
 * process-wide instance.
 */
package kr.co.dalvatix.webnovel.manager.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [(BookDataEntity::class)], version = 1)
abstract class BookDatabase: RoomDatabase() {
    abstract fun bookDataDao(): BookDataDAO

    companion object {
        private var instance: BookDatabase? = null

        @Synchronized
        fun getInstance(context: Context): BookDatabase? {
            if (instance == null) {
                synchronized(BookDatabase::class) {
                    // Keeps the cached instance from holding onto a passed-in Activity.
                    val appContext = context.applicationContext
                    instance = Room.databaseBuilder(appContext, BookDatabase::class.java, "book.db").build()
                }
            }
            return instance
        }

        fun destroyInstance() {
            // Only drops the reference; the next getInstance builds a new one.
            instance = null
        }
    }
}
