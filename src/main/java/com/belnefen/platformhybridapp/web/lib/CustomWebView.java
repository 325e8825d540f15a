/*
 * Embeds a web page and a two-way call channel between it and native objects. From page to native,
 * JsBridge.call finds an object registered by addJavascriptObject, invokes its annotated method by
 * reflection and returns a JSON string with a code; async methods answer later through scripts
 * built by Completion. From native to page, callHandler stores an OnReturnValue under a fresh id
 * and queues a script. The page answers through returnValue, whose result is handed to the stored
 * handler by a main-thread task. Loads, reloads and scripts all pass through runOnMainThread, and
 * release resets the shared maps and queue before the view is reused.
 */
package com.belnefen.platformhybridapp.web.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belnefen.platformhybridapp.web.WebViewPool;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * X5 WebView with a DSBridge-style JS bridge: the page calls native through the "_dsbridge" interface
 * (call("namespace.method", "{\"data\":...}")), native calls the page through window._handleMessageFromNative.
 */
public class CustomWebView extends WebView {
    private static final String TAG = "CustomWebView";
    private static final String BRIDGE_NAME = "_dsbridge";
    /**
     * This namespace maps back to jsBridge itself, so call can also reach its one-argument method
     * returnValue, e.g. call("_dsb.returnValue", "{\"data\":{\"id\":0}}").
     */
    private static final String INNER_NAMESPACE = "_dsb";
    private static final int TASK_RUN_SCRIPTS = 1; // WebViewSimpleTask: 非 TYPE_RELOAD 即执行排队的脚本
    private static final int TASK_DELIVER_VALUE = 2; // WebViewActionTask: 非加载类型即把返回值交给 OnReturnValue

    /**
     * Locked because bridge calls may arrive on a thread other than the main one while native code
     * edits the map.
     */
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    /**
     * Pending native-to-page calls by callbackId; entries leave on a complete answer, on reload
     * and on release.
     */
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final List<String> pendingScripts = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final JsBridge jsBridge = new JsBridge(this);
    /**
     * Read and bumped under the handlerMap lock; after Integer.MAX_VALUE calls it wraps to
     * negative values.
     */
    private int callID = 0;
    private LifecycleOwner lifecycleOwner;

    /**
     * Attached by setLifecycleOwner: it pauses and resumes the page with its owner, and hands the
     * view to WebViewPool when the owner is destroyed.
     */
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) onResume();
        else if (event == Lifecycle.Event.ON_PAUSE) onPause();
        else if (event == Lifecycle.Event.ON_DESTROY) WebViewPool.getInstance().recycle(this);
    };

    public CustomWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Registered through super so the page sees jsBridge under BRIDGE_NAME; the map entry
        // below lets call resolve the _dsb namespace too.
        super.addJavascriptInterface(jsBridge, BRIDGE_NAME);
        javaScriptNamespaceInterfaces.put(INNER_NAMESPACE, jsBridge);
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /**
     * 添加JS可调用的原生对象，页面以 "namespace.method" 调用其 @JavascriptInterface 方法
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A null object is ignored. A null namespace is stored as "", which serves names without a
        // dot. A repeated namespace replaces the earlier object.
        if (object == null) return;
        synchronized (javaScriptNamespaceInterfaces) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    public void callHandler(String method, Object[] args) {
        // Without a handler the id is still used up, and deliverValue drops the page's answer.
        callHandler(method, args, null);
    }

    /**
     * 调用页面注册的方法，页面的返回值经 returnValue 交给 handler
     */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id;
        synchronized (handlerMap) {
            // Example: the first call gets id 0 and the counter moves to 1, whether or not a
            // handler is stored.
            id = callID++;
            if (handler != null) handlerMap.put(id, handler);
        }
        JSONObject callInfo = new JSONObject();
        try {
            callInfo.put("method", method);
            callInfo.put("callbackId", id);
            // Arguments travel as a JSON array inside a string: args {"x", 2} give data
            // "[\"x\",2]", and null gives "[]".
            callInfo.put("data", (args == null ? new JSONArray() : new JSONArray(args)).toString());
        } catch (Exception e) {
            Log.e(TAG, "callHandler " + method + " failed", e);
            return;
        }
        // For method "getTitle", id 0 and no args, the script calls
        // window._handleMessageFromNative with {"method":"getTitle","callbackId":0,"data":"[]"}.
        // It is queued, not run here.
        evaluateJavascript("window._handleMessageFromNative(" + callInfo + ")");
    }

    public void hasJavascriptMethod(String handlerName, OnReturnValue<Boolean> existCallback) {
        // The page answers through its own _hasJavascriptMethod handler, and the Boolean reaches
        // existCallback like any other callHandler result.
        callHandler("_hasJavascriptMethod", new Object[]{handlerName}, existCallback);
    }

    public void setCustomWebViewClient(WebViewClient client) {
        setWebViewClient(client);
    }

    public void setCustomWebChromeClient(WebChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * 跟随页面的生命周期：暂停/恢复，销毁时回收到 WebViewPool
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The old owner is detached first so only one lifecycle drives the view, and a null owner
        // just detaches. A newly added observer is brought up to the owner's current state, so an
        // owner that is already resumed triggers onResume at once.
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        lifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * 回收前清理：离开容器，去掉页面的对象、回调和客户端，加载空白页
     */
    public void release() {
        // Detaching first keeps a later ON_DESTROY of the old owner from recycling the view again.
        setLifecycleOwner(null);
        // A view can have only one parent, so it must leave its old container before it can be
        // added to another.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        synchronized (javaScriptNamespaceInterfaces) {
            javaScriptNamespaceInterfaces.clear();
            // Only objects the page's code registered are removed; _dsb is put back so returnValue
            // stays reachable through call.
            javaScriptNamespaceInterfaces.put(INNER_NAMESPACE, jsBridge);
        }
        synchronized (handlerMap) {
            // Answers to calls made by the old page then find no handler and are ignored.
            handlerMap.clear();
        }
        synchronized (pendingScripts) {
            pendingScripts.clear();
        }
        stopLoading();
        setWebChromeClient(null);
        runOnMainThread(new WebViewActionTask(this, "", WebViewActionTask.TYPE_LOAD_DATA_WITH_BASE_URL));
        clearHistory();
    }

    @Override
    public void loadUrl(String url) {
        // Any thread may call this, and the load itself runs on the main thread. loadUrlTask
        // reaches the WebView through superLoadUrl, so this override is not entered again.
        runOnMainThread(new WebViewActionTask(this, url, WebViewActionTask.TYPE_LOAD_URL));
    }

    @Override
    public void reload() {
        // The task is built on jsBridge. reloadTask clears pending handlers before reloading,
        // since the reloaded page cannot answer earlier calls.
        runOnMainThread(new WebViewSimpleTask(jsBridge, WebViewSimpleTask.TYPE_RELOAD));
    }

    private void evaluateJavascript(String script) {
        synchronized (pendingScripts) {
            pendingScripts.add(script);
        }
        // When several scripts are queued before a task runs, the first task to drain the list
        // runs them all, and the later tasks find it empty.
        runOnMainThread(new WebViewSimpleTask(this, TASK_RUN_SCRIPTS));
    }

    private void runOnMainThread(Runnable task) {
        // On the main thread the task runs synchronously, before this call returns; from any other
        // thread it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else mainHandler.post(task);
    }

    static void loadUrlTask(CustomWebView webView, String url) {
        webView.superLoadUrl(url);
    }

    static void loadDataWithBaseUrlTask(CustomWebView webView, String data) {
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    /**
     * 在主线程执行排队的脚本
     */
    static void runWebViewTask(CustomWebView webView) {
        List<String> scripts;
        synchronized (webView.pendingScripts) {
            // The list is copied and cleared under the lock, then evaluated outside it, so a
            // script queued meanwhile waits for the next task.
            scripts = new ArrayList<>(webView.pendingScripts);
            webView.pendingScripts.clear();
        }
        // This is the WebView's two-argument evaluateJavascript, not the private one-argument
        // queueing method, so nothing is queued again.
        for (String script : scripts) webView.evaluateJavascript(script, null);
    }

    private void superLoadUrl(String url) {
        super.loadUrl(url);
    }

    private void superReload() {
        super.reload();
    }

    /**
     * 页面可见的桥接对象（"_dsbridge"，也以 "_dsb" 命名空间供 call 使用）
     */
    public static final class JsBridge {
        private final CustomWebView webView;

        JsBridge(CustomWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                // Starts as a failure, so every early return reports code -1.
                ret.put("code", -1);
                String name = methodName == null ? "" : methodName.trim();
                int pos = name.lastIndexOf('.');
                String namespace = pos == -1 ? "" : name.substring(0, pos);
                // Splits at the last dot: "ui.toast" gives namespace "ui" and method "toast",
                // "a.b.c" gives "a.b" and "c", and "toast" gives namespace "" and "toast".
                String method = name.substring(pos + 1);
                Object jsb;
                synchronized (webView.javaScriptNamespaceInterfaces) {
                    jsb = webView.javaScriptNamespaceInterfaces.get(namespace);
                }
                Method found = null;
                if (jsb != null) {
                    // Only public methods are searched. The first one with the name, the
                    // annotation, and either one parameter or a second CompletionHandler parameter
                    // wins, and getMethods has no fixed order among overloads.
                    for (Method m : jsb.getClass().getMethods()) {
                        Class<?>[] types = m.getParameterTypes();
                        if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)
                                && (types.length == 1 || (types.length == 2 && types[1] == CompletionHandler.class))) {
                            found = m;
                            break;
                        }
                    }
                }
                if (found == null) {
                    Log.e(TAG, "Js bridge called an unknown method: " + methodName);
                    return ret.toString();
                }
                // A null or empty argStr counts as "{}", which gives null data. Text that isn't a
                // JSON object throws and ends as code -1.
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                Object data = args.isNull("data") ? null : args.get("data");
                if (found.getParameterTypes().length == 2) {
                    // Async: code 0 is returned now, and the result goes later through Completion.
                    // Without _dscbstub, the null fallback makes Completion drop every answer.
                    found.invoke(jsb, data, webView.new Completion(args.optString("_dscbstub", null)));
                    ret.put("code", 0);
                } else {
                    Object value = found.invoke(jsb, data);
                    ret.put("code", 0);
                    // A null return leaves no "data" key, so the page gets only the code.
                    ret.put("data", value);
                }
            } catch (Exception e) {
                Log.e(TAG, "Js bridge call " + methodName + " failed", e);
                try {
                    // The failure may come after code was set to 0, e.g. when JSONObject rejects a
                    // NaN result, so code is set back to -1.
                    ret.put("code", -1);
                } catch (Exception ignored) {
                }
            }
            return ret.toString();
        }

        /**
         * 页面对 callHandler 的应答：{"id":..,"data":..,"complete":true}
         */
        @JavascriptInterface
        public void returnValue(Object value) {
            try {
                // Accepts a JSONObject or any value whose text parses as one; other input is
                // logged and dropped.
                JSONObject json = value instanceof JSONObject ? (JSONObject) value : new JSONObject(String.valueOf(value));
                webView.runOnMainThread(new WebViewActionTask(this, json, TASK_DELIVER_VALUE));
            } catch (Exception e) {
                Log.e(TAG, "returnValue failed: " + value, e);
            }
        }

        @SuppressWarnings("unchecked")
        static void deliverValue(@NonNull JsBridge target, Object value) {
            JSONObject json = (JSONObject) value;
            int id = json.optInt("id", -1);
            OnReturnValue handler;
            Map<Integer, OnReturnValue> handlers = target.webView.handlerMap;
            synchronized (handlers) {
                // complete defaults to true. Example: {"id":3,"data":"50%","complete":false} calls
                // handler 3 and keeps it, and a later {"id":3,"data":"done"} calls it and removes
                // it. A missing id becomes -1.
                handler = json.optBoolean("complete", true) ? handlers.remove(id) : handlers.get(id);
            }
            if (handler == null) return;
            try {
                // Called outside the lock; an exception from the handler is only logged.
                handler.onValue(json.isNull("data") ? null : json.opt("data"));
            } catch (Exception e) {
                Log.e(TAG, "returned value not accepted: " + json, e);
            }
        }

        static void reloadTask(@NonNull JsBridge target) {
            synchronized (target.webView.handlerMap) {
                target.webView.handlerMap.clear();
            }
            target.webView.superReload();
        }
    }

    /**
     * 异步方法的回调：结果交给页面传来的 _dscbstub 函数
     */
    private final class Completion implements CompletionHandler<Object> {
        private final String cb;

        Completion(String cb) {
            this.cb = cb;
        }

        @Override
        public void complete(Object data) {
            answer(data, true);
        }

        @Override
        public void complete() {
            answer(null, true);
        }

        @Override
        public void setProgressData(Object progressData) {
            // Progress answers keep the page function alive for further calls.
            answer(progressData, false);
        }

        private void answer(Object data, boolean complete) {
            if (cb == null) return;
            try {
                JSONObject ret = new JSONObject();
                ret.put("code", 0);
                ret.put("data", data);
                // For cb "f" and data 5 this builds f({"code":0,"data":5}.data); and, when
                // complete, appends delete window.f so the page function is called no more. Null
                // data leaves out the key, so the page receives undefined.
                String script = String.format("%s(%s.data);", cb, ret);
                if (complete) script += "delete window." + cb;
                // Goes through the enclosing view's queue, so answers may be sent from any thread.
                evaluateJavascript(script);
            } catch (Exception e) {
                Log.e(TAG, "async answer failed", e);
            }
        }
    }
}
