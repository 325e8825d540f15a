// Stands in for the WeChat Work SDK's WWAPIFactory (com.tencent.wework.api). The SDK talks to the
// installed WeChat Work app, which this host plays: isWWAppInstalled asks the package manager for it
// (com.tencent.wework). When it is installed, sendMessage keeps the request's handler and returns true;
// the host then answers as the WeChat Work app would with answer(resp) (a WWAuthMessage.Resp: errCode 0
// with an auth code the sign-in service issued, 2 with errMsg, or 1 for cancelled). When it is not
// installed, sendMessage delivers nothing and returns false.
package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {
    private static final String WEWORK_PACKAGE = "com.tencent.wework";
    private static IWWAPIEventHandler waiting;

    public static IWWAPI createWWAPI(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                // Ignores the schema and always returns true; the real SDK registers it as the
                // scheme through which the WeChat Work app calls back, whereas here answer reaches
                // the handler whether or not registerApp ran.
                return true;
            }

            @Override
            public boolean isWWAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                if (!isWWAppInstalled()) {
                    return false;
                }
                waiting = handler;
                return true;
            }
        };
    }

    /**
     * The host's WeChat Work app: hands [resp] to the handler of the last request sent, once. Returns
     * false (and calls nothing) when no request is waiting.
     */
    public static boolean answer(BaseMessage resp) {
        IWWAPIEventHandler handler = waiting;
        waiting = null;
        if (handler == null) {
            return false;
        }
        handler.handleResp(resp);
        return true;
    }
}
