/*
 * Room database implementation holding one table, table_book, read and written through
 * BookDataDAO. createOpenHelper wires a RoomOpenHelper whose delegate creates the table on first
 * open, checks the on-disk schema against the expected columns, drops the table on a destructive
 * migration, and on open keeps the database and starts the invalidation tracker that watches
 * table_book. clearAllTables empties the table inside a transaction and then checkpoints and
 * vacuums the file. bookDataDao lazily creates one DAO instance that all callers share.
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
public final class BookDatabase_Impl extends BookDatabase {
  // Volatile so that the unlocked read in bookDataDao sees an instance another thread assigned
  // under the lock.
  private volatile BookDataDAO _bookDataDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; RoomOpenHelper compares it with the version stored in
    // the file to decide whether a migration has to run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeated call harmless. Every column is NOT NULL, and idx is the
        // only primary key, with AUTOINCREMENT, so SQLite never hands out the value of a deleted
        // row again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_book` (`mb_no` INTEGER NOT NULL, `ct_type` TEXT NOT NULL, `bid` INTEGER NOT NULL, `title` TEXT NOT NULL, `n_name` TEXT NOT NULL, `cover` TEXT NOT NULL, `genre_kor` TEXT NOT NULL, `is_adult` INTEGER NOT NULL, `is_rest` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL, `chapter_cnt` INTEGER NOT NULL, `total_size` INTEGER NOT NULL, `down_date` TEXT NOT NULL, `is_sync` INTEGER NOT NULL, `idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row in room_master_table. The hash written here is the
        // same first string passed to RoomOpenHelper below, which reads it back on open to confirm
        // the file matches this schema; changing one without the other makes that check fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e52e79851119a438246883847ad6931')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_book`");
        // mCallbacks is null when no callback was registered, so every loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Tells each registered callback that the table and its rows were discarded.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Kept before the callbacks run so that queries made from them go through this open
        // database.
        mDatabase = _db;
        // Starts change tracking on table_book; without it, observers are not told about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration and removes Room's FTS sync triggers from the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 15 matches the fifteen columns declared in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTableBook = new HashMap<String, TableInfo.Column>(15);
        // Arguments: name, type affinity, not-null, primary key position, default value and
        // origin; position 0 means the column is outside the key.
        _columnsTableBook.put("mb_no", new TableInfo.Column("mb_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("ct_type", new TableInfo.Column("ct_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("bid", new TableInfo.Column("bid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("n_name", new TableInfo.Column("n_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("genre_kor", new TableInfo.Column("genre_kor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("is_adult", new TableInfo.Column("is_adult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("is_rest", new TableInfo.Column("is_rest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("is_finished", new TableInfo.Column("is_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("chapter_cnt", new TableInfo.Column("chapter_cnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("down_date", new TableInfo.Column("down_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBook.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // idx alone has position 1, matching its role as the single primary key; marking any other
        // column non-zero would make the expected table differ from the real one.
        _columnsTableBook.put("idx", new TableInfo.Column("idx", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableBook = new TableInfo("table_book", _columnsTableBook, _foreignKeysTableBook, _indicesTableBook);
        // TableInfo.read inspects the live table, and equals compares columns, foreign keys and
        // indices, so a missing, extra or retyped column makes validation fail.
        final TableInfo _existingTableBook = TableInfo.read(_db, "table_book");
        if (! _infoTableBook.equals(_existingTableBook)) {
          // The message prints both descriptions so a mismatch can be compared column by column.
          return new RoomOpenHelper.ValidationResult(false, "table_book(kr.co.dalvatix.webnovel.manager.db.BookDataEntity).\n"
                  + " Expected:\n" + _infoTableBook + "\n"
                  + " Found:\n" + _existingTableBook);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3e52e79851119a438246883847ad6931", "b0f6143670b93933ad55857108209927");
    // Builds the helper configuration from the caller's context and database name, with the Room
    // callback attached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper that opens the file and invokes the
    // callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only table_book is observed; there are no shadow tables or views, so the empty maps are all
    // that is needed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_book");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the delete and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes all rows but keeps the table and its schema, so validation still passes on the
      // next open.
      _db.execSQL("DELETE FROM `table_book`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even if the DELETE throws; the full checkpoint copies WAL contents into
      // the main file before VACUUM rewrites it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converters BookDataDAO_Impl needs, keyed by the DAO interface.
    _typeConvertersMap.put(BookDataDAO.class, BookDataDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty set: no auto-migration specs are required.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations, so a version change depends on migrations supplied through the builder.
    return Arrays.asList();
  }

  @Override
  public BookDataDAO bookDataDao() {
    // Fast path without locking once the DAO exists.
    if (_bookDataDAO != null) {
      return _bookDataDAO;
    } else {
      synchronized(this) {
        // Re-checked under the lock so two threads racing past the first check still create only
        // one BookDataDAO_Impl.
        if(_bookDataDAO == null) {
          _bookDataDAO = new BookDataDAO_Impl(this);
        }
        return _bookDataDAO;
      }
    }
  }
}
