/*
 * Stores and reads two kinds of inventory rows for a bill in a Room database: server rows in
 * TemporaryInventoryServerDetail and user rows in TemporaryInventoryUserDetail, both tied to a
 * bill by their TinyCheckCode column. Writes go through two insert adapters that replace clashing
 * rows. Deletes use either one reused prepared statement or SQL built on each call with one
 * placeholder per list element. Every method hands a Callable to CoroutinesRoom.execute: writes
 * run inside an explicit transaction, and reads use a pooled query whose arguments are bound
 * before the work is scheduled. Reads map each cursor row, column by column, into a new entity.
 * The database handle, the two adapters and the shared delete statement are built once in the
 * constructor and are the only state shared between calls.
 */
package com.belnefen.platformhybridapp.db.dao.temporaryStorage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryServerDetail;
import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryUserDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements InventoryDao against the single RoomDatabase passed to the constructor. It keeps no
 * cache of its own, so each read goes back to SQLite and sees what was committed before it ran.
 * The warning suppression covers the whole class, including the anonymous adapters and callables
 * declared inside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryDao_Impl implements InventoryDao {
  // Database handle used by every method to compile statements, open and end transactions and run
  // queries. The adapters and shared statement below are bound to this same instance, so all of
  // them act on one database.
  private final RoomDatabase __db;

  // Insert adapter for server rows. It holds the INSERT OR REPLACE text and the bind logic, and
  // insert(list) binds and executes one entity after another through a reusable statement. A list
  // of N entities therefore means N executions of one statement.
  private final EntityInsertionAdapter<TemporaryInventoryServerDetail> __insertionAdapterOfTemporaryInventoryServerDetail;

  // Insert adapter for user rows, built the same way as the server adapter but over the 35 user
  // columns. Its SQL routes the id through nullif, which sets how id 0 is written.
  private final EntityInsertionAdapter<TemporaryInventoryUserDetail> __insertionAdapterOfTemporaryInventoryUserDetail;

  // Reusable compiled DELETE for the Status 30 user rows of one bill. One compiled instance is
  // shared across calls. Each use must acquire it, bind, execute and then release it, as
  // deleteAllExceptionDetailByBillCode does, and must not keep it past the call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExceptionDetailByBillCode;

  // Defines the query text and bind logic of the three reusable statements. Each of them is
  // compiled when first acquired, not here. All of them keep a reference to the database passed
  // in, so this object must not outlive that database.
  public InventoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Server adapter: its query text and its bind method must agree on column order, because
    // SQLite matches values to columns only by placeholder position.
    this.__insertionAdapterOfTemporaryInventoryServerDetail = new EntityInsertionAdapter<TemporaryInventoryServerDetail>(__db) {
      @Override
      public String createQuery() {
        // The 31 column names and 31 placeholders are positional: placeholder k gets whatever
        // bind() puts at index k. Adding, removing or reordering a column means changing this list
        // and the bind indexes together. With OR REPLACE, a new row that clashes with a stored row
        // on a unique or primary key deletes that row and takes its place instead of failing, so
        // the later save of a clashing server detail wins.
        return "INSERT OR REPLACE INTO `TemporaryInventoryServerDetail` (`TinyCheckDetailId`,`TinyCheckCode`,`ProductNameId`,`ProductName`,`ProductId`,`ProductNo`,`Specification`,`LotNo`,`ValidDate`,`ProduceDate`,`Barcode`,`BusinessUnitId`,`BusinessUnitName`,`CustomerId`,`CustomerName`,`DeptId`,`DeptName`,`StaffId`,`StaffName`,`StorageTime`,`AgentId`,`RegId`,`RegNo`,`RegisterName`,`ManageMode`,`Mark`,`MarkName`,`SumCount`,`UsedCount`,`UnusedCount`,`ScanCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement by 1-based index. Each String field is checked for
      // null, because bindString does not accept null, and a null is bound as SQL NULL instead.
      // ManageMode and the four counts are bound with bindLong and need no null branch, since
      // their getters return primitive ints that widen to long.
      @Override
      public void bind(SupportSQLiteStatement stmt,
          TemporaryInventoryServerDetail value) {
        // Index 1 is TinyCheckDetailId because it is first in the column list above. Every
        // following index is one higher than the column before it, up to ScanCount at 31.
        if (value.getTinyCheckDetailId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTinyCheckDetailId());
        }
        // TinyCheckCode at index 2 is the column every query and delete in this class filters on.
        // If it is stored as NULL, no `TinyCheckCode = ?` or `IN (...)` test here can ever be true
        // for that row, so none of these methods will return or remove it.
        if (value.getTinyCheckCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTinyCheckCode());
        }
        if (value.getProductNameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductNameId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductName());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductId());
        }
        if (value.getProductNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductNo());
        }
        if (value.getSpecification() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpecification());
        }
        if (value.getLotNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLotNo());
        }
        // ValidDate (9), ProduceDate (10) and StorageTime (20) are stored as the exact text the
        // entity holds. No parsing or format check happens, so any ordering or comparison by these
        // values depends on the stored text.
        if (value.getValidDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValidDate());
        }
        if (value.getProduceDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProduceDate());
        }
        // Barcode at index 11 is the column the LIKE searches test. A row stored with a NULL
        // barcode never matches those searches, not even with an empty search term, because LIKE
        // on NULL yields NULL and the row is filtered out.
        if (value.getBarcode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBarcode());
        }
        if (value.getBusinessUnitId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBusinessUnitId());
        }
        if (value.getBusinessUnitName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBusinessUnitName());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomerName());
        }
        if (value.getDeptId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeptId());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeptName());
        }
        if (value.getStaffId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStaffId());
        }
        if (value.getStaffName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStaffName());
        }
        if (value.getStorageTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStorageTime());
        }
        if (value.getAgentId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAgentId());
        }
        if (value.getRegId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRegId());
        }
        if (value.getRegNo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRegNo());
        }
        if (value.getRegisterName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRegisterName());
        }
        // ManageMode is the first primitive in the column list and sits between RegisterName (24)
        // and Mark (26). Its index has to stay 25 even though it is bound with bindLong instead of
        // the null-checked string pattern around it.
        stmt.bindLong(25, value.getManageMode());
        if (value.getMark() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMark());
        }
        if (value.getMarkName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMarkName());
        }
        // The four counts fill the last four placeholders, 28 to 31, in the order SumCount,
        // UsedCount, UnusedCount, ScanCount. ScanCount must be the final bind because the
        // statement has exactly 31 placeholders.
        stmt.bindLong(28, value.getSumCount());
        stmt.bindLong(29, value.getUsedCount());
        stmt.bindLong(30, value.getUnusedCount());
        stmt.bindLong(31, value.getScanCount());
      }
    };
    // User adapter: same pattern, but over 35 columns. The id at the front shifts every column
    // shared with the server table one index to the right, and CanOperateCount, Status and
    // PicFilePaths are extra. Indexes therefore cannot be copied between the two bind methods.
    this.__insertionAdapterOfTemporaryInventoryUserDetail = new EntityInsertionAdapter<TemporaryInventoryUserDetail>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so an entity whose id is 0 is written
        // with a NULL id and the table's own handling of a NULL key applies. Any nonzero id is
        // written as given. For example, id 0 becomes NULL, while id 7 stays 7 and, with OR
        // REPLACE, replaces any stored row it clashes with.
        return "INSERT OR REPLACE INTO `TemporaryInventoryUserDetail` (`id`,`TinyCheckDetailId`,`TinyCheckCode`,`ProductNameId`,`ProductName`,`ProductId`,`ProductNo`,`Specification`,`LotNo`,`ValidDate`,`ProduceDate`,`Barcode`,`BusinessUnitId`,`BusinessUnitName`,`CustomerId`,`CustomerName`,`DeptId`,`DeptName`,`StaffId`,`StaffName`,`StorageTime`,`AgentId`,`RegId`,`RegNo`,`RegisterName`,`ManageMode`,`Mark`,`MarkName`,`SumCount`,`CanOperateCount`,`UsedCount`,`UnusedCount`,`ScanCount`,`Status`,`PicFilePaths`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          TemporaryInventoryUserDetail value) {
        // The id is always bound as a plain long. The nullif in the SQL, not this bind, is what
        // turns 0 into NULL, so removing that wrapper would store a literal 0.
        stmt.bindLong(1, value.getId());
        if (value.getTinyCheckDetailId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTinyCheckDetailId());
        }
        if (value.getTinyCheckCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTinyCheckCode());
        }
        if (value.getProductNameId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductNameId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductName());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductId());
        }
        if (value.getProductNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductNo());
        }
        if (value.getSpecification() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpecification());
        }
        if (value.getLotNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLotNo());
        }
        if (value.getValidDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValidDate());
        }
        if (value.getProduceDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProduceDate());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBarcode());
        }
        if (value.getBusinessUnitId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBusinessUnitId());
        }
        if (value.getBusinessUnitName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBusinessUnitName());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomerName());
        }
        if (value.getDeptId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeptId());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeptName());
        }
        if (value.getStaffId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStaffId());
        }
        if (value.getStaffName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStaffName());
        }
        if (value.getStorageTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStorageTime());
        }
        if (value.getAgentId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAgentId());
        }
        if (value.getRegId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRegId());
        }
        if (value.getRegNo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRegNo());
        }
        if (value.getRegisterName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRegisterName());
        }
        // ManageMode is at index 26 here, one higher than in the server adapter, because of the
        // leading id. The string fields before it are each shifted by one in the same way.
        stmt.bindLong(26, value.getManageMode());
        if (value.getMark() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMark());
        }
        if (value.getMarkName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMarkName());
        }
        // SumCount, CanOperateCount, UsedCount, UnusedCount and ScanCount take indexes 29 to 33 in
        // that order. CanOperateCount sits between SumCount and UsedCount, so from UsedCount on
        // the offset against the server indexes grows from one to two.
        stmt.bindLong(29, value.getSumCount());
        stmt.bindLong(30, value.getCanOperateCount());
        stmt.bindLong(31, value.getUsedCount());
        stmt.bindLong(32, value.getUnusedCount());
        stmt.bindLong(33, value.getScanCount());
        // Status at index 34 decides which of the Status = 30 and Status != 30 reads and deletes
        // below will see this row. Since it is bound from a primitive, rows written through this
        // adapter never have a NULL Status.
        stmt.bindLong(34, value.getStatus());
        // PicFilePaths is the last of the 35 placeholders and the only nullable string after the
        // counts. It is stored as one text value, and nothing here splits or checks it.
        if (value.getPicFilePaths() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPicFilePaths());
        }
      }
    };
    // Shared delete that removes only the rows of one bill whose Status is 30 and leaves that
    // bill's rows with any other Status in place. That is the difference from
    // deleteAllUserDataByBillCode, which ignores Status.
    this.__preparedStmtOfDeleteAllExceptionDetailByBillCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literal 30 here must match the one in queryExceptionDetailsByBillCode and
        // queryUserExcludeExceptionDetailsByBillCode. If they differ, the delete and those reads
        // disagree about which rows form the Status 30 set.
        final String _query = "DELETE FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = ? AND Status = 30";
        return _query;
      }
    };
  }

  // Inserts every server row in the list inside one transaction, so either all rows are written
  // or, if any insert throws, none are. The true flag tells CoroutinesRoom the block needs a
  // transaction. The returned Object is what CoroutinesRoom.execute hands back, which a Kotlin
  // caller sees as a suspending call that completes with Unit. An empty list begins and commits a
  // transaction that writes nothing.
  @Override
  public Object saveServerDetails(final List<TemporaryInventoryServerDetail> serverDetails,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is begun before the try, so the finally block only ends a transaction
        // that was actually started. If beginTransaction itself throws, endTransaction is not
        // called.
        __db.beginTransaction();
        try {
          // The adapter inserts the elements in list order. If two elements clash on a key, the
          // later one replaces the earlier, so the last duplicate in the list is the one stored.
          __insertionAdapterOfTemporaryInventoryServerDetail.insert(serverDetails);
          // Marking success is what makes endTransaction commit. If insert throws, this step is
          // skipped and endTransaction rolls back every row this call wrote.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs on both the success and the failure path, so the connection never
          // stays inside this transaction after the call returns or throws.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same all-or-nothing write as saveServerDetails, but for user rows. Because the id goes through
  // nullif, one list can mix entities with id 0, which get the table's NULL-id handling, and
  // entities with real ids, which are written with those ids and replace any row they clash with.
  @Override
  public Object saveUserDetails(final List<TemporaryInventoryUserDetail> userDetails,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The elements are inserted in list order inside the single transaction, so other
          // readers see either none of them or, after the commit, all of them.
          __insertionAdapterOfTemporaryInventoryUserDetail.insert(userDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the Status 30 user rows of one bill through the shared prepared delete. A null
  // billCode is bound as NULL, and because NULL = NULL is not true in SQL, that call removes
  // nothing instead of failing. executeUpdateDelete computes the number of removed rows but the
  // result is not kept, so the caller only learns that the call finished.
  @Override
  public Object deleteAllExceptionDetailByBillCode(final String billCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the compiled statement this class keeps for this delete. It must be
        // released exactly once, which the finally block below does even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExceptionDetailByBillCode.acquire();
        int _argIndex = 1;
        if (billCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, billCode);
        }
        // The argument is bound before the transaction opens, and only the execution runs inside
        // it. A failure while executing rolls back, and the statement is still released.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the shared statement is not handed to another
          // caller while this transaction is still finishing. Without the release the shared
          // instance stays marked as in use, and later acquires would each compile a separate
          // statement instead of reusing it.
          __preparedStmtOfDeleteAllExceptionDetailByBillCode.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the server rows of every bill in the list with one statement. The SQL is assembled on
  // each call with exactly one placeholder per list element, so its text depends on the list size
  // and is compiled fresh each time instead of shared. A null list throws a NullPointerException
  // at size() before any SQL is built.
  @Override
  public Object deleteAllServerDataByBillCode(final List<String> billCodes,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TemporaryInventoryServerDetail WHERE TinyCheckCode IN (");
        // appendPlaceholders writes one comma-separated ? per element. For billCodes ["A", "B"]
        // the finished SQL ends in `TinyCheckCode IN (?,?)`, and the loop below binds "A" to index
        // 1 and "B" to index 2. An empty list adds no placeholders at all.
        StringUtil.appendPlaceholders(_stringBuilder, billCodes.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled outside the transaction, so an error while compiling, such as
        // more placeholders than SQLite allows in one statement, is raised here before any row is
        // touched.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Elements are bound in iteration order, so index k+1 holds the k-th bill code. A null
        // element binds NULL, which matches no row, while the other codes in the list are still
        // applied. A repeated code binds the same value twice and removes its rows once.
        for (String _item : billCodes) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // One DELETE removes all matching rows inside the transaction, so a failure leaves every
        // one of them in place rather than removing only some bills.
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

  // Same list-based delete as deleteAllServerDataByBillCode, but against the user table and with
  // no Status test, so the Status 30 rows of the listed bills are removed along with all the
  // others. Clearing both tables for a set of bills takes two calls, each with its own
  // transaction, and neither transaction covers the other table.
  @Override
  public Object deleteAllUserDataByBillCode(final List<String> billCodes,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TemporaryInventoryUserDetail WHERE TinyCheckCode IN (");
        // For a single bill code ["X"], the SQL ends in `IN (?)` and the loop binds "X" to index
        // 1. The placeholder count always equals the list size, so the bind loop and the SQL
        // cannot get out of step.
        StringUtil.appendPlaceholders(_stringBuilder, billCodes.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null element binds NULL and matches nothing, while the remaining codes are still
        // deleted, as in the server-table delete.
        for (String _item : billCodes) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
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

  // Deletes specific user rows of one bill by id. The bill code narrows the delete, so an id that
  // belongs to another bill is not removed even if it is in the list. The ids become one
  // placeholder each, and the bill code always takes index 1 with the ids following from index 2.
  // A null ids list throws at size() before any SQL is built.
  @Override
  public Object deleteDetailByIds(final String tinyCheckCode, final List<Long> ids,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The bill-code placeholder is appended as its own ? ahead of the id list. That is why it
        // is bound first, and the id numbering starts after it.
        _stringBuilder.append("DELETE FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id IN (");
        // For ids [5, 9] the finished SQL ends in `AND id IN (?,?)`, giving three placeholders in
        // all: the bill code and the two ids.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (tinyCheckCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tinyCheckCode);
        }
        // Setting the index to 2 starts the id numbering after the single bill-code argument. In
        // the example above, the loop binds 5 to index 2 and 9 to index 3.
        _argIndex = 2;
        for (Long _item : ids) {
          // A null Long binds NULL, which no id equals, so it removes nothing while the other ids
          // still apply. Non-null values are unboxed for bindLong.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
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

  // Returns every server row of one bill as a new list. Row order is whatever SQLite produces,
  // since the SQL has no ORDER BY. The bill code is bound into a pooled RoomSQLiteQuery on the
  // calling thread before the read is scheduled, and the false flag runs the Callable without a
  // transaction. An unknown or null bill code gives an empty list, not null.
  @Override
  public Object queryServerDetailsByBillCode(final String tinyCheckCode,
      Continuation<? super List<TemporaryInventoryServerDetail>> continuation) {
    final String _sql = "SELECT * FROM TemporaryInventoryServerDetail WHERE TinyCheckCode = ?";
    // acquire takes a pooled query object sized for one argument. It is released in the finally
    // block after the cursor closes, and must not be used after that because the pool may give it
    // to another caller.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tinyCheckCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tinyCheckCode);
    }
    // The cancellation signal is handed to CoroutinesRoom.execute, which ties the read to the
    // calling coroutine so that cancelling the coroutine can cancel the work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemporaryInventoryServerDetail>>() {
      @Override
      public List<TemporaryInventoryServerDetail> call() throws Exception {
        // The false argument asks DBUtil.query not to copy the cursor first. Every row is read
        // into entities before the cursor closes, so no cursor escapes this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and the loop reuses these ints
          // for every row. With SELECT * the table decides column positions, so looking up by name
          // is what keeps the mapping correct. getColumnIndexOrThrow throws if a column is
          // missing, so a table lacking an entity column fails at once instead of filling fields
          // with the wrong data.
          final int _cursorIndexOfTinyCheckDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckDetailId");
          final int _cursorIndexOfTinyCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckCode");
          final int _cursorIndexOfProductNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNameId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNo");
          final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "Specification");
          final int _cursorIndexOfLotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNo");
          final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDate");
          final int _cursorIndexOfProduceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProduceDate");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Barcode");
          final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
          final int _cursorIndexOfBusinessUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitName");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptId");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptName");
          final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffId");
          final int _cursorIndexOfStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffName");
          final int _cursorIndexOfStorageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageTime");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AgentId");
          final int _cursorIndexOfRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegId");
          final int _cursorIndexOfRegNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RegNo");
          final int _cursorIndexOfRegisterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterName");
          final int _cursorIndexOfManageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ManageMode");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfMarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "MarkName");
          final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "SumCount");
          final int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedCount");
          final int _cursorIndexOfUnusedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnusedCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ScanCount");
          // The list is sized to the cursor's row count up front, so adding rows never makes it
          // grow. A bill with no rows returns an empty, non-null list.
          final List<TemporaryInventoryServerDetail> _result = new ArrayList<TemporaryInventoryServerDetail>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last, so each row
          // is visited exactly once and a cursor with no rows skips the loop.
          while (_cursor.moveToNext()) {
            final TemporaryInventoryServerDetail _item;
            final String _tmpTinyCheckDetailId;
            // Each text column is checked with isNull before it is read, so SQL NULL maps to a
            // Java null field. Every nullable String field below follows the same two-branch
            // pattern.
            if (_cursor.isNull(_cursorIndexOfTinyCheckDetailId)) {
              _tmpTinyCheckDetailId = null;
            } else {
              _tmpTinyCheckDetailId = _cursor.getString(_cursorIndexOfTinyCheckDetailId);
            }
            final String _tmpTinyCheckCode;
            if (_cursor.isNull(_cursorIndexOfTinyCheckCode)) {
              _tmpTinyCheckCode = null;
            } else {
              _tmpTinyCheckCode = _cursor.getString(_cursorIndexOfTinyCheckCode);
            }
            final String _tmpProductNameId;
            if (_cursor.isNull(_cursorIndexOfProductNameId)) {
              _tmpProductNameId = null;
            } else {
              _tmpProductNameId = _cursor.getString(_cursorIndexOfProductNameId);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductNo;
            if (_cursor.isNull(_cursorIndexOfProductNo)) {
              _tmpProductNo = null;
            } else {
              _tmpProductNo = _cursor.getString(_cursorIndexOfProductNo);
            }
            final String _tmpSpecification;
            if (_cursor.isNull(_cursorIndexOfSpecification)) {
              _tmpSpecification = null;
            } else {
              _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
            }
            final String _tmpLotNo;
            if (_cursor.isNull(_cursorIndexOfLotNo)) {
              _tmpLotNo = null;
            } else {
              _tmpLotNo = _cursor.getString(_cursorIndexOfLotNo);
            }
            final String _tmpValidDate;
            if (_cursor.isNull(_cursorIndexOfValidDate)) {
              _tmpValidDate = null;
            } else {
              _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
            }
            final String _tmpProduceDate;
            if (_cursor.isNull(_cursorIndexOfProduceDate)) {
              _tmpProduceDate = null;
            } else {
              _tmpProduceDate = _cursor.getString(_cursorIndexOfProduceDate);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpBusinessUnitId;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitId)) {
              _tmpBusinessUnitId = null;
            } else {
              _tmpBusinessUnitId = _cursor.getString(_cursorIndexOfBusinessUnitId);
            }
            final String _tmpBusinessUnitName;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitName)) {
              _tmpBusinessUnitName = null;
            } else {
              _tmpBusinessUnitName = _cursor.getString(_cursorIndexOfBusinessUnitName);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpDeptId;
            if (_cursor.isNull(_cursorIndexOfDeptId)) {
              _tmpDeptId = null;
            } else {
              _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
            }
            final String _tmpDeptName;
            if (_cursor.isNull(_cursorIndexOfDeptName)) {
              _tmpDeptName = null;
            } else {
              _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            }
            final String _tmpStaffId;
            if (_cursor.isNull(_cursorIndexOfStaffId)) {
              _tmpStaffId = null;
            } else {
              _tmpStaffId = _cursor.getString(_cursorIndexOfStaffId);
            }
            final String _tmpStaffName;
            if (_cursor.isNull(_cursorIndexOfStaffName)) {
              _tmpStaffName = null;
            } else {
              _tmpStaffName = _cursor.getString(_cursorIndexOfStaffName);
            }
            final String _tmpStorageTime;
            if (_cursor.isNull(_cursorIndexOfStorageTime)) {
              _tmpStorageTime = null;
            } else {
              _tmpStorageTime = _cursor.getString(_cursorIndexOfStorageTime);
            }
            final String _tmpAgentId;
            if (_cursor.isNull(_cursorIndexOfAgentId)) {
              _tmpAgentId = null;
            } else {
              _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
            }
            final String _tmpRegId;
            if (_cursor.isNull(_cursorIndexOfRegId)) {
              _tmpRegId = null;
            } else {
              _tmpRegId = _cursor.getString(_cursorIndexOfRegId);
            }
            final String _tmpRegNo;
            if (_cursor.isNull(_cursorIndexOfRegNo)) {
              _tmpRegNo = null;
            } else {
              _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
            }
            final String _tmpRegisterName;
            if (_cursor.isNull(_cursorIndexOfRegisterName)) {
              _tmpRegisterName = null;
            } else {
              _tmpRegisterName = _cursor.getString(_cursorIndexOfRegisterName);
            }
            // ManageMode is read straight as an int with no null check, because the entity field
            // is a primitive. SumCount, UsedCount, UnusedCount and ScanCount below are read the
            // same way.
            final int _tmpManageMode;
            _tmpManageMode = _cursor.getInt(_cursorIndexOfManageMode);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            final String _tmpMarkName;
            if (_cursor.isNull(_cursorIndexOfMarkName)) {
              _tmpMarkName = null;
            } else {
              _tmpMarkName = _cursor.getString(_cursorIndexOfMarkName);
            }
            final int _tmpSumCount;
            _tmpSumCount = _cursor.getInt(_cursorIndexOfSumCount);
            final int _tmpUsedCount;
            _tmpUsedCount = _cursor.getInt(_cursorIndexOfUsedCount);
            final int _tmpUnusedCount;
            _tmpUnusedCount = _cursor.getInt(_cursorIndexOfUnusedCount);
            final int _tmpScanCount;
            _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
            // The constructor arguments are positional and follow the same order as the insert
            // columns: 24 strings, then ManageMode, Mark, MarkName and the four counts. Swapping
            // two String arguments would still compile but would put data into the wrong fields.
            _item = new TemporaryInventoryServerDetail(_tmpTinyCheckDetailId,_tmpTinyCheckCode,_tmpProductNameId,_tmpProductName,_tmpProductId,_tmpProductNo,_tmpSpecification,_tmpLotNo,_tmpValidDate,_tmpProduceDate,_tmpBarcode,_tmpBusinessUnitId,_tmpBusinessUnitName,_tmpCustomerId,_tmpCustomerName,_tmpDeptId,_tmpDeptName,_tmpStaffId,_tmpStaffName,_tmpStorageTime,_tmpAgentId,_tmpRegId,_tmpRegNo,_tmpRegisterName,_tmpManageMode,_tmpMark,_tmpMarkName,_tmpSumCount,_tmpUsedCount,_tmpUnusedCount,_tmpScanCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the query means the pooled statement is not reused
          // while rows are still being read. Both steps run even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds server rows of one bill whose barcode contains the given text anywhere, not just
  // whole-barcode matches. For example, "123" matches stored barcodes "123", "A1234" and "99123".
  // The result is a list because a partial term, or a full barcode that appears inside longer
  // ones, can match several rows.
  @Override
  public Object queryServerDetailByBarcode(final String tinyCheckCode, final String barcode,
      Continuation<? super List<TemporaryInventoryServerDetail>> continuation) {
    // The term is joined between two % wildcards inside the SQL, so it is still passed as a bound
    // parameter. Any % or _ in the term also acts as a wildcard, and SQLite's LIKE ignores case
    // for ASCII letters by default. An empty term matches every row of the bill with a non-NULL
    // barcode. A null term makes the whole pattern NULL, so nothing matches.
    final String _sql = "SELECT * FROM TemporaryInventoryServerDetail WHERE TinyCheckCode = ? AND Barcode LIKE '%' || ? || '%'";
    // Two arguments: index 1 is the bill code and index 2 the search term, in the order the two ?
    // appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tinyCheckCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tinyCheckCode);
    }
    _argIndex = 2;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemporaryInventoryServerDetail>>() {
      @Override
      public List<TemporaryInventoryServerDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookup and row mapping are the same as in queryServerDetailsByBillCode;
          // only the WHERE clause differs. A change to the server entity's columns must be made in
          // both mapping blocks and in the server adapter.
          final int _cursorIndexOfTinyCheckDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckDetailId");
          final int _cursorIndexOfTinyCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckCode");
          final int _cursorIndexOfProductNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNameId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNo");
          final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "Specification");
          final int _cursorIndexOfLotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNo");
          final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDate");
          final int _cursorIndexOfProduceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProduceDate");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Barcode");
          final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
          final int _cursorIndexOfBusinessUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitName");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptId");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptName");
          final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffId");
          final int _cursorIndexOfStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffName");
          final int _cursorIndexOfStorageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageTime");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AgentId");
          final int _cursorIndexOfRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegId");
          final int _cursorIndexOfRegNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RegNo");
          final int _cursorIndexOfRegisterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterName");
          final int _cursorIndexOfManageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ManageMode");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfMarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "MarkName");
          final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "SumCount");
          final int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedCount");
          final int _cursorIndexOfUnusedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnusedCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ScanCount");
          final List<TemporaryInventoryServerDetail> _result = new ArrayList<TemporaryInventoryServerDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemporaryInventoryServerDetail _item;
            final String _tmpTinyCheckDetailId;
            if (_cursor.isNull(_cursorIndexOfTinyCheckDetailId)) {
              _tmpTinyCheckDetailId = null;
            } else {
              _tmpTinyCheckDetailId = _cursor.getString(_cursorIndexOfTinyCheckDetailId);
            }
            final String _tmpTinyCheckCode;
            if (_cursor.isNull(_cursorIndexOfTinyCheckCode)) {
              _tmpTinyCheckCode = null;
            } else {
              _tmpTinyCheckCode = _cursor.getString(_cursorIndexOfTinyCheckCode);
            }
            final String _tmpProductNameId;
            if (_cursor.isNull(_cursorIndexOfProductNameId)) {
              _tmpProductNameId = null;
            } else {
              _tmpProductNameId = _cursor.getString(_cursorIndexOfProductNameId);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductNo;
            if (_cursor.isNull(_cursorIndexOfProductNo)) {
              _tmpProductNo = null;
            } else {
              _tmpProductNo = _cursor.getString(_cursorIndexOfProductNo);
            }
            final String _tmpSpecification;
            if (_cursor.isNull(_cursorIndexOfSpecification)) {
              _tmpSpecification = null;
            } else {
              _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
            }
            final String _tmpLotNo;
            if (_cursor.isNull(_cursorIndexOfLotNo)) {
              _tmpLotNo = null;
            } else {
              _tmpLotNo = _cursor.getString(_cursorIndexOfLotNo);
            }
            final String _tmpValidDate;
            if (_cursor.isNull(_cursorIndexOfValidDate)) {
              _tmpValidDate = null;
            } else {
              _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
            }
            final String _tmpProduceDate;
            if (_cursor.isNull(_cursorIndexOfProduceDate)) {
              _tmpProduceDate = null;
            } else {
              _tmpProduceDate = _cursor.getString(_cursorIndexOfProduceDate);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpBusinessUnitId;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitId)) {
              _tmpBusinessUnitId = null;
            } else {
              _tmpBusinessUnitId = _cursor.getString(_cursorIndexOfBusinessUnitId);
            }
            final String _tmpBusinessUnitName;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitName)) {
              _tmpBusinessUnitName = null;
            } else {
              _tmpBusinessUnitName = _cursor.getString(_cursorIndexOfBusinessUnitName);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpDeptId;
            if (_cursor.isNull(_cursorIndexOfDeptId)) {
              _tmpDeptId = null;
            } else {
              _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
            }
            final String _tmpDeptName;
            if (_cursor.isNull(_cursorIndexOfDeptName)) {
              _tmpDeptName = null;
            } else {
              _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            }
            final String _tmpStaffId;
            if (_cursor.isNull(_cursorIndexOfStaffId)) {
              _tmpStaffId = null;
            } else {
              _tmpStaffId = _cursor.getString(_cursorIndexOfStaffId);
            }
            final String _tmpStaffName;
            if (_cursor.isNull(_cursorIndexOfStaffName)) {
              _tmpStaffName = null;
            } else {
              _tmpStaffName = _cursor.getString(_cursorIndexOfStaffName);
            }
            final String _tmpStorageTime;
            if (_cursor.isNull(_cursorIndexOfStorageTime)) {
              _tmpStorageTime = null;
            } else {
              _tmpStorageTime = _cursor.getString(_cursorIndexOfStorageTime);
            }
            final String _tmpAgentId;
            if (_cursor.isNull(_cursorIndexOfAgentId)) {
              _tmpAgentId = null;
            } else {
              _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
            }
            final String _tmpRegId;
            if (_cursor.isNull(_cursorIndexOfRegId)) {
              _tmpRegId = null;
            } else {
              _tmpRegId = _cursor.getString(_cursorIndexOfRegId);
            }
            final String _tmpRegNo;
            if (_cursor.isNull(_cursorIndexOfRegNo)) {
              _tmpRegNo = null;
            } else {
              _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
            }
            final String _tmpRegisterName;
            if (_cursor.isNull(_cursorIndexOfRegisterName)) {
              _tmpRegisterName = null;
            } else {
              _tmpRegisterName = _cursor.getString(_cursorIndexOfRegisterName);
            }
            final int _tmpManageMode;
            _tmpManageMode = _cursor.getInt(_cursorIndexOfManageMode);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            final String _tmpMarkName;
            if (_cursor.isNull(_cursorIndexOfMarkName)) {
              _tmpMarkName = null;
            } else {
              _tmpMarkName = _cursor.getString(_cursorIndexOfMarkName);
            }
            final int _tmpSumCount;
            _tmpSumCount = _cursor.getInt(_cursorIndexOfSumCount);
            final int _tmpUsedCount;
            _tmpUsedCount = _cursor.getInt(_cursorIndexOfUsedCount);
            final int _tmpUnusedCount;
            _tmpUnusedCount = _cursor.getInt(_cursorIndexOfUnusedCount);
            final int _tmpScanCount;
            _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _item = new TemporaryInventoryServerDetail(_tmpTinyCheckDetailId,_tmpTinyCheckCode,_tmpProductNameId,_tmpProductName,_tmpProductId,_tmpProductNo,_tmpSpecification,_tmpLotNo,_tmpValidDate,_tmpProduceDate,_tmpBarcode,_tmpBusinessUnitId,_tmpBusinessUnitName,_tmpCustomerId,_tmpCustomerName,_tmpDeptId,_tmpDeptName,_tmpStaffId,_tmpStaffName,_tmpStorageTime,_tmpAgentId,_tmpRegId,_tmpRegNo,_tmpRegisterName,_tmpManageMode,_tmpMark,_tmpMarkName,_tmpSumCount,_tmpUsedCount,_tmpUnusedCount,_tmpScanCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every user row of a bill whatever its Status. For rows with a non-NULL Status, this is
  // the union of what queryUserExcludeExceptionDetailsByBillCode and
  // queryExceptionDetailsByBillCode return for the same code.
  @Override
  public Object queryAllUserDetailsByBillCode(final String tinyCheckCode,
      Continuation<? super List<TemporaryInventoryUserDetail>> continuation) {
    final String _sql = "SELECT * FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tinyCheckCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tinyCheckCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemporaryInventoryUserDetail>>() {
      @Override
      public List<TemporaryInventoryUserDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The user table adds id, CanOperateCount, Status and PicFilePaths to the server
          // columns, so this mapping looks up 35 names instead of 31, and a missing one throws
          // here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTinyCheckDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckDetailId");
          final int _cursorIndexOfTinyCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckCode");
          final int _cursorIndexOfProductNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNameId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNo");
          final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "Specification");
          final int _cursorIndexOfLotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNo");
          final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDate");
          final int _cursorIndexOfProduceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProduceDate");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Barcode");
          final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
          final int _cursorIndexOfBusinessUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitName");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptId");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptName");
          final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffId");
          final int _cursorIndexOfStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffName");
          final int _cursorIndexOfStorageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageTime");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AgentId");
          final int _cursorIndexOfRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegId");
          final int _cursorIndexOfRegNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RegNo");
          final int _cursorIndexOfRegisterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterName");
          final int _cursorIndexOfManageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ManageMode");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfMarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "MarkName");
          final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "SumCount");
          final int _cursorIndexOfCanOperateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CanOperateCount");
          final int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedCount");
          final int _cursorIndexOfUnusedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnusedCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ScanCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfPicFilePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFilePaths");
          final List<TemporaryInventoryUserDetail> _result = new ArrayList<TemporaryInventoryUserDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemporaryInventoryUserDetail _item;
            final long _tmpId;
            // id is read with getLong and kept on the entity. It is the value deleteDetailByIds
            // matches, and saving the entity again writes this id as given whenever it is nonzero.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTinyCheckDetailId;
            if (_cursor.isNull(_cursorIndexOfTinyCheckDetailId)) {
              _tmpTinyCheckDetailId = null;
            } else {
              _tmpTinyCheckDetailId = _cursor.getString(_cursorIndexOfTinyCheckDetailId);
            }
            final String _tmpTinyCheckCode;
            if (_cursor.isNull(_cursorIndexOfTinyCheckCode)) {
              _tmpTinyCheckCode = null;
            } else {
              _tmpTinyCheckCode = _cursor.getString(_cursorIndexOfTinyCheckCode);
            }
            final String _tmpProductNameId;
            if (_cursor.isNull(_cursorIndexOfProductNameId)) {
              _tmpProductNameId = null;
            } else {
              _tmpProductNameId = _cursor.getString(_cursorIndexOfProductNameId);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductNo;
            if (_cursor.isNull(_cursorIndexOfProductNo)) {
              _tmpProductNo = null;
            } else {
              _tmpProductNo = _cursor.getString(_cursorIndexOfProductNo);
            }
            final String _tmpSpecification;
            if (_cursor.isNull(_cursorIndexOfSpecification)) {
              _tmpSpecification = null;
            } else {
              _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
            }
            final String _tmpLotNo;
            if (_cursor.isNull(_cursorIndexOfLotNo)) {
              _tmpLotNo = null;
            } else {
              _tmpLotNo = _cursor.getString(_cursorIndexOfLotNo);
            }
            final String _tmpValidDate;
            if (_cursor.isNull(_cursorIndexOfValidDate)) {
              _tmpValidDate = null;
            } else {
              _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
            }
            final String _tmpProduceDate;
            if (_cursor.isNull(_cursorIndexOfProduceDate)) {
              _tmpProduceDate = null;
            } else {
              _tmpProduceDate = _cursor.getString(_cursorIndexOfProduceDate);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpBusinessUnitId;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitId)) {
              _tmpBusinessUnitId = null;
            } else {
              _tmpBusinessUnitId = _cursor.getString(_cursorIndexOfBusinessUnitId);
            }
            final String _tmpBusinessUnitName;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitName)) {
              _tmpBusinessUnitName = null;
            } else {
              _tmpBusinessUnitName = _cursor.getString(_cursorIndexOfBusinessUnitName);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpDeptId;
            if (_cursor.isNull(_cursorIndexOfDeptId)) {
              _tmpDeptId = null;
            } else {
              _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
            }
            final String _tmpDeptName;
            if (_cursor.isNull(_cursorIndexOfDeptName)) {
              _tmpDeptName = null;
            } else {
              _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            }
            final String _tmpStaffId;
            if (_cursor.isNull(_cursorIndexOfStaffId)) {
              _tmpStaffId = null;
            } else {
              _tmpStaffId = _cursor.getString(_cursorIndexOfStaffId);
            }
            final String _tmpStaffName;
            if (_cursor.isNull(_cursorIndexOfStaffName)) {
              _tmpStaffName = null;
            } else {
              _tmpStaffName = _cursor.getString(_cursorIndexOfStaffName);
            }
            final String _tmpStorageTime;
            if (_cursor.isNull(_cursorIndexOfStorageTime)) {
              _tmpStorageTime = null;
            } else {
              _tmpStorageTime = _cursor.getString(_cursorIndexOfStorageTime);
            }
            final String _tmpAgentId;
            if (_cursor.isNull(_cursorIndexOfAgentId)) {
              _tmpAgentId = null;
            } else {
              _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
            }
            final String _tmpRegId;
            if (_cursor.isNull(_cursorIndexOfRegId)) {
              _tmpRegId = null;
            } else {
              _tmpRegId = _cursor.getString(_cursorIndexOfRegId);
            }
            final String _tmpRegNo;
            if (_cursor.isNull(_cursorIndexOfRegNo)) {
              _tmpRegNo = null;
            } else {
              _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
            }
            final String _tmpRegisterName;
            if (_cursor.isNull(_cursorIndexOfRegisterName)) {
              _tmpRegisterName = null;
            } else {
              _tmpRegisterName = _cursor.getString(_cursorIndexOfRegisterName);
            }
            final int _tmpManageMode;
            _tmpManageMode = _cursor.getInt(_cursorIndexOfManageMode);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            final String _tmpMarkName;
            if (_cursor.isNull(_cursorIndexOfMarkName)) {
              _tmpMarkName = null;
            } else {
              _tmpMarkName = _cursor.getString(_cursorIndexOfMarkName);
            }
            final int _tmpSumCount;
            _tmpSumCount = _cursor.getInt(_cursorIndexOfSumCount);
            final int _tmpCanOperateCount;
            // CanOperateCount exists only in the user table. Like the other counts it is read as a
            // primitive int with no null branch.
            _tmpCanOperateCount = _cursor.getInt(_cursorIndexOfCanOperateCount);
            final int _tmpUsedCount;
            _tmpUsedCount = _cursor.getInt(_cursorIndexOfUsedCount);
            final int _tmpUnusedCount;
            _tmpUnusedCount = _cursor.getInt(_cursorIndexOfUnusedCount);
            final int _tmpScanCount;
            _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
            final int _tmpStatus;
            // Status is read as an int, and it is the value the Status = 30 and Status != 30
            // filters of the other user reads test.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpPicFilePaths;
            // PicFilePaths keeps the null check, so a row stored without paths comes back with a
            // null field, not an empty string.
            if (_cursor.isNull(_cursorIndexOfPicFilePaths)) {
              _tmpPicFilePaths = null;
            } else {
              _tmpPicFilePaths = _cursor.getString(_cursorIndexOfPicFilePaths);
            }
            // Argument order matches the user insert columns: id, 24 strings, ManageMode, Mark,
            // MarkName, SumCount, CanOperateCount, UsedCount, UnusedCount, ScanCount, Status and
            // PicFilePaths. This mapping must be kept the same in all four user reads.
            _item = new TemporaryInventoryUserDetail(_tmpId,_tmpTinyCheckDetailId,_tmpTinyCheckCode,_tmpProductNameId,_tmpProductName,_tmpProductId,_tmpProductNo,_tmpSpecification,_tmpLotNo,_tmpValidDate,_tmpProduceDate,_tmpBarcode,_tmpBusinessUnitId,_tmpBusinessUnitName,_tmpCustomerId,_tmpCustomerName,_tmpDeptId,_tmpDeptName,_tmpStaffId,_tmpStaffName,_tmpStorageTime,_tmpAgentId,_tmpRegId,_tmpRegNo,_tmpRegisterName,_tmpManageMode,_tmpMark,_tmpMarkName,_tmpSumCount,_tmpCanOperateCount,_tmpUsedCount,_tmpUnusedCount,_tmpScanCount,_tmpStatus,_tmpPicFilePaths);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a bill's user rows whose Status is anything but 30. In SQL, a NULL Status makes !=
  // neither true nor false, so such a row would be left out here and also by the Status = 30 read.
  // Rows written through this class's adapter always carry a Status, so that case comes only from
  // rows stored some other way.
  @Override
  public Object queryUserExcludeExceptionDetailsByBillCode(final String tinyCheckCode,
      Continuation<? super List<TemporaryInventoryUserDetail>> continuation) {
    // Only the Status test differs from queryAllUserDetailsByBillCode. The mapping below is the
    // same and has to stay in step with the other user reads.
    final String _sql = "SELECT * FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = ? AND Status != 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tinyCheckCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tinyCheckCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemporaryInventoryUserDetail>>() {
      @Override
      public List<TemporaryInventoryUserDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTinyCheckDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckDetailId");
          final int _cursorIndexOfTinyCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckCode");
          final int _cursorIndexOfProductNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNameId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNo");
          final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "Specification");
          final int _cursorIndexOfLotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNo");
          final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDate");
          final int _cursorIndexOfProduceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProduceDate");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Barcode");
          final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
          final int _cursorIndexOfBusinessUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitName");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptId");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptName");
          final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffId");
          final int _cursorIndexOfStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffName");
          final int _cursorIndexOfStorageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageTime");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AgentId");
          final int _cursorIndexOfRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegId");
          final int _cursorIndexOfRegNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RegNo");
          final int _cursorIndexOfRegisterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterName");
          final int _cursorIndexOfManageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ManageMode");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfMarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "MarkName");
          final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "SumCount");
          final int _cursorIndexOfCanOperateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CanOperateCount");
          final int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedCount");
          final int _cursorIndexOfUnusedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnusedCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ScanCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfPicFilePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFilePaths");
          final List<TemporaryInventoryUserDetail> _result = new ArrayList<TemporaryInventoryUserDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemporaryInventoryUserDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTinyCheckDetailId;
            if (_cursor.isNull(_cursorIndexOfTinyCheckDetailId)) {
              _tmpTinyCheckDetailId = null;
            } else {
              _tmpTinyCheckDetailId = _cursor.getString(_cursorIndexOfTinyCheckDetailId);
            }
            final String _tmpTinyCheckCode;
            if (_cursor.isNull(_cursorIndexOfTinyCheckCode)) {
              _tmpTinyCheckCode = null;
            } else {
              _tmpTinyCheckCode = _cursor.getString(_cursorIndexOfTinyCheckCode);
            }
            final String _tmpProductNameId;
            if (_cursor.isNull(_cursorIndexOfProductNameId)) {
              _tmpProductNameId = null;
            } else {
              _tmpProductNameId = _cursor.getString(_cursorIndexOfProductNameId);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductNo;
            if (_cursor.isNull(_cursorIndexOfProductNo)) {
              _tmpProductNo = null;
            } else {
              _tmpProductNo = _cursor.getString(_cursorIndexOfProductNo);
            }
            final String _tmpSpecification;
            if (_cursor.isNull(_cursorIndexOfSpecification)) {
              _tmpSpecification = null;
            } else {
              _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
            }
            final String _tmpLotNo;
            if (_cursor.isNull(_cursorIndexOfLotNo)) {
              _tmpLotNo = null;
            } else {
              _tmpLotNo = _cursor.getString(_cursorIndexOfLotNo);
            }
            final String _tmpValidDate;
            if (_cursor.isNull(_cursorIndexOfValidDate)) {
              _tmpValidDate = null;
            } else {
              _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
            }
            final String _tmpProduceDate;
            if (_cursor.isNull(_cursorIndexOfProduceDate)) {
              _tmpProduceDate = null;
            } else {
              _tmpProduceDate = _cursor.getString(_cursorIndexOfProduceDate);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpBusinessUnitId;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitId)) {
              _tmpBusinessUnitId = null;
            } else {
              _tmpBusinessUnitId = _cursor.getString(_cursorIndexOfBusinessUnitId);
            }
            final String _tmpBusinessUnitName;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitName)) {
              _tmpBusinessUnitName = null;
            } else {
              _tmpBusinessUnitName = _cursor.getString(_cursorIndexOfBusinessUnitName);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpDeptId;
            if (_cursor.isNull(_cursorIndexOfDeptId)) {
              _tmpDeptId = null;
            } else {
              _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
            }
            final String _tmpDeptName;
            if (_cursor.isNull(_cursorIndexOfDeptName)) {
              _tmpDeptName = null;
            } else {
              _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            }
            final String _tmpStaffId;
            if (_cursor.isNull(_cursorIndexOfStaffId)) {
              _tmpStaffId = null;
            } else {
              _tmpStaffId = _cursor.getString(_cursorIndexOfStaffId);
            }
            final String _tmpStaffName;
            if (_cursor.isNull(_cursorIndexOfStaffName)) {
              _tmpStaffName = null;
            } else {
              _tmpStaffName = _cursor.getString(_cursorIndexOfStaffName);
            }
            final String _tmpStorageTime;
            if (_cursor.isNull(_cursorIndexOfStorageTime)) {
              _tmpStorageTime = null;
            } else {
              _tmpStorageTime = _cursor.getString(_cursorIndexOfStorageTime);
            }
            final String _tmpAgentId;
            if (_cursor.isNull(_cursorIndexOfAgentId)) {
              _tmpAgentId = null;
            } else {
              _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
            }
            final String _tmpRegId;
            if (_cursor.isNull(_cursorIndexOfRegId)) {
              _tmpRegId = null;
            } else {
              _tmpRegId = _cursor.getString(_cursorIndexOfRegId);
            }
            final String _tmpRegNo;
            if (_cursor.isNull(_cursorIndexOfRegNo)) {
              _tmpRegNo = null;
            } else {
              _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
            }
            final String _tmpRegisterName;
            if (_cursor.isNull(_cursorIndexOfRegisterName)) {
              _tmpRegisterName = null;
            } else {
              _tmpRegisterName = _cursor.getString(_cursorIndexOfRegisterName);
            }
            final int _tmpManageMode;
            _tmpManageMode = _cursor.getInt(_cursorIndexOfManageMode);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            final String _tmpMarkName;
            if (_cursor.isNull(_cursorIndexOfMarkName)) {
              _tmpMarkName = null;
            } else {
              _tmpMarkName = _cursor.getString(_cursorIndexOfMarkName);
            }
            final int _tmpSumCount;
            _tmpSumCount = _cursor.getInt(_cursorIndexOfSumCount);
            final int _tmpCanOperateCount;
            _tmpCanOperateCount = _cursor.getInt(_cursorIndexOfCanOperateCount);
            final int _tmpUsedCount;
            _tmpUsedCount = _cursor.getInt(_cursorIndexOfUsedCount);
            final int _tmpUnusedCount;
            _tmpUnusedCount = _cursor.getInt(_cursorIndexOfUnusedCount);
            final int _tmpScanCount;
            _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpPicFilePaths;
            if (_cursor.isNull(_cursorIndexOfPicFilePaths)) {
              _tmpPicFilePaths = null;
            } else {
              _tmpPicFilePaths = _cursor.getString(_cursorIndexOfPicFilePaths);
            }
            _item = new TemporaryInventoryUserDetail(_tmpId,_tmpTinyCheckDetailId,_tmpTinyCheckCode,_tmpProductNameId,_tmpProductName,_tmpProductId,_tmpProductNo,_tmpSpecification,_tmpLotNo,_tmpValidDate,_tmpProduceDate,_tmpBarcode,_tmpBusinessUnitId,_tmpBusinessUnitName,_tmpCustomerId,_tmpCustomerName,_tmpDeptId,_tmpDeptName,_tmpStaffId,_tmpStaffName,_tmpStorageTime,_tmpAgentId,_tmpRegId,_tmpRegNo,_tmpRegisterName,_tmpManageMode,_tmpMark,_tmpMarkName,_tmpSumCount,_tmpCanOperateCount,_tmpUsedCount,_tmpUnusedCount,_tmpScanCount,_tmpStatus,_tmpPicFilePaths);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a bill's user rows with Status 30, the same set deleteAllExceptionDetailByBillCode
  // removes for that code. The read and the delete run in separate calls, so a write between them
  // can change which rows the delete removes.
  @Override
  public Object queryExceptionDetailsByBillCode(final String tinyCheckCode,
      Continuation<? super List<TemporaryInventoryUserDetail>> continuation) {
    // The filter is the same Status = 30 test as the shared delete. The extra space before WHERE
    // has no effect on how SQLite reads the statement.
    final String _sql = "SELECT * FROM TemporaryInventoryUserDetail  WHERE TinyCheckCode = ? AND Status = 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tinyCheckCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tinyCheckCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemporaryInventoryUserDetail>>() {
      @Override
      public List<TemporaryInventoryUserDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTinyCheckDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckDetailId");
          final int _cursorIndexOfTinyCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckCode");
          final int _cursorIndexOfProductNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNameId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNo");
          final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "Specification");
          final int _cursorIndexOfLotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNo");
          final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDate");
          final int _cursorIndexOfProduceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProduceDate");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Barcode");
          final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
          final int _cursorIndexOfBusinessUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitName");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptId");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptName");
          final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffId");
          final int _cursorIndexOfStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffName");
          final int _cursorIndexOfStorageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageTime");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AgentId");
          final int _cursorIndexOfRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegId");
          final int _cursorIndexOfRegNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RegNo");
          final int _cursorIndexOfRegisterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterName");
          final int _cursorIndexOfManageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ManageMode");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfMarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "MarkName");
          final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "SumCount");
          final int _cursorIndexOfCanOperateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CanOperateCount");
          final int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedCount");
          final int _cursorIndexOfUnusedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnusedCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ScanCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfPicFilePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFilePaths");
          final List<TemporaryInventoryUserDetail> _result = new ArrayList<TemporaryInventoryUserDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemporaryInventoryUserDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTinyCheckDetailId;
            if (_cursor.isNull(_cursorIndexOfTinyCheckDetailId)) {
              _tmpTinyCheckDetailId = null;
            } else {
              _tmpTinyCheckDetailId = _cursor.getString(_cursorIndexOfTinyCheckDetailId);
            }
            final String _tmpTinyCheckCode;
            if (_cursor.isNull(_cursorIndexOfTinyCheckCode)) {
              _tmpTinyCheckCode = null;
            } else {
              _tmpTinyCheckCode = _cursor.getString(_cursorIndexOfTinyCheckCode);
            }
            final String _tmpProductNameId;
            if (_cursor.isNull(_cursorIndexOfProductNameId)) {
              _tmpProductNameId = null;
            } else {
              _tmpProductNameId = _cursor.getString(_cursorIndexOfProductNameId);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductNo;
            if (_cursor.isNull(_cursorIndexOfProductNo)) {
              _tmpProductNo = null;
            } else {
              _tmpProductNo = _cursor.getString(_cursorIndexOfProductNo);
            }
            final String _tmpSpecification;
            if (_cursor.isNull(_cursorIndexOfSpecification)) {
              _tmpSpecification = null;
            } else {
              _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
            }
            final String _tmpLotNo;
            if (_cursor.isNull(_cursorIndexOfLotNo)) {
              _tmpLotNo = null;
            } else {
              _tmpLotNo = _cursor.getString(_cursorIndexOfLotNo);
            }
            final String _tmpValidDate;
            if (_cursor.isNull(_cursorIndexOfValidDate)) {
              _tmpValidDate = null;
            } else {
              _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
            }
            final String _tmpProduceDate;
            if (_cursor.isNull(_cursorIndexOfProduceDate)) {
              _tmpProduceDate = null;
            } else {
              _tmpProduceDate = _cursor.getString(_cursorIndexOfProduceDate);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpBusinessUnitId;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitId)) {
              _tmpBusinessUnitId = null;
            } else {
              _tmpBusinessUnitId = _cursor.getString(_cursorIndexOfBusinessUnitId);
            }
            final String _tmpBusinessUnitName;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitName)) {
              _tmpBusinessUnitName = null;
            } else {
              _tmpBusinessUnitName = _cursor.getString(_cursorIndexOfBusinessUnitName);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpDeptId;
            if (_cursor.isNull(_cursorIndexOfDeptId)) {
              _tmpDeptId = null;
            } else {
              _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
            }
            final String _tmpDeptName;
            if (_cursor.isNull(_cursorIndexOfDeptName)) {
              _tmpDeptName = null;
            } else {
              _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            }
            final String _tmpStaffId;
            if (_cursor.isNull(_cursorIndexOfStaffId)) {
              _tmpStaffId = null;
            } else {
              _tmpStaffId = _cursor.getString(_cursorIndexOfStaffId);
            }
            final String _tmpStaffName;
            if (_cursor.isNull(_cursorIndexOfStaffName)) {
              _tmpStaffName = null;
            } else {
              _tmpStaffName = _cursor.getString(_cursorIndexOfStaffName);
            }
            final String _tmpStorageTime;
            if (_cursor.isNull(_cursorIndexOfStorageTime)) {
              _tmpStorageTime = null;
            } else {
              _tmpStorageTime = _cursor.getString(_cursorIndexOfStorageTime);
            }
            final String _tmpAgentId;
            if (_cursor.isNull(_cursorIndexOfAgentId)) {
              _tmpAgentId = null;
            } else {
              _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
            }
            final String _tmpRegId;
            if (_cursor.isNull(_cursorIndexOfRegId)) {
              _tmpRegId = null;
            } else {
              _tmpRegId = _cursor.getString(_cursorIndexOfRegId);
            }
            final String _tmpRegNo;
            if (_cursor.isNull(_cursorIndexOfRegNo)) {
              _tmpRegNo = null;
            } else {
              _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
            }
            final String _tmpRegisterName;
            if (_cursor.isNull(_cursorIndexOfRegisterName)) {
              _tmpRegisterName = null;
            } else {
              _tmpRegisterName = _cursor.getString(_cursorIndexOfRegisterName);
            }
            final int _tmpManageMode;
            _tmpManageMode = _cursor.getInt(_cursorIndexOfManageMode);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            final String _tmpMarkName;
            if (_cursor.isNull(_cursorIndexOfMarkName)) {
              _tmpMarkName = null;
            } else {
              _tmpMarkName = _cursor.getString(_cursorIndexOfMarkName);
            }
            final int _tmpSumCount;
            _tmpSumCount = _cursor.getInt(_cursorIndexOfSumCount);
            final int _tmpCanOperateCount;
            _tmpCanOperateCount = _cursor.getInt(_cursorIndexOfCanOperateCount);
            final int _tmpUsedCount;
            _tmpUsedCount = _cursor.getInt(_cursorIndexOfUsedCount);
            final int _tmpUnusedCount;
            _tmpUnusedCount = _cursor.getInt(_cursorIndexOfUnusedCount);
            final int _tmpScanCount;
            _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpPicFilePaths;
            if (_cursor.isNull(_cursorIndexOfPicFilePaths)) {
              _tmpPicFilePaths = null;
            } else {
              _tmpPicFilePaths = _cursor.getString(_cursorIndexOfPicFilePaths);
            }
            _item = new TemporaryInventoryUserDetail(_tmpId,_tmpTinyCheckDetailId,_tmpTinyCheckCode,_tmpProductNameId,_tmpProductName,_tmpProductId,_tmpProductNo,_tmpSpecification,_tmpLotNo,_tmpValidDate,_tmpProduceDate,_tmpBarcode,_tmpBusinessUnitId,_tmpBusinessUnitName,_tmpCustomerId,_tmpCustomerName,_tmpDeptId,_tmpDeptName,_tmpStaffId,_tmpStaffName,_tmpStorageTime,_tmpAgentId,_tmpRegId,_tmpRegNo,_tmpRegisterName,_tmpManageMode,_tmpMark,_tmpMarkName,_tmpSumCount,_tmpCanOperateCount,_tmpUsedCount,_tmpUnusedCount,_tmpScanCount,_tmpStatus,_tmpPicFilePaths);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Contains-style barcode search over one bill's user rows with no Status test, so Status 30 rows
  // are returned along with the rest. Matching follows the same LIKE rules as
  // queryServerDetailByBarcode: substring match, ASCII case ignored, % and _ in the term acting as
  // wildcards, and a null term matching nothing.
  @Override
  public Object queryUserDetailByBarcode(final String tinyCheckCode, final String barcode,
      Continuation<? super List<TemporaryInventoryUserDetail>> continuation) {
    final String _sql = "SELECT * FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = ? AND Barcode LIKE '%' || ? || '%'";
    // Two arguments: the bill code at index 1 and the barcode term at index 2. Both are bound here
    // on the calling thread, before CoroutinesRoom schedules the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tinyCheckCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tinyCheckCode);
    }
    _argIndex = 2;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemporaryInventoryUserDetail>>() {
      @Override
      public List<TemporaryInventoryUserDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same 35-name lookup as the other user reads, done once before the row loop. It
          // throws at once if the table lacks any entity column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTinyCheckDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckDetailId");
          final int _cursorIndexOfTinyCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TinyCheckCode");
          final int _cursorIndexOfProductNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNameId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductNo");
          final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "Specification");
          final int _cursorIndexOfLotNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNo");
          final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDate");
          final int _cursorIndexOfProduceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProduceDate");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Barcode");
          final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitId");
          final int _cursorIndexOfBusinessUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitName");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptId");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "DeptName");
          final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffId");
          final int _cursorIndexOfStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "StaffName");
          final int _cursorIndexOfStorageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageTime");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AgentId");
          final int _cursorIndexOfRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegId");
          final int _cursorIndexOfRegNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RegNo");
          final int _cursorIndexOfRegisterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterName");
          final int _cursorIndexOfManageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ManageMode");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
          final int _cursorIndexOfMarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "MarkName");
          final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "SumCount");
          final int _cursorIndexOfCanOperateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CanOperateCount");
          final int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedCount");
          final int _cursorIndexOfUnusedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnusedCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ScanCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfPicFilePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFilePaths");
          final List<TemporaryInventoryUserDetail> _result = new ArrayList<TemporaryInventoryUserDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemporaryInventoryUserDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTinyCheckDetailId;
            if (_cursor.isNull(_cursorIndexOfTinyCheckDetailId)) {
              _tmpTinyCheckDetailId = null;
            } else {
              _tmpTinyCheckDetailId = _cursor.getString(_cursorIndexOfTinyCheckDetailId);
            }
            final String _tmpTinyCheckCode;
            if (_cursor.isNull(_cursorIndexOfTinyCheckCode)) {
              _tmpTinyCheckCode = null;
            } else {
              _tmpTinyCheckCode = _cursor.getString(_cursorIndexOfTinyCheckCode);
            }
            final String _tmpProductNameId;
            if (_cursor.isNull(_cursorIndexOfProductNameId)) {
              _tmpProductNameId = null;
            } else {
              _tmpProductNameId = _cursor.getString(_cursorIndexOfProductNameId);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductNo;
            if (_cursor.isNull(_cursorIndexOfProductNo)) {
              _tmpProductNo = null;
            } else {
              _tmpProductNo = _cursor.getString(_cursorIndexOfProductNo);
            }
            final String _tmpSpecification;
            if (_cursor.isNull(_cursorIndexOfSpecification)) {
              _tmpSpecification = null;
            } else {
              _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
            }
            final String _tmpLotNo;
            if (_cursor.isNull(_cursorIndexOfLotNo)) {
              _tmpLotNo = null;
            } else {
              _tmpLotNo = _cursor.getString(_cursorIndexOfLotNo);
            }
            final String _tmpValidDate;
            if (_cursor.isNull(_cursorIndexOfValidDate)) {
              _tmpValidDate = null;
            } else {
              _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
            }
            final String _tmpProduceDate;
            if (_cursor.isNull(_cursorIndexOfProduceDate)) {
              _tmpProduceDate = null;
            } else {
              _tmpProduceDate = _cursor.getString(_cursorIndexOfProduceDate);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpBusinessUnitId;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitId)) {
              _tmpBusinessUnitId = null;
            } else {
              _tmpBusinessUnitId = _cursor.getString(_cursorIndexOfBusinessUnitId);
            }
            final String _tmpBusinessUnitName;
            if (_cursor.isNull(_cursorIndexOfBusinessUnitName)) {
              _tmpBusinessUnitName = null;
            } else {
              _tmpBusinessUnitName = _cursor.getString(_cursorIndexOfBusinessUnitName);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpDeptId;
            if (_cursor.isNull(_cursorIndexOfDeptId)) {
              _tmpDeptId = null;
            } else {
              _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
            }
            final String _tmpDeptName;
            if (_cursor.isNull(_cursorIndexOfDeptName)) {
              _tmpDeptName = null;
            } else {
              _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            }
            final String _tmpStaffId;
            if (_cursor.isNull(_cursorIndexOfStaffId)) {
              _tmpStaffId = null;
            } else {
              _tmpStaffId = _cursor.getString(_cursorIndexOfStaffId);
            }
            final String _tmpStaffName;
            if (_cursor.isNull(_cursorIndexOfStaffName)) {
              _tmpStaffName = null;
            } else {
              _tmpStaffName = _cursor.getString(_cursorIndexOfStaffName);
            }
            final String _tmpStorageTime;
            if (_cursor.isNull(_cursorIndexOfStorageTime)) {
              _tmpStorageTime = null;
            } else {
              _tmpStorageTime = _cursor.getString(_cursorIndexOfStorageTime);
            }
            final String _tmpAgentId;
            if (_cursor.isNull(_cursorIndexOfAgentId)) {
              _tmpAgentId = null;
            } else {
              _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
            }
            final String _tmpRegId;
            if (_cursor.isNull(_cursorIndexOfRegId)) {
              _tmpRegId = null;
            } else {
              _tmpRegId = _cursor.getString(_cursorIndexOfRegId);
            }
            final String _tmpRegNo;
            if (_cursor.isNull(_cursorIndexOfRegNo)) {
              _tmpRegNo = null;
            } else {
              _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
            }
            final String _tmpRegisterName;
            if (_cursor.isNull(_cursorIndexOfRegisterName)) {
              _tmpRegisterName = null;
            } else {
              _tmpRegisterName = _cursor.getString(_cursorIndexOfRegisterName);
            }
            final int _tmpManageMode;
            _tmpManageMode = _cursor.getInt(_cursorIndexOfManageMode);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            final String _tmpMarkName;
            if (_cursor.isNull(_cursorIndexOfMarkName)) {
              _tmpMarkName = null;
            } else {
              _tmpMarkName = _cursor.getString(_cursorIndexOfMarkName);
            }
            final int _tmpSumCount;
            _tmpSumCount = _cursor.getInt(_cursorIndexOfSumCount);
            final int _tmpCanOperateCount;
            _tmpCanOperateCount = _cursor.getInt(_cursorIndexOfCanOperateCount);
            final int _tmpUsedCount;
            _tmpUsedCount = _cursor.getInt(_cursorIndexOfUsedCount);
            final int _tmpUnusedCount;
            _tmpUnusedCount = _cursor.getInt(_cursorIndexOfUnusedCount);
            final int _tmpScanCount;
            _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpPicFilePaths;
            if (_cursor.isNull(_cursorIndexOfPicFilePaths)) {
              _tmpPicFilePaths = null;
            } else {
              _tmpPicFilePaths = _cursor.getString(_cursorIndexOfPicFilePaths);
            }
            // Builds each entity with the same positional argument order as the other user reads,
            // so a change to TemporaryInventoryUserDetail's constructor must be made in all four
            // places.
            _item = new TemporaryInventoryUserDetail(_tmpId,_tmpTinyCheckDetailId,_tmpTinyCheckCode,_tmpProductNameId,_tmpProductName,_tmpProductId,_tmpProductNo,_tmpSpecification,_tmpLotNo,_tmpValidDate,_tmpProduceDate,_tmpBarcode,_tmpBusinessUnitId,_tmpBusinessUnitName,_tmpCustomerId,_tmpCustomerName,_tmpDeptId,_tmpDeptName,_tmpStaffId,_tmpStaffName,_tmpStorageTime,_tmpAgentId,_tmpRegId,_tmpRegNo,_tmpRegisterName,_tmpManageMode,_tmpMark,_tmpMarkName,_tmpSumCount,_tmpCanOperateCount,_tmpUsedCount,_tmpUnusedCount,_tmpScanCount,_tmpStatus,_tmpPicFilePaths);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps directly to a String, int or long with no type
  // converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
