/*
 * Runnable that picks its action by kind. TYPE_RELOAD casts target to CustomWebView.JsBridge and
 * reloads. Any other kind casts it to CustomWebView and runs its task, so a mismatched target
 * throws ClassCastException.
 */
package com.belnefen.platformhybridapp.web.lib;

/**
 * 按类型分派的 WebView 操作任务
 */
public final class WebViewSimpleTask implements Runnable {
    static final int TYPE_RELOAD = 0;
    public final int kind;
    public final Object target;

    public WebViewSimpleTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case TYPE_RELOAD:
                CustomWebView.JsBridge.reloadTask((CustomWebView.JsBridge) target);
                break;
            default:
                CustomWebView.runWebViewTask((CustomWebView) target);
                break;
        }
    }
}
