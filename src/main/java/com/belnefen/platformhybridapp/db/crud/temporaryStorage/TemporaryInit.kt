/*
 * Moves scanned init details between JSON strings and the database. Each function switches to the
 * IO dispatcher, fetches the DAO from DBHelper, and runs one DAO call through daoCall. Saves and
 * deletes report success as a Boolean, and the query returns JSON.
 */
package com.belnefen.platformhybridapp.db.crud.temporaryStorage

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.withIO
import com.belnefen.platformhybridapp.db.DBHelper
import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInitDetail

object TemporaryInit {
    /**保存扫码数据放入数据库*/
    suspend fun saveDetails(details: String) = withIO {
        LogUtils.d("保存初始化扫码明细数据：$details")
        try {
            // Malformed JSON throws here and is caught below, so the method returns false without
            // touching the database.
            val list = GsonUtils.fromJson<List<TemporaryInitDetail>>(
                details,
                GsonUtils.getListType(TemporaryInitDetail::class.java)
            )
            val dao = DBHelper.getDB().temporaryInitDao()
            daoCall<Unit> { dao.saveDetails(list, it) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**查询详细数据*/
    suspend fun queryDetailsByBillId(tinyInitBillId: String): String = withIO {
        LogUtils.d("通过初始化单据Id获取扫码数据：$tinyInitBillId")

        val dao = DBHelper.getDB().temporaryInitDao()
        // This call has no try, so a failure in the DAO call reaches the caller instead of
        // becoming a result.
        val details = daoCall<List<TemporaryInitDetail>> { dao.queryDetailsByBillId(tinyInitBillId, it) }

        GsonUtils.toJson(details)
    }

    /**删除已保存的数据*/
    suspend fun deleteDetailByBillIdList(billList: List<String>) = withIO {
        try {
            LogUtils.d("通过单据id数组删除扫码明细：$billList")

            val dao = DBHelper.getDB().temporaryInitDao()
            daoCall<Unit> { dao.deleteDetailByIds(billList, it) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**删除已保存的数据*/
    suspend fun deleteDetailByBarcodeList(
        billId: String,
        barcodeList: List<String>,
    ) = withIO {
        try {
            LogUtils.d("通过条码数组删除扫码明细：$billId - $barcodeList")

            val dao = DBHelper.getDB().temporaryInitDao()
            // Only the listed barcodes under this one bill id are removed.
            daoCall<Unit> { dao.deleteDetailByBarcodes(billId, barcodeList, it) }

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
