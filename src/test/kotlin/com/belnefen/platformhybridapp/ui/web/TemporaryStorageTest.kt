/*
 * Tests the bridge calls the page uses to keep temporary inventory and init scan data in the Room
 * database. Each helper sends a namespaced method with a JSON argument through pageCall, and
 * answerTo returns the JSON that native passes to the named callback. Rows are built from the
 * entity classes' String fields so they look as the page sends them. Every row carries a bill code
 * made from System.nanoTime, so rows from other tests never match a query.
 */
package com.belnefen.platformhybridapp.ui.web

import com.belnefen.platformhybridapp.answerTo
import com.belnefen.platformhybridapp.close
import com.belnefen.platformhybridapp.freshInstall
import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryServerDetail
import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryUserDetail
import com.belnefen.platformhybridapp.lastScript
import com.belnefen.platformhybridapp.openWebScreen
import com.belnefen.platformhybridapp.pageCall
import com.belnefen.platformhybridapp.waitUntil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J8/J9: the page keeps temporary inventory and init data in Room through the bridge and gets its answers back. */
@RunWith(RobolectricTestRunner::class)
class TemporaryStorageTest {
    private lateinit var web: BridgeWebActivity
    private val page get() = web.mWebView
    /**
     * Unique per test instance, so rows left in the database by other tests share no bill code
     * with these.
     */
    private val bill = "TC-${System.nanoTime()}"

    @Before
    fun openTheWebScreen() {
        web = openWebScreen()
    }

    @After
    fun closeIt() {
        web.close()
        freshInstall() // leave no session behind
    }

    /** A row as the page sends it: every text field of [entity] present ("" unless given). */
    private fun row(entity: Class<*>, vararg values: Pair<String, Any>) = JSONObject().apply {
        // Reflection lists the entity's String fields and gives each "". The given values then
        // overwrite them, and non-String fields such as status appear only when passed.
        entity.declaredFields.filter { it.type == String::class.java }.forEach { put(it.name, "") }
        values.forEach { (k, v) -> put(k, v) }
    }

    private fun server(id: String, barcode: String, code: String = bill) =
        row(TemporaryInventoryServerDetail::class.java, "tinyCheckDetailId" to id, "tinyCheckCode" to code, "barcode" to barcode)

    private fun user(barcode: String, status: Int, code: String = bill) =
        row(TemporaryInventoryUserDetail::class.java, "tinyCheckCode" to code, "barcode" to barcode, "status" to status)

    /** Calls `<namespace.method>` with [arg] as the page does and returns what native answers through [callback]. */
    private fun ask(method: String, arg: Any, callback: String) = page.answerTo(callback) { page.pageCall(method, arg.toString()) }

    private fun inventory(method: String, arg: Any, callback: String = "operateTemporaryInventoryResultCallback") =
        ask("temporaryInventory.$method", arg, callback)

    private fun init(method: String, arg: Any, callback: String = "operateTemporaryInitResultCallback") =
        ask("temporaryInit.$method", arg, callback)

    private fun code(c: String = bill) = JSONObject().put("tinyCheckCode", c)

    /**
     * Takes either a JSONArray or a JSON string, since callbacks answer with strings while nested
     * arrays come as JSONArray. It returns a set, so row order does not matter.
     */
    private fun barcodes(rows: Any): Set<String> =
        (rows as? JSONArray ?: JSONArray(rows.toString())).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("barcode") }.toSet() }

    private fun allUsers(c: String = bill) = JSONArray(inventory("getAllUserDetailsByBillCode", code(c), "queryAllTemporaryInventoryUserDetailsCallback"))
    private fun serverRows(c: String = bill) = inventory("onlyGetServerDetailsByBillCode", code(c), "queryTemporaryInventoryServerDetailsCallback")
    private fun exceptions() = inventory("getAllExceptionDetailsByBillCode", code(), "queryAllTemporaryInventoryExceptionDetailsCallback")
    private fun initRows(billId: String) = init("getDetailsByBillId", JSONObject().put("tinyInitBillId", billId), "queryTemporaryInitDetailsCallback")

    /**
     * The success answer of a save; type differs by call, 2 for server and init details and 3 for
     * user details.
     */
    private fun saved(type: Int) = """{"type":$type,"isSuccess":true,"msg":"保存成功"}"""

    @Test
    fun savedInventoryIsReadBackByBillCodeWithExceptionsApartAndByPartOfABarcode() {
        assertEquals(saved(2), inventory("saveServerDetails", JSONArray().put(server("$bill-1", "6901234500011")).put(server("$bill-2", "6901234500028"))))
        // The status 30 row is kept apart as an exception. The combined query's userDetails leaves
        // it out, the exception query returns only it, and the all-users query returns both.
        assertEquals(saved(3), inventory("saveUserDetails", JSONArray().put(user("6901234500011", 10)).put(user("MA.EXCEPTION", 30))))

        val both = JSONObject(inventory("getInventoryDetailsByBillCode", code(), "queryTemporaryInventoryDetailsCallback"))
        assertEquals(setOf("6901234500011", "6901234500028"), barcodes(both.getJSONArray("serverDetails")))
        assertEquals(setOf("6901234500011"), barcodes(both.getJSONArray("userDetails")))
        assertEquals(setOf("MA.EXCEPTION"), barcodes(exceptions()))
        assertEquals(setOf("6901234500011", "MA.EXCEPTION"), barcodes(allUsers()))
        assertEquals(setOf("6901234500011", "6901234500028"), barcodes(serverRows()))

        // The part "500028" matches only the server row whose barcode contains it, and no user
        // row.
        val byBarcode = JSONObject(inventory("getDetailsByBarcode", code().put("barcode", "500028"), "queryTemporaryInventoryBarcodeResultCallback"))
        assertEquals(setOf("6901234500028"), barcodes(byBarcode.getJSONArray("serverDetails")))
        assertEquals(emptySet<String>(), barcodes(byBarcode.getJSONArray("userDetails")))
    }

    @Test
    fun inventoryDeletesReportAndLeaveTheRightRows() {
        val other = "$bill-other"
        // Rows under a second bill code show that each delete stays within its own bill.
        inventory("saveServerDetails", JSONArray().put(server("$bill-s", "S1")).put(server("$other-s", "S2", other)))
        inventory("saveUserDetails", JSONArray().put(user("A", 10)).put(user("B", 10)).put(user("X", 30)).put(user("O", 10, other)))

        val users = allUsers()
        // The ids come from the saved rows, since the database assigns them; they are sent as
        // strings.
        val idsOfA = (0 until users.length()).map { users.getJSONObject(it) }.filter { it.getString("barcode") == "A" }.map { it.getLong("id").toString() }
        val deleted = JSONObject(inventory("deleteDetailByDetailIds", code().put("detailIds", JSONArray(idsOfA))))
        // ids is removed before the rest is compared, then checked on its own against the ids
        // sent, in order.
        assertEquals("""{"type":1,"isSuccess":true,"msg":"删除成功"}""", JSONObject(deleted.toString()).apply { remove("ids") }.toString())
        assertEquals(idsOfA, deleted.getJSONArray("ids").let { a -> (0 until a.length()).map { a.getString(it) } })
        assertEquals(setOf("B", "X"), barcodes(allUsers()))

        // Deleting exceptions removes the status 30 row X and leaves B.
        assertEquals("""{"type":0,"isSuccess":true,"msg":"删除成功"}""", inventory("deleteAllExceptionDetailsByBillCode", code()))
        assertEquals(setOf("B"), barcodes(allUsers()))

        // clearAllDataByBillCodeList answers nothing to the page: ask until the rows are gone.
        page.pageCall("temporaryInventory.clearAllDataByBillCodeList", JSONObject().put("tinyCheckCodeList", JSONArray().put(bill)).toString())
        // With no answer to wait for, the test polls until both queries come back empty.
        waitUntil { barcodes(allUsers()).isEmpty() && barcodes(serverRows()).isEmpty() }
        // The other bill's user and server rows are untouched.
        assertEquals(setOf("O"), barcodes(allUsers(other)))
        assertEquals(setOf("S2"), barcodes(serverRows(other)))
    }

    @Test
    fun initScanDetailsAreSavedReadDeletedByBarcodeAndOnlyListedBillsKept() {
        // Details for two bills, so that the delete by bill ids can keep one and drop the other.
        val (b1, b2) = "$bill-1" to "$bill-2"
        val details = JSONArray().put(JSONObject().put("tinyInitBillId", b1).put("barcode", "BC1").put("count", 1))
            .put(JSONObject().put("tinyInitBillId", b1).put("barcode", "BC2").put("count", 2))
            .put(JSONObject().put("tinyInitBillId", b2).put("barcode", "BC3").put("count", 1))
        assertEquals(saved(2), init("saveDetails", details))
        assertEquals(setOf("BC1", "BC2"), barcodes(initRows(b1)))

        val byBarcodes = init("deleteDetailByBarcodes", JSONObject().put("tinyInitBillId", b1).put("barcodes", JSONArray().put("BC1")))
        // The answer lists the deleted barcodes under datas.
        assertEquals("""{"type":0,"isSuccess":true,"msg":"删除成功","datas":["BC1"]}""", byBarcodes)
        assertEquals(setOf("BC2"), barcodes(initRows(b1)))

        // deleteDetailByBillIds keeps only the listed bills (its SQL: NOT IN) and answers nothing to the page.
        page.pageCall("temporaryInit.deleteDetailByBillIds", JSONObject().put("tinyInitBillIds", JSONArray().put(b1)).toString())
        // b2 was not listed, so its rows go, while b1's remaining row stays.
        waitUntil { barcodes(initRows(b2)).isEmpty() }
        assertEquals(setOf("BC2"), barcodes(initRows(b1)))
    }

    @Test
    fun malformedJsonIsReportedAsFailedAndTheAppGoesOn() {
        // A malformed argument answers failure with the same type as a successful save of that
        // call.
        assertEquals("""{"type":2,"isSuccess":false,"msg":"保存失败"}""", inventory("saveServerDetails", "not json"))
        assertEquals("""{"type":3,"isSuccess":false,"msg":"保存失败"}""", inventory("saveUserDetails", "[{"))
        assertEquals("""{"type":2,"isSuccess":false,"msg":"保存失败"}""", init("saveDetails", "{oops"))

        val before = page.lastScript()
        // pageCall returns a value at once; an argument that fails to parse gives code -1. After
        // idling, the last script is unchanged, so no callback was answered.
        assertEquals(-1, JSONObject(page.pageCall("temporaryInventory.getInventoryDetailsByBillCode", "{")).getInt("code"))
        assertEquals(-1, JSONObject(page.pageCall("temporaryInit.deleteDetailByBarcodes", "[")).getInt("code"))
        ShadowLooper.idleMainLooper()
        assertEquals(before, page.lastScript())

        // After the failures, saving and reading work as before.
        assertEquals(saved(2), inventory("saveServerDetails", JSONArray().put(server("$bill-1", "6901234500011"))))
        assertEquals(setOf("6901234500011"), barcodes(serverRows()))
    }
}
