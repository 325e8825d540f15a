/*
 * Defines the SQLite schema behind AppDB as three tables, checks that schema each time the file is
 * opened, and hands out the two DAO objects that read and write it. createOpenHelper builds a
 * RoomOpenHelper whose delegate does four jobs: it creates the tables on a fresh file, drops them
 * on a destructive migration, compares the live schema column by column on open, and records the
 * open database for change tracking. createInvalidationTracker names the same three tables, so
 * observers hear about writes to any of them, and clearAllTables empties all three in one
 * transaction. Each DAO accessor builds its DAO lazily, at most once per database instance, using
 * double-checked locking on a volatile field.
 */
package com.belnefen.platformhybridapp.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belnefen.platformhybridapp.db.dao.temporaryStorage.InitDao;
import com.belnefen.platformhybridapp.db.dao.temporaryStorage.InitDao_Impl;
import com.belnefen.platformhybridapp.db.dao.temporaryStorage.InventoryDao;
import com.belnefen.platformhybridapp.db.dao.temporaryStorage.InventoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // Cached InitDao, created on first use in temporaryInitDao. It is volatile so that an instance
  // written inside the synchronized block is seen fully built by threads that read the field
  // without taking the lock.
  private volatile InitDao _initDao;

  // Cached InventoryDao, filled by temporaryInventoryDao under the same volatile and double-check
  // rules as _initDao.
  private volatile InventoryDao _inventoryDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so the tracker
    // watches only the three table names passed below. Those names must match the CREATE TABLE
    // statements exactly, or writes to a table would not reach its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TemporaryInventoryServerDetail","TemporaryInventoryUserDetail","TemporaryInitDetail");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and then running VACUUM can take a long time, so this call is refused on
    // the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped, endTransaction rolls back, and no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TemporaryInventoryServerDetail`");
      _db.execSQL("DELETE FROM `TemporaryInventoryUserDetail`");
      _db.execSQL("DELETE FROM `TemporaryInitDetail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in finally, so it runs even after a failed delete. The FULL checkpoint folds
      // write-ahead log pages into the main file before VACUUM rebuilds it. Only the side effect
      // matters, so the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction above ends only the nested one, inTransaction stays true, and the vacuum is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. RoomOpenHelper calls createAllTables and onCreate for
    // a new file, onValidateSchema to check an existing one, and the migration hooks when the
    // stored version differs. The two hash strings after the delegate are what it compares against
    // the hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by the text TinyCheckDetailId, with no autoincrement, so two inserts with
        // the same id conflict on the primary key. Every other column is NOT NULL and defaults to
        // an empty string or 0, except ManageMode, which defaults to 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TemporaryInventoryServerDetail` (`TinyCheckDetailId` TEXT NOT NULL, `TinyCheckCode` TEXT NOT NULL DEFAULT '', `ProductNameId` TEXT NOT NULL DEFAULT '', `ProductName` TEXT NOT NULL DEFAULT '', `ProductId` TEXT NOT NULL DEFAULT '', `ProductNo` TEXT NOT NULL DEFAULT '', `Specification` TEXT NOT NULL DEFAULT '', `LotNo` TEXT NOT NULL DEFAULT '', `ValidDate` TEXT NOT NULL DEFAULT '', `ProduceDate` TEXT NOT NULL DEFAULT '', `Barcode` TEXT NOT NULL DEFAULT '', `BusinessUnitId` TEXT NOT NULL DEFAULT '', `BusinessUnitName` TEXT NOT NULL DEFAULT '', `CustomerId` TEXT NOT NULL DEFAULT '', `CustomerName` TEXT NOT NULL DEFAULT '', `DeptId` TEXT NOT NULL DEFAULT '', `DeptName` TEXT NOT NULL DEFAULT '', `StaffId` TEXT NOT NULL DEFAULT '', `StaffName` TEXT NOT NULL DEFAULT '', `StorageTime` TEXT NOT NULL DEFAULT '', `AgentId` TEXT NOT NULL DEFAULT '', `RegId` TEXT NOT NULL DEFAULT '', `RegNo` TEXT NOT NULL DEFAULT '', `RegisterName` TEXT NOT NULL DEFAULT '', `ManageMode` INTEGER NOT NULL DEFAULT 1, `Mark` TEXT NOT NULL DEFAULT '', `MarkName` TEXT NOT NULL DEFAULT '', `SumCount` INTEGER NOT NULL DEFAULT 0, `UsedCount` INTEGER NOT NULL DEFAULT 0, `UnusedCount` INTEGER NOT NULL DEFAULT 0, `ScanCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`TinyCheckDetailId`))");
        // The autoincrement integer id lets the same TinyCheckDetailId appear in many rows here,
        // unlike the server table. This table also adds CanOperateCount, Status (default 10) and
        // PicFilePaths.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TemporaryInventoryUserDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TinyCheckDetailId` TEXT NOT NULL DEFAULT '', `TinyCheckCode` TEXT NOT NULL DEFAULT '', `ProductNameId` TEXT NOT NULL DEFAULT '', `ProductName` TEXT NOT NULL DEFAULT '', `ProductId` TEXT NOT NULL DEFAULT '', `ProductNo` TEXT NOT NULL DEFAULT '', `Specification` TEXT NOT NULL DEFAULT '', `LotNo` TEXT NOT NULL DEFAULT '', `ValidDate` TEXT NOT NULL DEFAULT '', `ProduceDate` TEXT NOT NULL DEFAULT '', `Barcode` TEXT NOT NULL DEFAULT '', `BusinessUnitId` TEXT NOT NULL DEFAULT '', `BusinessUnitName` TEXT NOT NULL DEFAULT '', `CustomerId` TEXT NOT NULL DEFAULT '', `CustomerName` TEXT NOT NULL DEFAULT '', `DeptId` TEXT NOT NULL DEFAULT '', `DeptName` TEXT NOT NULL DEFAULT '', `StaffId` TEXT NOT NULL DEFAULT '', `StaffName` TEXT NOT NULL DEFAULT '', `StorageTime` TEXT NOT NULL DEFAULT '', `AgentId` TEXT NOT NULL DEFAULT '', `RegId` TEXT NOT NULL DEFAULT '', `RegNo` TEXT NOT NULL DEFAULT '', `RegisterName` TEXT NOT NULL DEFAULT '', `ManageMode` INTEGER NOT NULL DEFAULT 1, `Mark` TEXT NOT NULL DEFAULT '', `MarkName` TEXT NOT NULL DEFAULT '', `SumCount` INTEGER NOT NULL DEFAULT 0, `CanOperateCount` INTEGER NOT NULL DEFAULT 0, `UsedCount` INTEGER NOT NULL DEFAULT 0, `UnusedCount` INTEGER NOT NULL DEFAULT 0, `ScanCount` INTEGER NOT NULL DEFAULT 0, `Status` INTEGER NOT NULL DEFAULT 10, `PicFilePaths` TEXT NOT NULL DEFAULT '')");
        // Nothing makes TinyInitBillId or Barcode unique, so repeated barcodes become separate
        // rows, each with its own autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TemporaryInitDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TinyInitBillId` TEXT NOT NULL DEFAULT '', `Barcode` TEXT NOT NULL DEFAULT '', `Count` INTEGER NOT NULL DEFAULT 0)");
        // Holds the schema identity that RoomOpenHelper reads back on every open to detect a
        // schema that no longer fits the code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row. The hash written here must
        // equal the first hash passed to RoomOpenHelper at the end of the delegate; otherwise
        // opening the file is rejected as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca845da5288eeee518861448514ab703')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets a partly built or empty file be dropped without error. The tables are
        // dropped before the callbacks are told about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `TemporaryInventoryServerDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `TemporaryInventoryUserDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `TemporaryInitDetail`");
        // mCallbacks is null when no callbacks were registered. The loop reads the size once and
        // indexes the list directly.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a newly created file, so registered callbacks see empty
        // tables and can seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the tracker is initialised before the user callbacks
        // run, so writes made in those callbacks are already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers that keep FTS tables in sync before migration steps run, so those
        // steps can alter tables without firing them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, since the schema declares no FTS tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read on the
      // live file. The first mismatch returns a failed result naming the entity class with
      // Expected and Found dumps, and later tables are not checked. Each Column takes the name,
      // SQL type, NOT NULL flag, position in the primary key (0 when not part of it), and the
      // default as SQL text.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 31 equals the column count. A column added to the CREATE TABLE above must
        // be added here with identical type, nullability and default, or every open fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsTemporaryInventoryServerDetail = new HashMap<String, TableInfo.Column>(31);
        // Primary-key position 1 and a null default mirror PRIMARY KEY(`TinyCheckDetailId`), which
        // has no DEFAULT clause.
        _columnsTemporaryInventoryServerDetail.put("TinyCheckDetailId", new TableInfo.Column("TinyCheckDetailId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("TinyCheckCode", new TableInfo.Column("TinyCheckCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("ProductNameId", new TableInfo.Column("ProductNameId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("ProductName", new TableInfo.Column("ProductName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("ProductNo", new TableInfo.Column("ProductNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("Specification", new TableInfo.Column("Specification", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("LotNo", new TableInfo.Column("LotNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("ValidDate", new TableInfo.Column("ValidDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("ProduceDate", new TableInfo.Column("ProduceDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("Barcode", new TableInfo.Column("Barcode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("BusinessUnitId", new TableInfo.Column("BusinessUnitId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("BusinessUnitName", new TableInfo.Column("BusinessUnitName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("CustomerId", new TableInfo.Column("CustomerId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("CustomerName", new TableInfo.Column("CustomerName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("DeptId", new TableInfo.Column("DeptId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("DeptName", new TableInfo.Column("DeptName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("StaffId", new TableInfo.Column("StaffId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("StaffName", new TableInfo.Column("StaffName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("StorageTime", new TableInfo.Column("StorageTime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("AgentId", new TableInfo.Column("AgentId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("RegId", new TableInfo.Column("RegId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("RegNo", new TableInfo.Column("RegNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("RegisterName", new TableInfo.Column("RegisterName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // Defaults are compared as SQL text, so "1" here must stay in step with DEFAULT 1 in the
        // CREATE statement, and "''" with DEFAULT ''.
        _columnsTemporaryInventoryServerDetail.put("ManageMode", new TableInfo.Column("ManageMode", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("Mark", new TableInfo.Column("Mark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("MarkName", new TableInfo.Column("MarkName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("SumCount", new TableInfo.Column("SumCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("UsedCount", new TableInfo.Column("UsedCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("UnusedCount", new TableInfo.Column("UnusedCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryServerDetail.put("ScanCount", new TableInfo.Column("ScanCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys or indices. An index
        // created on the file by other means would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemporaryInventoryServerDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemporaryInventoryServerDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemporaryInventoryServerDetail = new TableInfo("TemporaryInventoryServerDetail", _columnsTemporaryInventoryServerDetail, _foreignKeysTemporaryInventoryServerDetail, _indicesTemporaryInventoryServerDetail);
        // Reads the schema actually present in the file. A missing table yields no columns, so the
        // equals check fails and the result names this entity.
        final TableInfo _existingTemporaryInventoryServerDetail = TableInfo.read(_db, "TemporaryInventoryServerDetail");
        if (! _infoTemporaryInventoryServerDetail.equals(_existingTemporaryInventoryServerDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "TemporaryInventoryServerDetail(com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryServerDetail).\n"
                  + " Expected:\n" + _infoTemporaryInventoryServerDetail + "\n"
                  + " Found:\n" + _existingTemporaryInventoryServerDetail);
        }
        // 35 columns. id is the only key column and carries no default, matching its INTEGER
        // PRIMARY KEY AUTOINCREMENT declaration.
        final HashMap<String, TableInfo.Column> _columnsTemporaryInventoryUserDetail = new HashMap<String, TableInfo.Column>(35);
        _columnsTemporaryInventoryUserDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("TinyCheckDetailId", new TableInfo.Column("TinyCheckDetailId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("TinyCheckCode", new TableInfo.Column("TinyCheckCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("ProductNameId", new TableInfo.Column("ProductNameId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("ProductName", new TableInfo.Column("ProductName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("ProductNo", new TableInfo.Column("ProductNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("Specification", new TableInfo.Column("Specification", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("LotNo", new TableInfo.Column("LotNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("ValidDate", new TableInfo.Column("ValidDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("ProduceDate", new TableInfo.Column("ProduceDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("Barcode", new TableInfo.Column("Barcode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("BusinessUnitId", new TableInfo.Column("BusinessUnitId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("BusinessUnitName", new TableInfo.Column("BusinessUnitName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("CustomerId", new TableInfo.Column("CustomerId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("CustomerName", new TableInfo.Column("CustomerName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("DeptId", new TableInfo.Column("DeptId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("DeptName", new TableInfo.Column("DeptName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("StaffId", new TableInfo.Column("StaffId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("StaffName", new TableInfo.Column("StaffName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("StorageTime", new TableInfo.Column("StorageTime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("AgentId", new TableInfo.Column("AgentId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("RegId", new TableInfo.Column("RegId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("RegNo", new TableInfo.Column("RegNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("RegisterName", new TableInfo.Column("RegisterName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("ManageMode", new TableInfo.Column("ManageMode", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("Mark", new TableInfo.Column("Mark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("MarkName", new TableInfo.Column("MarkName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("SumCount", new TableInfo.Column("SumCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("CanOperateCount", new TableInfo.Column("CanOperateCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("UsedCount", new TableInfo.Column("UsedCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("UnusedCount", new TableInfo.Column("UnusedCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("ScanCount", new TableInfo.Column("ScanCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The default "10" must match DEFAULT 10 in the CREATE statement.
        _columnsTemporaryInventoryUserDetail.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, "10", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInventoryUserDetail.put("PicFilePaths", new TableInfo.Column("PicFilePaths", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemporaryInventoryUserDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemporaryInventoryUserDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemporaryInventoryUserDetail = new TableInfo("TemporaryInventoryUserDetail", _columnsTemporaryInventoryUserDetail, _foreignKeysTemporaryInventoryUserDetail, _indicesTemporaryInventoryUserDetail);
        final TableInfo _existingTemporaryInventoryUserDetail = TableInfo.read(_db, "TemporaryInventoryUserDetail");
        if (! _infoTemporaryInventoryUserDetail.equals(_existingTemporaryInventoryUserDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "TemporaryInventoryUserDetail(com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryUserDetail).\n"
                  + " Expected:\n" + _infoTemporaryInventoryUserDetail + "\n"
                  + " Found:\n" + _existingTemporaryInventoryUserDetail);
        }
        // Four columns: the autoincrement key and three data columns with '' or 0 defaults.
        final HashMap<String, TableInfo.Column> _columnsTemporaryInitDetail = new HashMap<String, TableInfo.Column>(4);
        _columnsTemporaryInitDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInitDetail.put("TinyInitBillId", new TableInfo.Column("TinyInitBillId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInitDetail.put("Barcode", new TableInfo.Column("Barcode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryInitDetail.put("Count", new TableInfo.Column("Count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemporaryInitDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemporaryInitDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemporaryInitDetail = new TableInfo("TemporaryInitDetail", _columnsTemporaryInitDetail, _foreignKeysTemporaryInitDetail, _indicesTemporaryInitDetail);
        final TableInfo _existingTemporaryInitDetail = TableInfo.read(_db, "TemporaryInitDetail");
        if (! _infoTemporaryInitDetail.equals(_existingTemporaryInitDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "TemporaryInitDetail(com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInitDetail).\n"
                  + " Expected:\n" + _infoTemporaryInitDetail + "\n"
                  + " Found:\n" + _existingTemporaryInitDetail);
        }
        // Reached only when all three tables match their expected definitions, so the open
        // continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ca845da5288eeee518861448514ab703", "1279a0d5d921829989e5e19e891a725a");
    // configuration.name picks the database file, and a null name gives an in-memory database. The
    // callback links the delegate above to the low-level open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the returned
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so a version change depends on migrations or a
    // destructive fallback supplied when the database is built.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no AutoMigrationSpec classes have to be supplied to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation needs, so
    // converters registered on the builder can be checked against them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InventoryDao.class, InventoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InitDao.class, InitDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public InitDao temporaryInitDao() {
    // Fast path: once the field is set, callers return it without locking.
    if (_initDao != null) {
      return _initDao;
    } else {
      // Locks on the database instance. The second null check makes sure that, when two threads
      // pass the first check together, only one InitDao_Impl is built and both get it.
      synchronized(this) {
        if(_initDao == null) {
          _initDao = new InitDao_Impl(this);
        }
        return _initDao;
      }
    }
  }

  @Override
  public InventoryDao temporaryInventoryDao() {
    // Fast path without the lock once the DAO exists.
    if (_inventoryDao != null) {
      return _inventoryDao;
    } else {
      // Uses the same monitor (this) as temporaryInitDao, so first-time creation of either DAO
      // holds the same lock. The inner null check keeps it to a single InventoryDao_Impl per
      // database.
      synchronized(this) {
        if(_inventoryDao == null) {
          _inventoryDao = new InventoryDao_Impl(this);
        }
        return _inventoryDao;
      }
    }
  }
}
