/*
 * Writes TemporaryInventoryUserDetail entities through Room with the same compile-once,
 * bind-then-execute flow as the server detail adapter, plus four extra columns: a leading id,
 * CanOperateCount, Status and PicFilePaths. Stored rows carry a Status, which the delete-by-code
 * statement in this package filters on. Because id takes position 1, every shared column is bound
 * one index later than in the server adapter, so TinyCheckCode goes to 3 instead of 2.
 */
package com.belnefen.platformhybridapp.db.dao.temporaryStorage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryUserDetail;

class TemporaryInventoryUserDetailInsertionAdapter extends EntityInsertionAdapter<TemporaryInventoryUserDetail> {
  public TemporaryInventoryUserDetailInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 leaves the key to
    // SQLite when the column is an integer primary key. A nonzero id such as 7 is written as 7
    // and, through OR REPLACE, overwrites any row whose key it conflicts with. The 35 columns
    // match the 35 placeholders.
    return "INSERT OR REPLACE INTO `TemporaryInventoryUserDetail` (`id`,`TinyCheckDetailId`,`TinyCheckCode`,`ProductNameId`,`ProductName`,`ProductId`,`ProductNo`,`Specification`,`LotNo`,`ValidDate`,`ProduceDate`,`Barcode`,`BusinessUnitId`,`BusinessUnitName`,`CustomerId`,`CustomerName`,`DeptId`,`DeptName`,`StaffId`,`StaffName`,`StorageTime`,`AgentId`,`RegId`,`RegNo`,`RegisterName`,`ManageMode`,`Mark`,`MarkName`,`SumCount`,`CanOperateCount`,`UsedCount`,`UnusedCount`,`ScanCount`,`Status`,`PicFilePaths`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Room calls this for every entity before running the compiled insert; indexes are 1-based and
   * must follow the column order in createQuery exactly, so adding a column in the middle shifts
   * every later index.
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, TemporaryInventoryUserDetail value) {
    // id is always bound as a number, even when it is 0, because the nullif in the SQL, not this
    // code, is what maps 0 to NULL.
    stmt.bindLong(1, value.getId());
    // Each nullable text field is bound as SQL NULL when its getter returns null and as text
    // otherwise.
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
    // ManageMode is bound as an integer with no null branch, so this column always gets a number.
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
    stmt.bindLong(29, value.getSumCount());
    // CanOperateCount sits between SumCount and UsedCount only in this table, which is why
    // UsedCount is bound at 31 here but at 29 in the server adapter.
    stmt.bindLong(30, value.getCanOperateCount());
    stmt.bindLong(31, value.getUsedCount());
    stmt.bindLong(32, value.getUnusedCount());
    stmt.bindLong(33, value.getScanCount());
    // Status is bound as a plain integer; a row written here with 30 is one the delete-by-code
    // statement can later remove for its TinyCheckCode.
    stmt.bindLong(34, value.getStatus());
    // PicFilePaths is stored as one text value, or as NULL when the getter returns null.
    if (value.getPicFilePaths() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, value.getPicFilePaths());
    }
  }
}
