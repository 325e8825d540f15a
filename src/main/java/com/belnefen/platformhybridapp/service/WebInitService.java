/*
 * Runs an Android service that warms up WebView. onCreate builds and drops a WebView on the
 * application context, so the engine is loaded before a page needs it. onStartCommand promotes the
 * service to the foreground with a default-channel notification. Binding is not supported.
 */
package com.belnefen.platformhybridapp.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.webkit.WebView;

import com.blankj.utilcode.util.NotificationUtils;

import org.jetbrains.annotations.Nullable;

public final class WebInitService extends Service {
    @Override
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        // Returning null means clients cannot bind, so the service is used only through start
        // commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d("WebInitService", "WebInitService onCreate");
        // 服务启动时调用webView预加载
        try {
            // The WebView is not kept, because building it is enough to load the engine. Catching
            // Throwable rather than Exception also covers Errors the constructor may raise, so a
            // failed preload does not crash service creation.
            new WebView(this.getApplicationContext());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("WebInitService", "WebInitService onDestroy");
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // 将服务提升为前台服务
        Notification notification = NotificationUtils.getNotification(NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG, null);
        // Every start command reuses notification id 1, so repeated starts replace one
        // notification rather than adding new ones.
        startForeground(1, notification);
        return super.onStartCommand(intent, flags, startId);
    }
}
