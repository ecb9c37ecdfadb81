/*
 * Room database implementation holding one table, table_chapter, reached through ChapterDataDAO.
 * The RoomOpenHelper delegate creates the table and the identity row on a new file, validates the
 * existing table against the expected columns and key, notifies callbacks on create, open and
 * destructive migration, and starts invalidation tracking for table_chapter when the database
 * opens. clearAllTables deletes every row under a transaction and then checkpoints and vacuums;
 * chapterDataDao lazily builds a single shared DAO.
 */
package kr.co.dalvatix.webnovel.manager.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDatabase_Impl extends ChapterDatabase {
  // Volatile so that a DAO assigned under the lock is visible to the unlocked read in
  // chapterDataDao.
  private volatile ChapterDataDAO _chapterDataDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared with the version stored in the file to decide whether to create, open
    // or migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key spans mb_no, ct_type, bid and cid, so two rows may share a bid as long
        // as their cid differs, while a repeat of all four values conflicts. Here idx is an
        // ordinary NOT NULL column, not a key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_chapter` (`mb_no` INTEGER NOT NULL, `ct_type` TEXT NOT NULL, `bid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `title` TEXT NOT NULL, `no` INTEGER NOT NULL, `extra` INTEGER NOT NULL, `no_extra` INTEGER NOT NULL, `content_len` INTEGER NOT NULL, `reg_date` TEXT NOT NULL, `update_date` TEXT NOT NULL, `idx` INTEGER NOT NULL, PRIMARY KEY(`mb_no`, `ct_type`, `bid`, `cid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first string passed to RoomOpenHelper
        // below, or the identity check on open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '80e9cc5a0922777c6611d78dda7d2ce4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_chapter`");
        // mCallbacks stays null when none were registered, hence the guard on each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback learns that the table was dropped and its rows lost.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once for a new file, after the table exists.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Kept before tracking starts and callbacks run so that later queries use this open
        // database.
        mDatabase = _db;
        // Starts watching table_chapter so observers are told when it is written.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 12 matches the twelve columns in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTableChapter = new HashMap<String, TableInfo.Column>(12);
        // Positions 1 to 4 follow the PRIMARY KEY clause order: mb_no 1, ct_type 2, bid 3, cid 4.
        // Listing the key in a different order in the table would change these positions and fail
        // validation.
        _columnsTableChapter.put("mb_no", new TableInfo.Column("mb_no", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChapter.put("ct_type", new TableInfo.Column("ct_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChapter.put("bid", new TableInfo.Column("bid", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChapter.put("cid", new TableInfo.Column("cid", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0 marks every column from title onward, idx included, as outside the key.
        _columnsTableChapter.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChapter.put("no", new TableInfo.Column("no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChapter.put("extra", new TableInfo.Column("extra", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChapter.put("no_extra", new TableInfo.Column("no_extra", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChapter.put("content_len", new TableInfo.Column("content_len", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChapter.put("reg_date", new TableInfo.Column("reg_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChapter.put("update_date", new TableInfo.Column("update_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChapter.put("idx", new TableInfo.Column("idx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableChapter = new TableInfo("table_chapter", _columnsTableChapter, _foreignKeysTableChapter, _indicesTableChapter);
        // Reads the live table; equals also compares foreign keys and indices, both expected to be
        // empty here.
        final TableInfo _existingTableChapter = TableInfo.read(_db, "table_chapter");
        if (! _infoTableChapter.equals(_existingTableChapter)) {
          // The message shows the expected and found descriptions so a mismatch can be located.
          return new RoomOpenHelper.ValidationResult(false, "table_chapter(kr.co.dalvatix.webnovel.manager.db.ChapterDataEntity).\n"
                  + " Expected:\n" + _infoTableChapter + "\n"
                  + " Found:\n" + _existingTableChapter);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "80e9cc5a0922777c6611d78dda7d2ce4", "5f665c4789f2bfcb380d1083db90b7fe");
    // Combines the context, database name and Room callback into the helper configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper that opens the file and drives the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only table_chapter is observed; the maps are empty because there are no shadow tables or
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_chapter");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, because the delete and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes all rows but keeps the table, so the schema check still passes afterwards.
      _db.execSQL("DELETE FROM `table_chapter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the DELETE failed; the checkpoint flushes the WAL into the main file before
      // VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it is skipped while an outer one is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters needed by ChapterDataDAO_Impl, keyed by the DAO interface.
    _typeConvertersMap.put(ChapterDataDAO.class, ChapterDataDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list: no auto-migrations exist for this database.
    return Arrays.asList();
  }

  @Override
  public ChapterDataDAO chapterDataDao() {
    // Returns the existing DAO without locking once it has been created.
    if (_chapterDataDAO != null) {
      return _chapterDataDAO;
    } else {
      synchronized(this) {
        // The second check under the lock stops two racing threads from each creating a
        // ChapterDataDAO_Impl.
        if(_chapterDataDAO == null) {
          _chapterDataDAO = new ChapterDataDAO_Impl(this);
        }
        return _chapterDataDAO;
      }
    }
  }
}
