/*
 * Stores and reads book records in the table_book table through a Room database, where a book is
 * matched by mb_no, ct_type and bid together. The constructor builds one insertion adapter and two
 * shared prepared statements, all tied to the same database; each write runs in its own
 * transaction, and each shared statement is acquired, bound, run and then released in finally.
 * Reads build a RoomSQLiteQuery, bind arguments by position, map each cursor row into a
 * BookDataEntity column by column, and close the cursor and release the query in finally. The two
 * sorted reads put a column name checked by orderColumnPrefix into the SQL text, ahead of a bound
 * order parameter.
 */
package kr.co.dalvatix.webnovel.manager.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDataDAO_Impl implements BookDataDAO {
  // Database that owns every statement and transaction below; it is passed in at construction and
  // shared by all methods.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE used by saveBookData; it is created once per DAO and
  // reused for every save.
  private final EntityInsertionAdapter<BookDataEntity> __insertionAdapterOfBookDataEntity;

  // Reused DELETE statement; acquire must be paired with release, which deleteBook does in a
  // finally block so the statement is returned even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBook;

  // Reused UPDATE statement for the chapter count and size, paired acquire and release in
  // updateChapterCountInfo in the same way as the delete statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChapterCountInfo;

  // Only creates the statement holders; no SQL is compiled here, since each createQuery text is
  // requested later by the adapter or the shared statement.
  public BookDataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookDataEntity = new EntityInsertionAdapter<BookDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an idx of 0 into NULL, so an entity still holding 0 does not store 0 as its
        // idx, while any other idx is written as given. OR REPLACE deletes any existing row that
        // conflicts on a unique or primary key before the insert, so saving the same key twice
        // leaves one row with the newer values.
        return "INSERT OR REPLACE INTO `table_book` (`mb_no`,`ct_type`,`bid`,`title`,`n_name`,`cover`,`genre_kor`,`is_adult`,`is_rest`,`is_finished`,`chapter_cnt`,`total_size`,`down_date`,`is_sync`,`idx`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BookDataEntity value) {
        // Placeholders are bound in the exact column order of the INSERT text, 1 to 15; reordering
        // either one alone would store values in the wrong columns.
        stmt.bindLong(1, value.getMb_no());
        // String columns are bound as NULL when the getter returns null, because bindString does
        // not take a null; int columns need no such check.
        if (value.getCt_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCt_type());
        }
        stmt.bindLong(3, value.getBid());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getN_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getN_name());
        }
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        if (value.getGenre_kor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGenre_kor());
        }
        // The flag fields are ints and are written as numbers; no mapping from boolean is applied
        // here.
        stmt.bindLong(8, value.is_adult());
        stmt.bindLong(9, value.is_rest());
        stmt.bindLong(10, value.is_finished());
        stmt.bindLong(11, value.getChapter_cnt());
        stmt.bindLong(12, value.getTotal_size());
        if (value.getDown_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDown_date());
        }
        stmt.bindLong(14, value.is_sync());
        // idx is bound last to the nullif placeholder, so an entity with idx 0 takes the NULL path
        // described at the INSERT text.
        stmt.bindLong(15, value.getIdx());
      }
    };
    this.__preparedStmtOfDeleteBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three key parts must match, so a delete touches only the rows of one book for one
        // mb_no and one ct_type.
        final String _query = "DELETE FROM table_book WHERE mb_no = ? and ct_type = ? and bid = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChapterCountInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is count, size, then the three key parts; updateChapterCountInfo binds
        // its arguments in that same order.
        final String _query = "update table_book set chapter_cnt = ?, total_size = ?  where mb_no = ? and ct_type = ?  and bid = ?";
        return _query;
      }
    };
  }

  // Writes one entity through the insertion adapter inside a transaction, so the row is committed
  // only if insert returns without throwing.
  @Override
  public void saveBookData(final BookDataEntity bookDataEntity) {
    // Fails fast when called from inside a suspending transaction, the same guard every method
    // here applies before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookDataEntity.insert(bookDataEntity);
      // Marking success before endTransaction commits the insert; if insert throws, this line is
      // skipped and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the rows whose mb_no, ct_type and bid all equal the arguments; if none match, nothing
  // changes and no error is raised.
  @Override
  public void deleteBook(final int mb_no, final String ct_type, final int bid) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared DELETE statement; it is bound before the try block and released in the
    // outer finally whatever happens inside.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBook.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mb_no);
    _argIndex = 2;
    // A null ct_type is bound as SQL NULL, and "ct_type = NULL" is never true, so the delete then
    // removes no rows.
    if (ct_type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ct_type);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, bid);
    // The outer try guarantees release of the statement, the inner one ends the transaction, so a
    // failed delete is rolled back and the statement is still returned.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBook.release(_stmt);
    }
  }

  // Sets chapter_cnt and total_size on the rows of one book; for example cnt 12, size 3400, mb_no
  // 7, ct_type "A", bid 55 binds 12, 3400, 7, "A", 55 to placeholders 1 to 5.
  @Override
  public void updateChapterCountInfo(final int cnt, final int size, final int mb_no,
      final String ct_type, final int bid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChapterCountInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cnt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, size);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, mb_no);
    _argIndex = 4;
    // As in deleteBook, a null ct_type makes the WHERE clause match no rows, so the update changes
    // nothing.
    if (ct_type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ct_type);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, bid);
    // Same nesting as deleteBook: the transaction commits only after executeUpdateDelete returns,
    // and the statement is released in every case.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateChapterCountInfo.release(_stmt);
    }
  }

  // Returns every row of table_book for every mb_no and ct_type, in whatever order SQLite yields
  // them, since the query has no ORDER BY.
  @Override
  public List<BookDataEntity> getBookDBData() {
    final String _sql = "SELECT * FROM table_book";
    // The query is acquired with 0 arguments and must be released after use, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database; the false argument asks for no cancellation-aware
    // wrapping and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the mapping holds even if
      // SELECT * returns columns in another order; a missing column throws here.
      final int _cursorIndexOfMbNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mb_no");
      final int _cursorIndexOfCtType = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_type");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNName = CursorUtil.getColumnIndexOrThrow(_cursor, "n_name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfGenreKor = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_kor");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfRest = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rest");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfChapterCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_cnt");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
      final int _cursorIndexOfDownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "down_date");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      // The list is sized from the row count, and an empty table yields an empty list rather than
      // null.
      final List<BookDataEntity> _result = new ArrayList<BookDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookDataEntity _item;
        final int _tmpMb_no;
        _tmpMb_no = _cursor.getInt(_cursorIndexOfMbNo);
        final String _tmpCt_type;
        // Each nullable text column is checked with isNull first so that a stored NULL becomes a
        // Java null instead of whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfCtType)) {
          _tmpCt_type = null;
        } else {
          _tmpCt_type = _cursor.getString(_cursorIndexOfCtType);
        }
        final int _tmpBid;
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpN_name;
        if (_cursor.isNull(_cursorIndexOfNName)) {
          _tmpN_name = null;
        } else {
          _tmpN_name = _cursor.getString(_cursorIndexOfNName);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpGenre_kor;
        if (_cursor.isNull(_cursorIndexOfGenreKor)) {
          _tmpGenre_kor = null;
        } else {
          _tmpGenre_kor = _cursor.getString(_cursorIndexOfGenreKor);
        }
        final int _tmp_is_adult;
        _tmp_is_adult = _cursor.getInt(_cursorIndexOfIsAdult);
        final int _tmp_is_rest;
        _tmp_is_rest = _cursor.getInt(_cursorIndexOfRest);
        final int _tmp_is_finished;
        _tmp_is_finished = _cursor.getInt(_cursorIndexOfIsFinished);
        final int _tmpChapter_cnt;
        _tmpChapter_cnt = _cursor.getInt(_cursorIndexOfChapterCnt);
        final int _tmpTotal_size;
        _tmpTotal_size = _cursor.getInt(_cursorIndexOfTotalSize);
        final String _tmpDown_date;
        if (_cursor.isNull(_cursorIndexOfDownDate)) {
          _tmpDown_date = null;
        } else {
          _tmpDown_date = _cursor.getString(_cursorIndexOfDownDate);
        }
        final int _tmp_is_sync;
        _tmp_is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        // The constructor takes fourteen values and no idx, so the fields are passed in the same
        // order as the constructor parameters and idx is set separately.
        _item = new BookDataEntity(_tmpMb_no,_tmpCt_type,_tmpBid,_tmpTitle,_tmpN_name,_tmpCover,_tmpGenre_kor,_tmp_is_adult,_tmp_is_rest,_tmp_is_finished,_tmpChapter_cnt,_tmpTotal_size,_tmpDown_date,_tmp_is_sync);
        // idx is read as a long and set after construction; a row stored through nullif with a
        // NULL idx reads back as 0 here.
        _item.setIdx(_cursor.getLong(_cursorIndexOfIdx));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns both even if the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows for one mb_no and one ct_type, sorted by the column that orderColumnPrefix
  // accepts from the order string.
  @Override
  public List<BookDataEntity> getSelectBookListData(final int mb_no, final String ct_type,
      final String order) {
    // Only the checked prefix puts a column name into the SQL; the trailing bound parameter is a
    // constant value that is the same for every row, so it never changes the order. With no valid
    // prefix, the order is whatever SQLite returns.
    final String _sql = "select * from table_book where mb_no = ? and ct_type = ? ORDER BY " + orderColumnPrefix(order) + "?";
    // The count of 3 matches the three placeholders: mb_no, ct_type and the order value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mb_no);
    _argIndex = 2;
    if (ct_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ct_type);
    }
    _argIndex = 3;
    // The raw order string is bound as the last placeholder, null included, in addition to being
    // checked for the prefix.
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMbNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mb_no");
      final int _cursorIndexOfCtType = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_type");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNName = CursorUtil.getColumnIndexOrThrow(_cursor, "n_name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfGenreKor = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_kor");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfRest = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rest");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfChapterCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_cnt");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
      final int _cursorIndexOfDownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "down_date");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      // The row mapping from here on follows getBookDBData field for field, so a schema change
      // must be made in every copy of this loop.
      final List<BookDataEntity> _result = new ArrayList<BookDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookDataEntity _item;
        final int _tmpMb_no;
        _tmpMb_no = _cursor.getInt(_cursorIndexOfMbNo);
        final String _tmpCt_type;
        if (_cursor.isNull(_cursorIndexOfCtType)) {
          _tmpCt_type = null;
        } else {
          _tmpCt_type = _cursor.getString(_cursorIndexOfCtType);
        }
        final int _tmpBid;
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpN_name;
        if (_cursor.isNull(_cursorIndexOfNName)) {
          _tmpN_name = null;
        } else {
          _tmpN_name = _cursor.getString(_cursorIndexOfNName);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpGenre_kor;
        if (_cursor.isNull(_cursorIndexOfGenreKor)) {
          _tmpGenre_kor = null;
        } else {
          _tmpGenre_kor = _cursor.getString(_cursorIndexOfGenreKor);
        }
        final int _tmp_is_adult;
        _tmp_is_adult = _cursor.getInt(_cursorIndexOfIsAdult);
        final int _tmp_is_rest;
        _tmp_is_rest = _cursor.getInt(_cursorIndexOfRest);
        final int _tmp_is_finished;
        _tmp_is_finished = _cursor.getInt(_cursorIndexOfIsFinished);
        final int _tmpChapter_cnt;
        _tmpChapter_cnt = _cursor.getInt(_cursorIndexOfChapterCnt);
        final int _tmpTotal_size;
        _tmpTotal_size = _cursor.getInt(_cursorIndexOfTotalSize);
        final String _tmpDown_date;
        if (_cursor.isNull(_cursorIndexOfDownDate)) {
          _tmpDown_date = null;
        } else {
          _tmpDown_date = _cursor.getString(_cursorIndexOfDownDate);
        }
        final int _tmp_is_sync;
        _tmp_is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item = new BookDataEntity(_tmpMb_no,_tmpCt_type,_tmpBid,_tmpTitle,_tmpN_name,_tmpCover,_tmpGenre_kor,_tmp_is_adult,_tmp_is_rest,_tmp_is_finished,_tmpChapter_cnt,_tmpTotal_size,_tmpDown_date,_tmp_is_sync);
        // As in getBookDBData, idx is read and set after the constructor call.
        _item.setIdx(_cursor.getLong(_cursorIndexOfIdx));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one mb_no for every ct_type, sorted in the same way as
  // getSelectBookListData but with no ct_type filter.
  @Override
  public List<BookDataEntity> getSelectBookListAll(final int mb_no, final String order) {
    final String _sql = "select * from table_book where mb_no = ?  ORDER BY " + orderColumnPrefix(order) + "?";
    // Two placeholders here, mb_no and the order value, so the count is 2 rather than 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mb_no);
    _argIndex = 2;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMbNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mb_no");
      final int _cursorIndexOfCtType = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_type");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNName = CursorUtil.getColumnIndexOrThrow(_cursor, "n_name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfGenreKor = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_kor");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfRest = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rest");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfChapterCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_cnt");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
      final int _cursorIndexOfDownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "down_date");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      // Same mapping as the other list reads; an mb_no with no books gives an empty list.
      final List<BookDataEntity> _result = new ArrayList<BookDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookDataEntity _item;
        final int _tmpMb_no;
        _tmpMb_no = _cursor.getInt(_cursorIndexOfMbNo);
        final String _tmpCt_type;
        if (_cursor.isNull(_cursorIndexOfCtType)) {
          _tmpCt_type = null;
        } else {
          _tmpCt_type = _cursor.getString(_cursorIndexOfCtType);
        }
        final int _tmpBid;
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpN_name;
        if (_cursor.isNull(_cursorIndexOfNName)) {
          _tmpN_name = null;
        } else {
          _tmpN_name = _cursor.getString(_cursorIndexOfNName);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpGenre_kor;
        if (_cursor.isNull(_cursorIndexOfGenreKor)) {
          _tmpGenre_kor = null;
        } else {
          _tmpGenre_kor = _cursor.getString(_cursorIndexOfGenreKor);
        }
        final int _tmp_is_adult;
        _tmp_is_adult = _cursor.getInt(_cursorIndexOfIsAdult);
        final int _tmp_is_rest;
        _tmp_is_rest = _cursor.getInt(_cursorIndexOfRest);
        final int _tmp_is_finished;
        _tmp_is_finished = _cursor.getInt(_cursorIndexOfIsFinished);
        final int _tmpChapter_cnt;
        _tmpChapter_cnt = _cursor.getInt(_cursorIndexOfChapterCnt);
        final int _tmpTotal_size;
        _tmpTotal_size = _cursor.getInt(_cursorIndexOfTotalSize);
        final String _tmpDown_date;
        if (_cursor.isNull(_cursorIndexOfDownDate)) {
          _tmpDown_date = null;
        } else {
          _tmpDown_date = _cursor.getString(_cursorIndexOfDownDate);
        }
        final int _tmp_is_sync;
        _tmp_is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item = new BookDataEntity(_tmpMb_no,_tmpCt_type,_tmpBid,_tmpTitle,_tmpN_name,_tmpCover,_tmpGenre_kor,_tmp_is_adult,_tmp_is_rest,_tmp_is_finished,_tmpChapter_cnt,_tmpTotal_size,_tmpDown_date,_tmp_is_sync);
        _item.setIdx(_cursor.getLong(_cursorIndexOfIdx));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows matching all three key parts; for example 1 when the book has been saved once
  // and 0 when it has not.
  @Override
  public int isBookInfo(final int mb_no, final String ct_type, final int bid) {
    // count(1) yields a number even when no row matches, so the query returns one row holding 0 in
    // that case.
    final String _sql = "select COALESCE(count(1), 0) as isbook from table_book where mb_no = ? and ct_type = ? and bid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mb_no);
    _argIndex = 2;
    if (ct_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ct_type);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate always produces one row, so moveToFirst succeeds; the else branch still
      // returns 0 if the cursor comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the books of one mb_no whose title contains search_title or whose n_name contains
  // search_name, as substring matches.
  @Override
  public List<BookDataEntity> findBookSearch(final int mb_no, final String search_title,
      final String search_name) {
    // Each argument is wrapped in % wildcards, so "sea" matches "Deep Sea Tale"; SQLite LIKE
    // ignores ASCII letter case by default, and a % or _ typed in the search text also acts as a
    // wildcard.
    final String _sql = "select * from table_book where mb_no = ? and (title LIKE '%' || ? || '%' OR n_name LIKE '%' || ? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mb_no);
    _argIndex = 2;
    // A null search term makes the concatenated pattern NULL, so that half of the OR never
    // matches; an empty string gives the pattern "%%", which matches any non-null value.
    if (search_title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search_title);
    }
    _argIndex = 3;
    if (search_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMbNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mb_no");
      final int _cursorIndexOfCtType = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_type");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNName = CursorUtil.getColumnIndexOrThrow(_cursor, "n_name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfGenreKor = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_kor");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfRest = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rest");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfChapterCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_cnt");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
      final int _cursorIndexOfDownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "down_date");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      // Same mapping as the other list reads, so results come back in the order SQLite returns
      // them, with no sort applied.
      final List<BookDataEntity> _result = new ArrayList<BookDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookDataEntity _item;
        final int _tmpMb_no;
        _tmpMb_no = _cursor.getInt(_cursorIndexOfMbNo);
        final String _tmpCt_type;
        if (_cursor.isNull(_cursorIndexOfCtType)) {
          _tmpCt_type = null;
        } else {
          _tmpCt_type = _cursor.getString(_cursorIndexOfCtType);
        }
        final int _tmpBid;
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpN_name;
        if (_cursor.isNull(_cursorIndexOfNName)) {
          _tmpN_name = null;
        } else {
          _tmpN_name = _cursor.getString(_cursorIndexOfNName);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpGenre_kor;
        if (_cursor.isNull(_cursorIndexOfGenreKor)) {
          _tmpGenre_kor = null;
        } else {
          _tmpGenre_kor = _cursor.getString(_cursorIndexOfGenreKor);
        }
        final int _tmp_is_adult;
        _tmp_is_adult = _cursor.getInt(_cursorIndexOfIsAdult);
        final int _tmp_is_rest;
        _tmp_is_rest = _cursor.getInt(_cursorIndexOfRest);
        final int _tmp_is_finished;
        _tmp_is_finished = _cursor.getInt(_cursorIndexOfIsFinished);
        final int _tmpChapter_cnt;
        _tmpChapter_cnt = _cursor.getInt(_cursorIndexOfChapterCnt);
        final int _tmpTotal_size;
        _tmpTotal_size = _cursor.getInt(_cursorIndexOfTotalSize);
        final String _tmpDown_date;
        if (_cursor.isNull(_cursorIndexOfDownDate)) {
          _tmpDown_date = null;
        } else {
          _tmpDown_date = _cursor.getString(_cursorIndexOfDownDate);
        }
        final int _tmp_is_sync;
        _tmp_is_sync = _cursor.getInt(_cursorIndexOfIsSync);
        _item = new BookDataEntity(_tmpMb_no,_tmpCt_type,_tmpBid,_tmpTitle,_tmpN_name,_tmpCover,_tmpGenre_kor,_tmp_is_adult,_tmp_is_rest,_tmp_is_finished,_tmpChapter_cnt,_tmpTotal_size,_tmpDown_date,_tmp_is_sync);
        // idx is set after construction here as well, matching the other three list reads.
        _item.setIdx(_cursor.getLong(_cursorIndexOfIdx));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the quoted column to sort by and its direction, followed by a comma, or an empty
  // string if order is not a column of table_book, alone or followed by asc or desc.
  private static String orderColumnPrefix(final String order) {
    // Fixed list of the fifteen table_book columns; only a name from this list can reach the ORDER
    // BY text.
    final List<String> _columns = Arrays.asList("mb_no", "ct_type", "bid", "title", "n_name",
        "cover", "genre_kor", "is_adult", "is_rest", "is_finished", "chapter_cnt", "total_size",
        "down_date", "is_sync", "idx");
    // The order string is split on single spaces, so "title desc" gives two parts, while two
    // spaces in a row give an empty middle part and three parts.
    final String[] _parts = order == null ? new String[0] : order.split(" ");
    // Rejects anything that is not a known column, optionally followed by exactly "asc" or "desc".
    // The check is case sensitive, so "title DESC" and "Title" both return an empty string, as do
    // null and "".
    if (_parts.length == 0 || _parts.length > 2 || !_columns.contains(_parts[0])
        || (_parts.length == 2 && !Arrays.asList("asc", "desc").contains(_parts[1]))) {
      return "";
    }
    // Builds the clause from the accepted parts; for example "title desc" returns "`title` desc, "
    // and "bid" returns "`bid`, ", and the trailing comma joins it to the bound placeholder that
    // follows in the SQL.
    return "`" + _parts[0] + "`" + (_parts.length == 2 ? " " + _parts[1] : "") + ", ";
  }

  // Returns an empty list, since every column here is read and written as an int, long or String
  // with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
