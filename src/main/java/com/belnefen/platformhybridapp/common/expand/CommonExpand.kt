/*
 * Small helpers shared by screens and view models. They provide a toast that skips empty text,
 * chainable checks on a BaseData response that branch on its code, a logout that wipes the stored
 * tokens and returns to the login screen, and a LiveData observe shortcut. The response helpers
 * treat only the exact string "200" as success. So success and failed used on the same response
 * run exactly one of their callbacks.
 */
package com.belnefen.platformhybridapp.common.expand

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.pojo.BaseData
import com.belnefen.platformhybridapp.ui.login.LoginActivity

/**
 * 应用内基本的toast输出
 */
fun appToast(msg: CharSequence) {
    // Empty messages are skipped, so no blank toast is shown.
    if (msg.isNotEmpty()) {
        ToastUtils.showLong(msg)
    }
}


/**
 * 请求失败回调
 * @receiver BaseData<T>
 * @param invoke 失败回调
 * @return BaseData<T>
 */
inline fun <T> BaseData<T>.failed(
    invoke: (BaseData<T>) -> Unit
): BaseData<T> {
    // Only the code "200" counts as success; any other code runs the callback.
    if (!code.equals("200"))
        invoke(this)
    // Returns the receiver, so it chains with success, e.g. resp.success { show(it) }.failed {
    // appToast(it.message) }.
    return this
}

/**
 * 请求成功回调
 * @receiver BaseData<T>
 * @param success 成功后回调方法 --
 * @param onFailure 针对failed处理 -- 默认为toast提示---异常信息
 */
inline fun <T> BaseData<T>.handle(
    success: (T) -> Unit, noinline onFailure: ((BaseData<T>) -> Unit)? = null
) {
    // Uses the same exact-match rule as success and failed: a code such as " 200" or "0200" counts
    // as failure.
    if (code.equals("200")) {
        success.invoke(data as T)
    } else {
        // Invoking onFailure yields Unit, never null, so the toast shows only when no onFailure is
        // given.
        onFailure?.invoke(this) ?: appToast(this.message)
    }
}

/**
 * 请求成功回调
 * @receiver BaseData<T>
 * @param invoke 成功后回调方法
 * @return BaseData<T>
 */
inline fun <T> BaseData<T>.success(
    invoke: (T) -> Unit
): BaseData<T> {
    if (code.equals("200"))
        invoke(this.data as T)
    return this
}

/**
 * 登录状态失效，重新登录后执行。即：用户被踢等情况
 * @param isQuietly｛false--提示；true--不提示｝·默认为false
 */
fun logout(isQuietly: Boolean = false) {
    // Credentials are cleared before navigation so the login screen opens logged out.
    GlobalData.ropcStrategy = ""
    GlobalData.accessToken = ""
    GlobalData.refreshToken = ""
    // When several failed requests log out at once, this keeps a single login screen, and the next
    // line closes every other activity.
    if (!ActivityUtils.isActivityExistsInStack(LoginActivity::class.java)) {
        ActivityUtils.startActivity(LoginActivity::class.java)
    }
    // Leaves LoginActivity as the only activity, whether it was just started or was already on the
    // stack.
    ActivityUtils.finishOtherActivities(LoginActivity::class.java)
    if (!isQuietly) {
        appToast("您的登录状态已失效，请重新登录")
    }
}

/**
 * 以当前生命周期观察LiveData
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: Observer<in T>) =
    liveData.observe(this, observer)
