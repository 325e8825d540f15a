/*
 * Bridges WebView JavaScript calls to BusUtils events. Each method acts only when its argument is
 * a String. The methods that parse throw JSONException on malformed JSON, post when their required
 * keys exist and otherwise only log at debug level. The subscriber tells the calls apart only by
 * the BusTag used.
 */
package com.belnefen.platformhybridapp.web.jsInterface;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belnefen.platformhybridapp.common.BusTag;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TemporaryInitJSInterface {
    @JavascriptInterface
    public void getDetailsByBillId(@Nullable Object args) throws JSONException {
        // Posts just the tinyInitBillId value as a string. For example, {"tinyInitBillId":"B7"}
        // posts "B7", while JSON without that key posts nothing.
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            if (jsonObject.has("tinyInitBillId"))
                BusUtils.post(BusTag.TemporaryInitGetDetailsByBillId, jsonObject.optString("tinyInitBillId"));
            else LogUtils.d("调用暂存初始化getDetailsByBillId的参数未按交互文档定义：" + jsonObject);
        }
    }

    @JavascriptInterface
    public void deleteDetailByBarcodes(@Nullable Object args) throws JSONException {
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            // Only the presence of both keys is checked. The whole parsed object, extra keys
            // included, goes to the subscriber.
            if (jsonObject.has("tinyInitBillId") && jsonObject.has("barcodes"))
                BusUtils.post(BusTag.TemporaryInitDeleteDetailByBarcodes, jsonObject);
            else LogUtils.d("调用deleteDetailByBarcodes的参数未按交互文档定义：" + jsonObject);
        }
    }

    @JavascriptInterface
    public void saveDetails(@Nullable Object args) {
        // The String is forwarded unparsed, so malformed JSON reaches the subscriber instead of
        // raising JSONException here.
        if (args != null && args instanceof String)
            BusUtils.post(BusTag.TemporaryInitSaveScanDetails, args);
    }

    @JavascriptInterface
    public void deleteDetailByBillIds(@Nullable Object args) throws JSONException {
        if (args != null && args instanceof String) {
            JSONObject jsonObject = new JSONObject((String) args);
            if (jsonObject.has("tinyInitBillIds"))
                BusUtils.post(BusTag.TemporaryInitDeleteDetailByBillIds, jsonObject);
            else LogUtils.d("调用初始化的deleteDetailByBillIds的参数未按交互文档定义：" + jsonObject);
        }
    }
}
