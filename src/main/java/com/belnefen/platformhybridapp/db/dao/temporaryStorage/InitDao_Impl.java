/*
 * Implements InitDao against a RoomDatabase by building SQL, binding arguments by position and
 * running each operation through CoroutinesRoom.execute, so callers suspend while the work runs.
 * The read maps cursor rows back into TemporaryInitDetail objects. The deletes assemble their IN
 * lists at run time, sized to the given list. Every write wraps its statement in a
 * begin/successful/end transaction. The only state is the database and one insertion adapter built
 * in the constructor and reused by saveDetails.
 */
package com.belnefen.platformhybridapp.db.dao.temporaryStorage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInitDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class InitDao_Impl implements InitDao {
  private final RoomDatabase __db;

  /**
   * Holds the prepared INSERT OR REPLACE and the binder that maps a detail's four fields to its
   * four placeholders, in column order.
   */
  private final EntityInsertionAdapter<TemporaryInitDetail> __insertionAdapterOfTemporaryInitDetail;

  public InitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemporaryInitDetail = new EntityInsertionAdapter<TemporaryInitDetail>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a detail built with id 0 is written with a NULL id
        // rather than the value 0; a nonzero id that already exists replaces that row.
        return "INSERT OR REPLACE INTO `TemporaryInitDetail` (`id`,`TinyInitBillId`,`Barcode`,`Count`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemporaryInitDetail value) {
        stmt.bindLong(1, value.getId());
        // Nullable string fields bind NULL explicitly, while id and Count are primitives and
        // always bind as numbers.
        if (value.getTinyInitBillId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTinyInitBillId());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBarcode());
        }
        stmt.bindLong(4, value.getCount());
      }
    };
  }

  @Override
  public Object queryDetailsByBillId(String tinyInitBillId,
      Continuation<? super List<TemporaryInitDetail>> continuation) {
    final String _sql = "SELECT * FROM TemporaryInitDetail WHERE TinyInitBillId = ?";
    // The statement comes from Room's pool with room for one argument and must be released, which
    // the finally block below does once the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tinyInitBillId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tinyInitBillId);
    }
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemporaryInitDetail>>() {
      @Override
      public List<TemporaryInitDetail> call() throws Exception {
        // The statement is captured by the callable, so it is read here on Room's execution
        // thread, not on the caller's.
        final Cursor _cursor = DBUtil.query(InitDao_Impl.this.__db, _statement, false, null);
        try {
          // Column positions are resolved by name once before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTinyInitBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyInitBillId");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Barcode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
          // Presizing to the row count avoids growth; no matching rows give an empty list, never
          // null.
          final List<TemporaryInitDetail> _result = new ArrayList<TemporaryInitDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemporaryInitDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTinyInitBillId;
            // NULL text columns become null fields; an unchecked getString is not used here.
            if (_cursor.isNull(_cursorIndexOfTinyInitBillId)) {
              _tmpTinyInitBillId = null;
            } else {
              _tmpTinyInitBillId = _cursor.getString(_cursorIndexOfTinyInitBillId);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new TemporaryInitDetail(_tmpId,_tmpTinyInitBillId,_tmpBarcode,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the pool, and both happen even
          // when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDetailByBarcodes(final String tinyInitBillId, final List<String> barcodes,
      Continuation<? super Unit> continuation) {
    // Passing true marks this as a write, matching the transaction the body opens.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TemporaryInitDetail WHERE TinyInitBillId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND Barcode IN (");
        // The placeholder count follows the list size: with three barcodes the SQL ends in "IN
        // (?,?,?)", the bill id binds at position 1 and the barcodes at 2, 3 and 4.
        final int _inputSize = barcodes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (tinyInitBillId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tinyInitBillId);
        }
        // Barcodes start at position 2 because position 1 is the bill id.
        _argIndex = 2;
        for (String _item : barcodes) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDetailByIds(final List<String> tinyInitBillIds,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Here the list fills positions from 1, since no other argument precedes it; two ids give
        // "NOT IN (?,?)".
        _stringBuilder.append("DELETE FROM TemporaryInitDetail WHERE  TinyInitBillId NOT IN (");
        final int _inputSize = tinyInitBillIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : tinyInitBillIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveDetails(final List<TemporaryInitDetail> details,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction, so a failure part-way leaves none of the
        // details saved.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTemporaryInitDetail.insert(details);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed, as every column maps to a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
