package com.belnefen.platformhybridapp.web.lib;

/**
 * Async callback. setProgressData may be called once per progress step before a final complete.
 */
public interface CompletionHandler<T> {
    /**
     * @param data 回调的数据
     */
    void complete(T data);

    /**
     * 回调没有参数的情况
     */
    void complete();

    /**
     * 设置进度回调的数据
     *
     * @param progressData 每次进度回调的数据
     */
    void setProgressData(T progressData);
}
