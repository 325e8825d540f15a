/*
 * Receives WebView JavaScript calls about check codes and their details, and turns each into a
 * BusUtils post under its own BusTag. Each method drops arguments that are not Strings. The saving
 * methods forward the raw String. The others parse it as JSON, which can throw JSONException, and
 * check that the required keys are present. A lookup posts just the tinyCheckCode string, while
 * the multi-key calls post the whole JSONObject. A missing key leads only to a debug log.
 */
package com.belnefen.platformhybridapp.web.jsInterface;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belnefen.platformhybridapp.common.BusTag;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TemporaryInventoryJSInterface {
    @JavascriptInterface
    public void getAllUserDetailsByBillCode(@Nullable Object args) throws JSONException {
        // Methods marked @JavascriptInterface are invoked on a WebView background thread, not the
        // main thread.
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            // The has check ignores the value's type, since optString turns a non-string value
            // into its text form.
            if (jsonObject.has("tinyCheckCode"))
                BusUtils.post(BusTag.TemporaryInventoryGetAllUserDetailsByBillCode, jsonObject.optString("tinyCheckCode"));
            else LogUtils.d("调用getAllUserDetailsByBillCode的参数未按交互文档定义：" + jsonObject);
        }
    }

    @JavascriptInterface
    public void deleteDetailByDetailIds(@Nullable Object args) throws JSONException {
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            // Both tinyCheckCode and detailIds are required, and the whole object is posted so the
            // subscriber can read both.
            if (jsonObject.has("tinyCheckCode") && jsonObject.has("detailIds"))
                BusUtils.post(BusTag.TemporaryInventoryDeleteUserDetailsByDetailIds, jsonObject);
            else LogUtils.d("调用deleteDetailByDetailIds的参数未按交互文档定义：" + jsonObject);
        }
    }

    @JavascriptInterface
    public void saveUserDetails(@Nullable Object args) {
        // The raw String is posted with no parsing or key check.
        if (args != null && args instanceof String)
            BusUtils.post(BusTag.TemporaryInventorySaveUserDetails, args);
    }

    @JavascriptInterface
    public void getInventoryDetailsByBillCode(@Nullable Object args) throws JSONException {
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            // Same check as getAllUserDetailsByBillCode, but the different tag asks for server and
            // user details together.
            if (jsonObject.has("tinyCheckCode"))
                BusUtils.post(BusTag.TemporaryInventoryGetServerAndUserDetailsByBillCode, jsonObject.optString("tinyCheckCode"));
            else LogUtils.d("调用getInventoryDetailsByBillCode的参数未按交互文档定义：" + jsonObject);
        }
    }

    @JavascriptInterface
    public void saveServerDetails(@Nullable Object args) {
        // Like saveUserDetails but under the server-details tag, so the two saves differ only by
        // tag.
        if (args != null && args instanceof String)
            BusUtils.post(BusTag.TemporaryInventorySaveServerDetails, args);
    }

    @JavascriptInterface
    public void onlyGetServerDetailsByBillCode(@Nullable Object args) throws JSONException {
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            // The posted string is the same as in getInventoryDetailsByBillCode; only the tag
            // limits the lookup to server details.
            if (jsonObject.has("tinyCheckCode"))
                BusUtils.post(BusTag.TemporaryInventoryGetServerDetailsByBillCode, jsonObject.optString("tinyCheckCode"));
            else LogUtils.d("调用onlyGetServerDetailsByBillCode的参数未按交互文档定义：" + jsonObject);
        }
    }

    @JavascriptInterface
    public void getDetailsByBarcode(@Nullable Object args) throws JSONException {
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            // For example, {"tinyCheckCode":"C1","barcode":"X"} posts that object, while JSON with
            // only tinyCheckCode just logs.
            if (jsonObject.has("tinyCheckCode") && jsonObject.has("barcode"))
                BusUtils.post(BusTag.TemporaryInventoryGetServerAndUserDetailsByBarcode, jsonObject);
            else LogUtils.d("调用getDetailsByBarcode的参数未按交互文档定义：" + jsonObject);
        }
    }

    @JavascriptInterface
    public void clearAllDataByBillCodeList(@Nullable Object args) throws JSONException {
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            // Only the presence of tinyCheckCodeList is checked, not whether it is an array or has
            // entries.
            if (jsonObject.has("tinyCheckCodeList"))
                BusUtils.post(BusTag.TemporaryInventoryDeleteAllDataByBillCodeList, jsonObject);
            else LogUtils.d("调用clearAllDataByBillCodeList的参数未按交互文档定义：" + jsonObject);
        }
    }

    @JavascriptInterface
    public void getAllExceptionDetailsByBillCode(@Nullable Object args) throws JSONException {
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            if (jsonObject.has("tinyCheckCode"))
                BusUtils.post(BusTag.TemporaryInventoryGetUserExceptionDetailsByBillCode, jsonObject.optString("tinyCheckCode"));
            else LogUtils.d("调用getAllExceptionDetailsByBillCode的参数未按交互文档定义：" + jsonObject);
        }
    }

    @JavascriptInterface
    public void deleteAllExceptionDetailsByBillCode(@Nullable Object args) throws JSONException {
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            // This deletion posts just the code string, while the other deletions post the whole
            // object.
            if (jsonObject.has("tinyCheckCode"))
                BusUtils.post(BusTag.TemporaryInventoryDeleteUserExceptionDetailsByBillCode, jsonObject.optString("tinyCheckCode"));
            else LogUtils.d("调用deleteAllExceptionDetailsByBillCode的参数未按交互文档定义：" + jsonObject);
        }
    }
}
