/*
 * Defines one Room table, TemporaryInventoryServerDetail, whose rows each hold one detail record
 * keyed by a text id, with product, lot, date, owner, registration and count fields. Every column
 * is stored as TEXT except ManageMode and the four count columns, which are INTEGER. No logic runs
 * here; reading and writing these rows is left to whatever DAO declares queries on this table.
 */
package com.belnefen.platformhybridapp.db.entity.temporaryStorage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The defaultValue settings become SQL DEFAULT clauses in the table schema, so they only fill
 * columns left out of a raw INSERT: empty text, ManageMode 1, and 0 for each count. Room's own
 * entity insert writes every field, so in Kotlin only staffId, staffName and storageTime can be
 * omitted, and they fall back to "". Every other argument must be passed. TinyCheckDetailId is the
 * single primary key and is non-null, so two objects with the same id cannot both be stored.
 * SumCount, UsedCount, UnusedCount and ScanCount are independent Ints, and nothing here keeps them
 * consistent with one another. As a data class it gets value-based equals and copy, so changing
 * one field means building a new instance.
 */
@Entity(tableName = "TemporaryInventoryServerDetail")
data class TemporaryInventoryServerDetail(
    @PrimaryKey
    @ColumnInfo(name = "TinyCheckDetailId", typeAffinity = ColumnInfo.TEXT)
    val tinyCheckDetailId: String,

    @ColumnInfo(name = "TinyCheckCode", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val tinyCheckCode: String,

    @ColumnInfo(name = "ProductNameId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val productNameId: String,

    @ColumnInfo(name = "ProductName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val productName: String,

    @ColumnInfo(name = "ProductId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val productId: String,

    @ColumnInfo(name = "ProductNo", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val productNo: String,

    @ColumnInfo(name = "Specification", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val specification: String,

    @ColumnInfo(name = "LotNo", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val lotNo: String,

    @ColumnInfo(name = "ValidDate", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val validDate: String,

    @ColumnInfo(name = "ProduceDate", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val produceDate: String,

    @ColumnInfo(name = "Barcode", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val barcode: String,

    @ColumnInfo(name = "BusinessUnitId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val businessUnitId: String,

    @ColumnInfo(name = "BusinessUnitName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val businessUnitName: String,

    @ColumnInfo(name = "CustomerId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val customerId: String,

    @ColumnInfo(name = "CustomerName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val customerName: String,

    @ColumnInfo(name = "DeptId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val deptId: String,

    @ColumnInfo(name = "DeptName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val deptName: String,

    @ColumnInfo(name = "StaffId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val staffId: String = "",

    @ColumnInfo(name = "StaffName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val staffName: String = "",


    @ColumnInfo(name = "StorageTime", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val storageTime: String = "",

    @ColumnInfo(name = "AgentId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val agentId: String,

    @ColumnInfo(name = "RegId", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val regId: String,

    @ColumnInfo(name = "RegNo", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val regNo: String,

    @ColumnInfo(name = "RegisterName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val registerName: String,

    @ColumnInfo(name = "ManageMode", defaultValue = "1", typeAffinity = ColumnInfo.INTEGER)
    val manageMode: Int,

    @ColumnInfo(name = "Mark", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val mark: String,

    @ColumnInfo(name = "MarkName", defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val markName: String,

    @ColumnInfo(name = "SumCount", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
    val sumCount: Int,

    @ColumnInfo(name = "UsedCount", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
    val usedCount: Int,

    @ColumnInfo(name = "UnusedCount", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
    val unusedCount: Int,

    @ColumnInfo(name = "ScanCount", defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
    val scanCount: Int,
)
