/*
 * Room table holding one row per box barcode recorded against a temporary stock-count bill, with
 * how many times it was operated on. Rows are linked to their bill only by the TinyInitBillId text
 * column.
 */
package com.belnefen.platformhybridapp.db.entity.temporaryStorage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TemporaryInitDetail")
data class TemporaryInitDetail(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "TinyInitBillId", typeAffinity = ColumnInfo.TEXT, defaultValue = "")//暂存盘点单Id
    val tinyInitBillId: String,
    @ColumnInfo(name = "Barcode", typeAffinity = ColumnInfo.TEXT, defaultValue = "")//箱码
    val barcode: String,
    @ColumnInfo(name = "Count", typeAffinity = ColumnInfo.INTEGER, defaultValue = "0")//操作次数
    val count: Int,
)
