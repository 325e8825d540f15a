/*
 * Checks whether strong biometrics can be used and runs a biometric sign-in prompt, reporting each
 * outcome through caller-supplied lambdas. openBiometricFunction only queries availability and
 * routes to the success, settings or unavailable action, showing a toast on the two failure
 * routes. useBiometric2SignIn shows the prompt and maps system error codes to user messages. The
 * isRunning flag stops a second prompt from starting while one is open, and each callback clears
 * it. A failed match retries once by calling the sign-in method again with isRetry set.
 */
package com.belnefen.platformhybridapp.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.belnefen.platformhybridapp.common.MMKVHelper
import com.belnefen.platformhybridapp.common.SaveKeys
import com.belnefen.platformhybridapp.common.expand.appToast

object BiometricHelper {

    @Volatile
    private var isRunning = false

    /**
     * 启动生物功能
     */
    fun openBiometricFunction(
        context: Context,
        need2SettingAction: () -> Unit,
        successAction: () -> Unit,
        unavailableAction: (() -> Unit)? = null
    ) {
        // Uses the same BIOMETRIC_STRONG class that the sign-in prompt allows, so success here
        // matches what sign-in can use.
        val canAuthenticate = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        when (canAuthenticate) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                successAction()
            }
            // Hardware exists but nothing is enrolled; the toast comes before need2SettingAction
            // so the user sees the reason first.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                appToast("您尚未录入指纹，为了您的数据安全，请先进行指纹录入！")
                need2SettingAction()
            }
            // These statuses share one toast, and unavailableAction is skipped when it is null.
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                appToast("生物识别模块不可用！")
                unavailableAction?.invoke()
            }
        }
    }

    /**
     * 使用生物认证登录
     */
    fun useBiometric2SignIn(
        context: AppCompatActivity,
        isRetry: Boolean,
        successAction: () -> Unit,
        failAction: (errorCode: Int?, errorMsg: CharSequence) -> Unit
    ) {
        // While a prompt is open, further calls return without invoking any callback.
        if (isRunning) return

        val biometricPrompt = BiometricPrompt(context, ContextCompat.getMainExecutor(context),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // errString is the system text and is kept for codes not listed below, so
                    // those codes reach failAction with the system wording.
                    var errorMsg = errString
                    isRunning = false
                    LogUtils.d("生物识别验证报错，errorCode：$errorCode ，errorString：$errorMsg")
                    when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT -> errorMsg = "因尝试次数过多，生物识别模块已被锁定，请稍后再试！"
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> errorMsg =
                            "生物识别模块被锁定次数过多，在使用PIN、图案或密码解锁之前，生物识别身份验证将被禁用！"
                        // An empty message stops failAction from running at the end, so
                        // ERROR_CANCELED reaches the caller with no callback.
                        BiometricPrompt.ERROR_CANCELED -> errorMsg = ""
                        BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                            // Missing enrolment also removes the stored sign-in opt-in from the
                            // user store.
                            MMKVHelper.removeByUserStore(SaveKeys.IsOpenBiometric2SignIn)
                            errorMsg = "您尚未录入指纹，为了您的数据安全，指纹登录功能将被关闭，如需继续使用，请录入指纹后重新开启！"
                        }
                        BiometricPrompt.ERROR_HW_UNAVAILABLE,
                        BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
                        BiometricPrompt.ERROR_TIMEOUT -> errorMsg = "生物识别模块暂时不可用，请稍后重试！"
                    }
                    if (errorMsg.isNotEmpty()) {
                        failAction(errorCode, "error：$errorCode ，$errorMsg")
                    }
                }

                override fun onAuthenticationFailed() {
                    isRunning = false
                    LogUtils.d("生物识别验证失败")
                    // The first mismatch starts a new sign-in with isRetry true; a mismatch in
                    // that second sign-in calls failAction with a null code.
                    if (!isRetry) {
                        useBiometric2SignIn(context, true, successAction, failAction)
                    } else {
                        failAction(null, "验证失败")
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    isRunning = false
                    LogUtils.d("生物识别验证成功")
                    successAction()
                }
            }
        )

        //生物识别使用的弹窗
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("指纹登录")
            .setDescription("请用手指触摸指纹图标进行身份验证")
            .setNegativeButtonText("取消")
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        biometricPrompt.authenticate(promptInfo)
        // Set only after authenticate has been called; the guard at the top of the method depends
        // on this flag.
        isRunning = true
    }
}
