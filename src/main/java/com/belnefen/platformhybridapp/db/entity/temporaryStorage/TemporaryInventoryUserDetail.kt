package com.belnefen.platformhybridapp.db.entity.temporaryStorage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 临时库存人员明细表
 */
@Entity(tableName = "TemporaryInventoryUserDetail")
data class TemporaryInventoryUserDetail(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "TinyCheckDetailId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val tinyCheckDetailId: String = "",
    @ColumnInfo(name = "TinyCheckCode", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val tinyCheckCode: String,
    @ColumnInfo(name = "ProductNameId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val productNameId: String = "",
    @ColumnInfo(name = "ProductName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val productName: String = "",
    @ColumnInfo(name = "ProductId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val productId: String = "",
    @ColumnInfo(name = "ProductNo", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val productNo: String = "",
    @ColumnInfo(name = "Specification", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val specification: String = "",
    @ColumnInfo(name = "LotNo", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val lotNo: String = "",
    @ColumnInfo(name = "ValidDate", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val validDate: String = "",
    @ColumnInfo(name = "ProduceDate", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val produceDate: String = "",
    @ColumnInfo(name = "Barcode", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val barcode: String,
    @ColumnInfo(name = "BusinessUnitId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val businessUnitId: String = "",
    @ColumnInfo(name = "BusinessUnitName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val businessUnitName: String = "",
    @ColumnInfo(name = "CustomerId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val customerId: String = "",
    @ColumnInfo(name = "CustomerName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val customerName: String = "",
    @ColumnInfo(name = "DeptId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val deptId: String = "",
    @ColumnInfo(name = "DeptName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val deptName: String = "",
    @ColumnInfo(name = "StaffId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val staffId: String = "",
    @ColumnInfo(name = "StaffName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val staffName: String = "",
    @ColumnInfo(name = "StorageTime", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val storageTime: String = "",
    @ColumnInfo(name = "AgentId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val agentId: String = "",
    @ColumnInfo(name = "RegId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val regId: String = "",
    @ColumnInfo(name = "RegNo", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val regNo: String = "",
    @ColumnInfo(name = "RegisterName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val registerName: String = "",      // 注册证持有人
    @ColumnInfo(name = "ManageMode", defaultValue = "1", typeAffinity = ColumnInfo.INTEGER)
    val manageMode: Int = 1,            // 管理方式
    @ColumnInfo(name = "Mark", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val mark: String = "",              // 备注代码（标识）
    @ColumnInfo(name = "MarkName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val markName: String = "",          // 备注名称
    @ColumnInfo(name = "SumCount", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
    val sumCount: Int = 0,              // 总共
    @ColumnInfo(name = "CanOperateCount", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
    val canOperateCount: Int = 0,              // 可操作
    @ColumnInfo(name = "UsedCount", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
    val usedCount: Int = 0,             // 已使用
    @ColumnInfo(name = "UnusedCount", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
    val unusedCount: Int = 0,           // 未使用
    @ColumnInfo(name = "ScanCount", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
    val scanCount: Int = 0,             // 扫码
    @ColumnInfo(name = "Status", defaultValue = "10", typeAffinity = ColumnInfo.INTEGER)
    val status: Int = 10,               // 状态
    @ColumnInfo(name = "PicFilePaths", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val picFilePaths: String = ""
)
