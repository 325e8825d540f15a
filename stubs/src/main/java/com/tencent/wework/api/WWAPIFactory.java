// Stands in for the WeChat Work SDK's WWAPIFactory (com.tencent.wework.api). The SDK talks to the
// installed WeChat Work app, which this host does not have: isWWAppInstalled asks the package manager
// for it (com.tencent.wework), and sendMessage delivers nothing, returns false and never calls the
// handler.
package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {
    private static final String WEWORK_PACKAGE = "com.tencent.wework";

    public static IWWAPI createWWAPI(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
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
                return false;
            }
        };
    }
}
