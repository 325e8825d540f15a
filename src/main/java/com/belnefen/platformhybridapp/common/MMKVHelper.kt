/*
 * Wraps MMKV key-value storage behind two stores: a global default store and a per-user store
 * named after the account from GlobalData.userInfo, or "user" when the account is null. Public
 * methods pick a store and forward to private helpers that share the same rule: an empty key
 * returns the default or does nothing. Both stores are created lazily on first use. The user store
 * stays bound to whichever account was current at that moment for the rest of the process.
 */
package com.belnefen.platformhybridapp.common

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MMKVHelper {

    val defaultStore: MMKV by lazy { MMKV.defaultMMKV() }

    /**
     * 以当前用户账号区分的存储，无账号时使用"user"
     */
    val userStore: MMKV by lazy { MMKV.mmkvWithID(GlobalData.userInfo.account ?: "user") }

    /**
     * An empty key or a null store yields defaultValue; otherwise MMKV returns defaultValue for a
     * key it does not hold.
     */
    private fun getBool(key: String, defaultValue: Boolean, store: MMKV?): Boolean {
        if (key.isEmpty()) {
            return defaultValue
        }
        val value = store?.decodeBool(key, defaultValue)
        return value ?: defaultValue
    }

    private fun getInt(key: String, defaultValue: Int, store: MMKV?): Int {
        if (key.isEmpty()) {
            return defaultValue
        }
        return store?.decodeInt(key, defaultValue) ?: defaultValue
    }

    private fun getString(key: String, defaultValue: String, store: MMKV?): String {
        if (key.isEmpty()) {
            return defaultValue
        }
        return store?.decodeString(key, defaultValue) ?: defaultValue
    }

    private fun remove(key: String, store: MMKV?) {
        if (key.isEmpty()) {
            return
        }
        store?.removeValueForKey(key)
    }

    /**
     * Dispatches on the runtime type because MMKV's encode is overloaded per type, and the generic
     * T alone cannot select an overload.
     */
    private fun <T> save(key: String, value: T, store: MMKV?) {
        if (key.isEmpty()) {
            return
        }
        when (value) {
            is Boolean -> {
                store?.encode(key, value)
            }
            is Int -> {
                store?.encode(key, value)
            }
            is String -> {
                store?.encode(key, value)
            }
            is Parcelable -> {
                store?.encode(key, value)
            }
            else -> {
                // Other types, such as Long, are stored as their toString text. For example, 5L is
                // saved as "5" and must be read back through a String getter and then converted.
                store?.encode(key, value.toString())
            }
        }
    }

    /**
     * 从指定持久化缓存中获取序列化缓存对象
     */
    inline fun <reified T : Parcelable> getParcelable(key: String, default: T? = null, store: MMKV?): T? {
        if (key.isEmpty()) {
            return default
        }
        // The reified T supplies the class MMKV needs to rebuild the Parcelable; a missing key or
        // a null store gives default.
        return store?.decodeParcelable(key, T::class.java) ?: default
    }

    /**
     * 从全局持久化缓存中获取序列化缓存对象
     * @param key String
     * @param default Parcelable?
     * @return Parcelable?
     */
    inline fun <reified T : Parcelable> getParcelableByDefaultStore(key: String, default: T? = null): T? {
        if (key.isEmpty()) {
            return default
        }
        return defaultStore.decodeParcelable(key, T::class.java) ?: default
    }

    /**
     * 从当前用户持久化缓存中获取序列化缓存对象
     */
    inline fun <reified T : Parcelable> getParcelableByUserStore(key: String, default: T? = null): T? {
        if (key.isEmpty()) {
            return default
        }
        // The first use of userStore creates it lazily, which reads GlobalData.userInfo and so may
        // load session data from the default store.
        return userStore.decodeParcelable(key, T::class.java) ?: default
    }

    /**
     * 从全局持久化缓存中获取Boolean
     * @param key String
     * @param default Boolean
     * @return Boolean
     */
    fun getBoolByDefaultStore(key: String, default: Boolean = false): Boolean {
        return getBool(key = key, defaultValue = default, store = defaultStore)
    }

    /**
     * 从当前用户持久化缓存中获取Boolean
     */
    fun getBoolByUserStore(key: String, default: Boolean = false): Boolean {
        return getBool(key = key, defaultValue = default, store = userStore)
    }

    /**
     * 从全局持久化缓存中获取int
     */
    fun getIntByDefaultStore(key: String, default: Int = -1): Int {
        // Returns -1 for a missing or empty key unless the caller gives another default.
        return getInt(key, default, defaultStore)
    }

    /**
     * 从当前用户持久化缓存中获取int
     */
    fun getIntByUserStore(key: String, default: Int = -1): Int {
        return getInt(key, default, userStore)
    }

    /**
     * 从全局持久化缓存中获取String
     */
    fun getStringByDefaultStore(key: String, defaultValue: String = ""): String {
        return getString(key, defaultValue, defaultStore)
    }

    /**
     * 从当前用户持久化缓存中获取String
     */
    fun getStringByUserStore(key: String, defaultValue: String = ""): String {
        return getString(key, defaultValue, userStore)
    }

    /**
     * 从全局持久化缓存中移除
     */
    fun removeByDefaultStore(key: String) {
        remove(key, defaultStore)
    }

    /**
     * 从当前用户持久化缓存中移除
     */
    fun removeByUserStore(key: String) {
        remove(key, userStore)
    }

    /**
     * 保存到全局持久化缓存中
     */
    fun <T> saveByDefaultStore(key: String, value: T) {
        save(key, value, defaultStore)
    }

    /**
     * 保存到当前用户持久化缓存中
     */
    fun <T> saveByUserStore(key: String, value: T) {
        save(key, value, userStore)
    }
}
