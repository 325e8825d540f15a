/*
 * Stores, reads and deletes temporary inventory details for bills, kept as server-side and
 * user-side records, through the DAO from DBHelper.db. Each function does its work inside withIO
 * and passes every DAO call to daoCall as a lambda that receives a callback argument. Save and
 * delete functions catch any exception, print it and return false, or return true once their DAO
 * calls finish. Query functions catch nothing and return their results as JSON strings built by
 * GsonUtils. Two of the queries merge server and user lists into one object under the keys
 * "serverDetails" and "userDetails".
 */
package com.belnefen.platformhybridapp.db.crud.temporaryStorage

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.utils.withIO
import com.belnefen.platformhybridapp.db.DBHelper
import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryServerDetail
import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryUserDetail

object TemporaryInventory {

    /**
     * 保存服务器端临管明细
     */
    suspend fun saveServerDetails(serverDetailsJson: String) = withIO {
        return@withIO try {
            // getListType builds the List type so that Gson produces typed elements. Malformed
            // JSON throws here, and the function then returns false without touching the database.
            val serverDetails = GsonUtils.fromJson<List<TemporaryInventoryServerDetail>>(serverDetailsJson, GsonUtils.getListType(TemporaryInventoryServerDetail::class.java))
            // The DAO result is discarded as Unit. Reaching the next line is what counts as
            // success.
            daoCall<Unit> { DBHelper.db.temporaryInventoryDao().saveServerDetails(serverDetails, it) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 保存用户端临管明细
     */
    suspend fun saveUserDetails(userDetailsJson: String) = withIO {
        return@withIO try {
            val userDetails =
                GsonUtils.fromJson<List<TemporaryInventoryUserDetail>>(userDetailsJson, GsonUtils.getListType(TemporaryInventoryUserDetail::class.java))
            daoCall<Unit> { DBHelper.db.temporaryInventoryDao().saveUserDetails(userDetails, it) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取用户端所有临管明细
     */
    suspend fun queryAllUserDetails(billCode: String) = withIO {
        // Unlike the save and delete functions, queries let DAO or serialization errors reach the
        // caller.
        return@withIO GsonUtils.toJson(daoCall<List<TemporaryInventoryUserDetail>> { DBHelper.db.temporaryInventoryDao().queryAllUserDetailsByBillCode(billCode, it) })
    }

    /**
     * 获取服务器端临管明细，及用户端排除异常明细后的其它临管明细
     */
    suspend fun queryServerAndUserExcludeExceptionDetails(billCode: String) = withIO {
        val temporaryInventoryDao = DBHelper.db.temporaryInventoryDao()
        // Both lists use the same bill code. The returned JSON has the form
        // {"serverDetails":[...],"userDetails":[...]}.
        val serverDetails = daoCall<List<TemporaryInventoryServerDetail>> { temporaryInventoryDao.queryServerDetailsByBillCode(billCode, it) }
        val userDetails = daoCall<List<TemporaryInventoryUserDetail>> { temporaryInventoryDao.queryUserExcludeExceptionDetailsByBillCode(billCode, it) }
        return@withIO GsonUtils.toJson(mapOf("serverDetails" to serverDetails, "userDetails" to userDetails))
    }

    /**
     * 获取用户端仅异常的临管明细
     */
    suspend fun queryUserOnlyExceptionDetails(billCode: String) = withIO {
        return@withIO GsonUtils.toJson(
            daoCall<List<TemporaryInventoryUserDetail>> { DBHelper.db.temporaryInventoryDao().queryExceptionDetailsByBillCode(billCode, it) }
        )
    }

    /**
     * 根据条码获取服务器端及用户端临管明细
     */
    suspend fun queryServerAndUserDetails(billCode: String, barcode: String) = withIO {
        val temporaryInventoryDao = DBHelper.db.temporaryInventoryDao()
        // The barcode narrows both lists to matching details within the given bill.
        val serverDetails = daoCall<List<TemporaryInventoryServerDetail>> { temporaryInventoryDao.queryServerDetailByBarcode(billCode, barcode, it) }
        val userDetails = daoCall<List<TemporaryInventoryUserDetail>> { temporaryInventoryDao.queryUserDetailByBarcode(billCode, barcode, it) }
        return@withIO GsonUtils.toJson(mapOf("serverDetails" to serverDetails, "userDetails" to userDetails))
    }

    /**
     * 根据单据号获取该单据的服务器端临管明细
     */
    suspend fun queryServerDetails(billCode: String) = withIO {
        return@withIO GsonUtils.toJson(
            daoCall<List<TemporaryInventoryServerDetail>> { DBHelper.db.temporaryInventoryDao().queryServerDetailsByBillCode(billCode, it) }
        )
    }

    /**
     * 删除单据的所有用户端及服务器端临管明细（可以是多个单据）
     */
    suspend fun clearAllDataByBillCodeList(billCodes: List<String>) = withIO {
        return@withIO try {
            val temporaryInventoryDao = DBHelper.db.temporaryInventoryDao()
            // User data is deleted before server data. If this call throws, the server data is
            // left in place and false is returned.
            daoCall<Unit> { temporaryInventoryDao.deleteAllUserDataByBillCode(billCodes, it) }
            daoCall<Unit> { temporaryInventoryDao.deleteAllServerDataByBillCode(billCodes, it) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 删除某个单据的某些用户端临管明细
     */
    suspend fun deleteUserDetailByDetailId(billCode: String, detailIds: List<String>) = withIO {
        return@withIO try {
            // 无法解析为数字的明细 ID 被忽略
            val longDetailIds = detailIds.map {
                // -1 marks an ID that cannot be parsed and is removed by the filter. For example,
                // ["12","abc","7"] becomes [12, 7]. A literal "-1" is dropped in the same way.
                it.toLongOrNull() ?: -1
            }.filter { it != -1L }
            // If no ID parses, the DAO is called with an empty list.
            daoCall<Unit> { DBHelper.db.temporaryInventoryDao().deleteDetailByIds(billCode, longDetailIds, it) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 删除某个单据的所有异常临管明细
     */
    suspend fun deleteUserExceptionDetails(billCode: String) = withIO {
        return@withIO try {
            val temporaryInventoryDao = DBHelper.db.temporaryInventoryDao()
            // Only this bill's exception details are removed. Its other user details and its
            // server details stay.
            daoCall<Unit> { temporaryInventoryDao.deleteAllExceptionDetailByBillCode(billCode, it) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
