package com.belnefen.platformhybridapp.scan;

import org.jetbrains.annotations.NotNull;

// 扫码拦截器
public interface ScanInterceptor {
    /**
     * @return true: 拦截扫描, false：不拦截
     */
    boolean intercept(@NotNull ScanData scanData);
}
