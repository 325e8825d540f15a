package com.belnefen.platformhybridapp.web.lib;

/**
 * 按类型分派的 WebView 操作任务
 */
public final class WebViewActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * Constructor order is target, value, kind, which differs from the field order.
     */
    public WebViewActionTask(Object target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Any kind other than 0 or 1 delivers the value to a CustomWebView.JsBridge. The target must
        // match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case TYPE_LOAD_DATA_WITH_BASE_URL:
                // For both load kinds, value must be a String.
                CustomWebView.loadDataWithBaseUrlTask((CustomWebView) target, (String) value);
                break;
            case TYPE_LOAD_URL:
                CustomWebView.loadUrlTask((CustomWebView) target, (String) value);
                break;
            default:
                CustomWebView.JsBridge.deliverValue((CustomWebView.JsBridge) target, value);
                break;
        }
    }

    static final int TYPE_LOAD_DATA_WITH_BASE_URL = 0;
    static final int TYPE_LOAD_URL = 1;
}
