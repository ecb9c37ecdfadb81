/*
 * Stores and reads chapter rows in the SQLite table table_chapter through Room, implementing
 * ChapterDataDAO on top of the RoomDatabase given to the constructor. Writes go through two
 * helpers built once in the constructor. One is an insertion adapter that binds all twelve columns
 * of a ChapterDataEntity into an INSERT OR REPLACE. The other is a shared DELETE keyed by mb_no,
 * ct_type, bid and cid. Each read method binds its arguments into a pooled RoomSQLiteQuery, runs
 * it, maps the cursor rows back into ChapterDataEntity objects column by column, and hands the
 * query back to the pool in a finally block. Each DAO method blocks the calling thread and first
 * asserts that it is not running inside a suspending transaction.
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
import java.util.Collections;
import java.util.List;

/**
 * Beyond the database handle and two reusable statement helpers, the class keeps no state between
 * calls. Each query spells out its own filter on mb_no, ct_type and bid, and some also filter on
 * cid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDataDAO_Impl implements ChapterDataDAO {
  // Every transaction, statement and query in this class runs against this database. It is set
  // once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Holds the insert SQL and the field-to-placeholder mapping, so each saveChapterData call reuses
  // the same statement and does not build a new one.
  private final EntityInsertionAdapter<ChapterDataEntity> __insertionAdapterOfChapterDataEntity;

  // A single DELETE statement reused across deleteChapter calls. Each use must acquire it before
  // binding and release it afterwards, so that the next call can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChapter;

  // Only builds the two statement helpers around the given database. No SQL is executed here.
  public ChapterDataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterDataEntity = new EntityInsertionAdapter<ChapterDataEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, ChapterDataEntity value) {
        stmt.bindLong(1, value.getMb_no());
        if (value.getCt_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCt_type());
        }
        stmt.bindLong(3, value.getBid());
        stmt.bindLong(4, value.getCid());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        stmt.bindLong(6, value.getNo());
        stmt.bindLong(7, value.getExtra());
        stmt.bindLong(8, value.getNo_extra());
        stmt.bindLong(9, value.getContent_len());
        if (value.getReg_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReg_date());
        }
        if (value.getUpdate_date() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdate_date());
        }
        // idx goes last, at position 12, matching the final column of the insert list. Unlike in
        // the read methods, here it is bound like any other field.
        stmt.bindLong(12, value.getIdx());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes with an existing unique key overwrite it instead of
        // failing.
        return "INSERT OR REPLACE INTO `table_chapter` (`mb_no`,`ct_type`,`bid`,`cid`,`title`,`no`,`extra`,`no_extra`,`content_len`,`reg_date`,`update_date`,`idx`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when all four values match it. Placeholder 2 is ct_type, which
        // deleteChapter binds as text or NULL.
        final String _query = "DELETE FROM table_chapter WHERE mb_no=? and ct_type = ? and bid=? AND cid=?";
        return _query;
      }
    };
  }

  @Override
  public void saveChapterData(ChapterDataEntity chapterData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterDataEntity.insert(chapterData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChapter(int mb_no, String ct_type, int bid, int cid) {
    // The check runs before the shared statement is acquired, so a call from the wrong context
    // fails before any resource is taken.
    __db.assertNotSuspendingTransaction();
    // Hands out the shared compiled statement. The matching release sits in the outer finally
    // below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mb_no);
    _argIndex = 2;
    // A null ct_type binds SQL NULL. Since NULL = NULL is never true in SQL, the WHERE clause then
    // matches no row and nothing is deleted. The same rule holds for every query below that
    // filters on ct_type.
    if (ct_type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ct_type);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, bid);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, cid);
    // Two try blocks are nested. The inner one commits or rolls back the transaction. The outer
    // one returns the statement even if beginTransaction or the delete throws.
    try {
      __db.beginTransaction();
      try {
        // Deleting a key that has no row is not an error here. The count of affected rows is
        // discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteChapter.release(_stmt);
    }
  }

  @Override
  public List<ChapterDataEntity> getChapterDBData() {
    final String _sql = "SELECT * FROM table_chapter";
    // The argument count is 0 because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so rows are read by index.
      // getColumnIndexOrThrow throws if the result lacks any of these columns.
      final int _cursorIndexOfMbNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mb_no");
      final int _cursorIndexOfCtType = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_type");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfNoExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "no_extra");
      final int _cursorIndexOfContentLen = CursorUtil.getColumnIndexOrThrow(_cursor, "content_len");
      final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_date");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      // getCount presizes the list to the number of rows the query returned.
      final List<ChapterDataEntity> _result = new ArrayList<ChapterDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChapterDataEntity _item;
        final int _tmpMb_no;
        _tmpMb_no = _cursor.getInt(_cursorIndexOfMbNo);
        final String _tmpCt_type;
        // Text columns check isNull so that a stored NULL becomes a Java null. Integer columns are
        // read with getInt and no null check.
        if (_cursor.isNull(_cursorIndexOfCtType)) {
          _tmpCt_type = null;
        } else {
          _tmpCt_type = _cursor.getString(_cursorIndexOfCtType);
        }
        final int _tmpBid;
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpNo;
        _tmpNo = _cursor.getInt(_cursorIndexOfNo);
        final int _tmpExtra;
        _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
        final int _tmpNo_extra;
        _tmpNo_extra = _cursor.getInt(_cursorIndexOfNoExtra);
        final int _tmpContent_len;
        _tmpContent_len = _cursor.getInt(_cursorIndexOfContentLen);
        final String _tmpReg_date;
        if (_cursor.isNull(_cursorIndexOfRegDate)) {
          _tmpReg_date = null;
        } else {
          _tmpReg_date = _cursor.getString(_cursorIndexOfRegDate);
        }
        final String _tmpUpdate_date;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdate_date = null;
        } else {
          _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        // The constructor takes eleven values. idx is not among them, so it is read separately as
        // a long and set through setIdx.
        _item = new ChapterDataEntity(_tmpMb_no,_tmpCt_type,_tmpBid,_tmpCid,_tmpTitle,_tmpNo,_tmpExtra,_tmpNo_extra,_tmpContent_len,_tmpReg_date,_tmpUpdate_date);
        final long _tmpIdx;
        _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        _item.setIdx(_tmpIdx);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChapterDataEntity> getChapterListData(int mb_no, String ct_type, int bid) {
    final String _sql = "select * from table_chapter where mb_no = ? and ct_type = ?  and bid=?";
    // The 3 must equal the number of ? in _sql, and the argument indexes 1 to 3 follow their
    // order: mb_no, ct_type, bid.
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
      final int _cursorIndexOfMbNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mb_no");
      final int _cursorIndexOfCtType = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_type");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfNoExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "no_extra");
      final int _cursorIndexOfContentLen = CursorUtil.getColumnIndexOrThrow(_cursor, "content_len");
      final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_date");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final List<ChapterDataEntity> _result = new ArrayList<ChapterDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChapterDataEntity _item;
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
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpNo;
        _tmpNo = _cursor.getInt(_cursorIndexOfNo);
        final int _tmpExtra;
        _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
        final int _tmpNo_extra;
        _tmpNo_extra = _cursor.getInt(_cursorIndexOfNoExtra);
        final int _tmpContent_len;
        _tmpContent_len = _cursor.getInt(_cursorIndexOfContentLen);
        final String _tmpReg_date;
        if (_cursor.isNull(_cursorIndexOfRegDate)) {
          _tmpReg_date = null;
        } else {
          _tmpReg_date = _cursor.getString(_cursorIndexOfRegDate);
        }
        final String _tmpUpdate_date;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdate_date = null;
        } else {
          _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        _item = new ChapterDataEntity(_tmpMb_no,_tmpCt_type,_tmpBid,_tmpCid,_tmpTitle,_tmpNo,_tmpExtra,_tmpNo_extra,_tmpContent_len,_tmpReg_date,_tmpUpdate_date);
        final long _tmpIdx;
        _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        _item.setIdx(_tmpIdx);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChapterDataEntity prevChapter(int mb_no, String ct_type, int bid, int cid) {
    final String _sql = "select * from table_chapter where mb_no = ? and ct_type = ?  and bid = ? and cid < ? ORDER BY cid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 4;
    _statement.bindLong(_argIndex, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMbNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mb_no");
      final int _cursorIndexOfCtType = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_type");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfNoExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "no_extra");
      final int _cursorIndexOfContentLen = CursorUtil.getColumnIndexOrThrow(_cursor, "content_len");
      final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_date");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final ChapterDataEntity _result;
      // LIMIT 1 leaves at most one row. If moveToFirst fails, there is no lower cid, and null is
      // returned rather than an exception.
      if(_cursor.moveToFirst()) {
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
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpNo;
        _tmpNo = _cursor.getInt(_cursorIndexOfNo);
        final int _tmpExtra;
        _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
        final int _tmpNo_extra;
        _tmpNo_extra = _cursor.getInt(_cursorIndexOfNoExtra);
        final int _tmpContent_len;
        _tmpContent_len = _cursor.getInt(_cursorIndexOfContentLen);
        final String _tmpReg_date;
        if (_cursor.isNull(_cursorIndexOfRegDate)) {
          _tmpReg_date = null;
        } else {
          _tmpReg_date = _cursor.getString(_cursorIndexOfRegDate);
        }
        final String _tmpUpdate_date;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdate_date = null;
        } else {
          _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        _result = new ChapterDataEntity(_tmpMb_no,_tmpCt_type,_tmpBid,_tmpCid,_tmpTitle,_tmpNo,_tmpExtra,_tmpNo_extra,_tmpContent_len,_tmpReg_date,_tmpUpdate_date);
        final long _tmpIdx;
        _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        _result.setIdx(_tmpIdx);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChapterDataEntity nextChapter(int mb_no, String ct_type, int bid, int cid) {
    final String _sql = "select * from table_chapter where mb_no = ? and ct_type = ?  and bid = ? and cid > ? ORDER BY cid ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 4;
    _statement.bindLong(_argIndex, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMbNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mb_no");
      final int _cursorIndexOfCtType = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_type");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfNoExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "no_extra");
      final int _cursorIndexOfContentLen = CursorUtil.getColumnIndexOrThrow(_cursor, "content_len");
      final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_date");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final ChapterDataEntity _result;
      // An empty cursor means no higher cid in this group, and the method returns null.
      if(_cursor.moveToFirst()) {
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
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpNo;
        _tmpNo = _cursor.getInt(_cursorIndexOfNo);
        final int _tmpExtra;
        _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
        final int _tmpNo_extra;
        _tmpNo_extra = _cursor.getInt(_cursorIndexOfNoExtra);
        final int _tmpContent_len;
        _tmpContent_len = _cursor.getInt(_cursorIndexOfContentLen);
        final String _tmpReg_date;
        if (_cursor.isNull(_cursorIndexOfRegDate)) {
          _tmpReg_date = null;
        } else {
          _tmpReg_date = _cursor.getString(_cursorIndexOfRegDate);
        }
        final String _tmpUpdate_date;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdate_date = null;
        } else {
          _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        _result = new ChapterDataEntity(_tmpMb_no,_tmpCt_type,_tmpBid,_tmpCid,_tmpTitle,_tmpNo,_tmpExtra,_tmpNo_extra,_tmpContent_len,_tmpReg_date,_tmpUpdate_date);
        final long _tmpIdx;
        _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        _result.setIdx(_tmpIdx);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChapterDataEntity getChapter(int mb_no, String ct_type, int bid, int cid) {
    final String _sql = "select * from table_chapter where mb_no = ? and ct_type = ? and bid = ? and cid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 4;
    _statement.bindLong(_argIndex, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMbNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mb_no");
      final int _cursorIndexOfCtType = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_type");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfNoExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "no_extra");
      final int _cursorIndexOfContentLen = CursorUtil.getColumnIndexOrThrow(_cursor, "content_len");
      final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_date");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final ChapterDataEntity _result;
      // When no row matches, moveToFirst is false and the caller gets null.
      if(_cursor.moveToFirst()) {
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
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpNo;
        _tmpNo = _cursor.getInt(_cursorIndexOfNo);
        final int _tmpExtra;
        _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
        final int _tmpNo_extra;
        _tmpNo_extra = _cursor.getInt(_cursorIndexOfNoExtra);
        final int _tmpContent_len;
        _tmpContent_len = _cursor.getInt(_cursorIndexOfContentLen);
        final String _tmpReg_date;
        if (_cursor.isNull(_cursorIndexOfRegDate)) {
          _tmpReg_date = null;
        } else {
          _tmpReg_date = _cursor.getString(_cursorIndexOfRegDate);
        }
        final String _tmpUpdate_date;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdate_date = null;
        } else {
          _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        _result = new ChapterDataEntity(_tmpMb_no,_tmpCt_type,_tmpBid,_tmpCid,_tmpTitle,_tmpNo,_tmpExtra,_tmpNo_extra,_tmpContent_len,_tmpReg_date,_tmpUpdate_date);
        final long _tmpIdx;
        _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        _result.setIdx(_tmpIdx);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChapterCountInfo getChapterCountInfo(int mb_no, String ct_type, int bid) {
    // An aggregate without GROUP BY yields one row even when nothing matches. In that case cnt is
    // 0 and sum(content_len) is NULL. Example: two rows with content_len 1200 and 800 give cnt 2
    // and size 2000.
    final String _sql = "select count(1) as cnt, sum(content_len) as size from table_chapter where mb_no = ? and ct_type = ?  and bid = ?";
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
      final ChapterCountInfo _result;
      // Because the aggregate always yields a row, this branch is the normal path. The null result
      // applies only if the cursor comes back empty.
      if(_cursor.moveToFirst()) {
        final Integer _tmpCount;
        // Values are read by position, 0 for cnt and 1 for size, in select-list order and not by
        // name. They are boxed Integers so a NULL can be carried through. For an empty group this
        // gives count 0 and a null size.
        if (_cursor.isNull(0)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(0);
        }
        final Integer _tmpSize;
        if (_cursor.isNull(1)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getInt(1);
        }
        _result = new ChapterCountInfo(_tmpCount,_tmpSize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type converters. Every column maps to an int, long or String, which the bind and
  // cursor code handle directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
