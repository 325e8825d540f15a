/*
 * Writes TemporaryInventoryServerDetail entities into the table of the same name through Room's
 * insertion machinery. Room compiles the SQL from createQuery once, then calls bind for each
 * entity to fill the 31 placeholders before it runs the statement. Positions in bind follow the
 * column order of the INSERT text one for one, so the query and the binder must change together.
 * Text fields are bound as text or as SQL NULL, while ManageMode and the four counts are always
 * bound as integers.
 */
package com.belnefen.platformhybridapp.db.dao.temporaryStorage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryServerDetail;

class TemporaryInventoryServerDetailInsertionAdapter extends EntityInsertionAdapter<TemporaryInventoryServerDetail> {
  public TemporaryInventoryServerDetailInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE means that when an incoming row conflicts with an existing one on a primary key
    // or unique constraint, the old row is deleted and the new one takes its place instead of the
    // insert aborting; the 31 listed columns match the 31 placeholders.
    return "INSERT OR REPLACE INTO `TemporaryInventoryServerDetail` (`TinyCheckDetailId`,`TinyCheckCode`,`ProductNameId`,`ProductName`,`ProductId`,`ProductNo`,`Specification`,`LotNo`,`ValidDate`,`ProduceDate`,`Barcode`,`BusinessUnitId`,`BusinessUnitName`,`CustomerId`,`CustomerName`,`DeptId`,`DeptName`,`StaffId`,`StaffName`,`StorageTime`,`AgentId`,`RegId`,`RegNo`,`RegisterName`,`ManageMode`,`Mark`,`MarkName`,`SumCount`,`UsedCount`,`UnusedCount`,`ScanCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Room calls this once per entity on a statement it has already compiled; indexes are 1-based
   * and must equal each column's position in createQuery, so TinyCheckCode, the second column, is
   * bound at 2.
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, TemporaryInventoryServerDetail value) {
    // Every nullable text field follows this pattern: a null getter result is bound as SQL NULL
    // rather than being passed to bindString, and any other value is stored as text.
    if (value.getTinyCheckDetailId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getTinyCheckDetailId());
    }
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
    // Unlike its neighbours, ManageMode is bound with bindLong and has no null branch, so this
    // column always receives a number from the entity.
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
    // The four counts fill the last placeholders, 28 to 31, as integers: an entity with SumCount
    // 10 and UsedCount 4 binds 10 at 28 and 4 at 29, and nothing checks that the counts agree with
    // each other.
    stmt.bindLong(28, value.getSumCount());
    stmt.bindLong(29, value.getUsedCount());
    stmt.bindLong(30, value.getUnusedCount());
    stmt.bindLong(31, value.getScanCount());
  }
}
