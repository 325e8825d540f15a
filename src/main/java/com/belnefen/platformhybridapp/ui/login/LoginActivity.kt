/*
 * Drives the login screen: text watchers mirror the three fields into LoginVM, the buttons
 * validate those values and ask the ViewModel to send a code or log in, and both LiveData results
 * come back through observers built with this activity. A successful login stores or clears the
 * remembered credentials, sets the global access token, opens the web screen and finishes this
 * page after a delay. Sending a code locks its button behind a 60-second countdown. A second path
 * asks the WeCom app for authorization and forwards the returned code to the ViewModel.
 */
package com.belnefen.platformhybridapp.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.net.utils.scopeLife
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWAuthMessage
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.IntentKey
import com.belnefen.platformhybridapp.common.MMKVHelper
import com.belnefen.platformhybridapp.common.SaveKeys
import com.belnefen.platformhybridapp.common.expand.appToast
import com.belnefen.platformhybridapp.common.expand.click
import com.belnefen.platformhybridapp.common.expand.observe
import com.belnefen.platformhybridapp.databinding.ActLoginBinding
import com.belnefen.platformhybridapp.dialogs.ConfirmDialog
import com.belnefen.platformhybridapp.ui.web.BridgeWebActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActLoginBinding, LoginVM>() {

    override val mViewModel by viewModels<LoginVM>()

    private lateinit var workWechatApi: IWWAPI
    /**
     * Holds the running countdown. loginSuccess cancels it, and the countdown's own completion
     * reads it to tell a cancelled run from a finished one.
     */
    private var countDownJob: Job? = null

    companion object {

        /**
         * Int_Type value that makes onHandleIntent show the account warning dialog; the -1 default
         * used when the extra is absent never matches it.
         */
        const val EXTRA_TYPE_TIP_INFO = -99

        @JvmStatic
        fun handleVerifyCodeResult(activity: LoginActivity, errorMessage: String) {
            // An empty message counts as success: the code button stays disabled while countDown
            // runs. Any text is shown in a one-button dialog instead, and the button is left as it
            // was.
            if (errorMessage.isEmpty()) {
                activity.mViewBinding.btnGetVerifyCode.isEnabled = false
                activity.countDown()
            } else {
                ConfirmDialog().apply {
                    message = errorMessage
                    showCancel = false
                    confirmBtnText = StringUtils.getString(R.string.known)
                }
                    .show(activity.supportFragmentManager)
            }
        }

        @JvmStatic
        fun handleLoginResult(activity: LoginActivity, token: String) {
            // An empty token is ignored with no message, so the screen stays as it is.
            if (token.isNotEmpty()) {
                activity.loginSuccess(token)
            }
        }
    }


    /**
     * The checkbox state at this moment decides whether the account and password are written to or
     * wiped from the default MMKV store, which onReady reads the next time this screen opens.
     */
    private val loginSuccess: (String) -> Unit = { token ->
        if (mViewBinding.cbRemember.isChecked) {
            MMKVHelper.saveByDefaultStore(
                SaveKeys.RememberUserAccountAndPWD,
                true
            ) //记住密码
            MMKVHelper.saveByDefaultStore(
                SaveKeys.UserAccount,
                mViewModel.account
            ) //保存账号
            MMKVHelper.saveByDefaultStore(SaveKeys.UserPWD, mViewModel.password) //保存密码
        }
        if (!mViewBinding.cbRemember.isChecked) {
            MMKVHelper.removeByDefaultStore(SaveKeys.RememberUserAccountAndPWD)
            MMKVHelper.removeByDefaultStore(SaveKeys.UserAccount)
            MMKVHelper.removeByDefaultStore(SaveKeys.UserPWD)
        }

        GlobalData.accessToken = token

        ActivityUtils.startActivity(
            bundleOf(
                IntentKey.String_Content to ("登录成功：$token")
            ),
            BridgeWebActivity::class.java
        )

        // 延时后停止倒计时并关闭登录页
        val activity = this
        scopeLife {
            // Waits 10.5 s after the web screen is started, then cancels any countdown so its
            // completion leaves the button alone, and finishes this page.
            delay(10500)
            countDownJob?.cancel()
            ActivityUtils.finishActivity(activity)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun countDown() {
        // Emits 60, 59, … 1 one second apart, so the label counts down from 60s to 1s; the flow
        // completes about a second after the last value.
        countDownJob = flow {
            var countDown = 60
            while (countDown > 0) {
                emit(countDown)
                delay(1000)
                countDown--
            }
        }.flowOn(Dispatchers.IO)
            .onEach { countdown ->
                mViewBinding.btnGetVerifyCode.text = "重新获取(${countdown}s)"
            }.onCompletion {
                // onCompletion also runs on cancellation. The isCancelled check keeps the button
                // disabled in that case and restores it only after a full run.
                countDownJob?.let { job ->
                    if (!job.isCancelled) {
                        mViewBinding.btnGetVerifyCode.apply {
                            isEnabled = true
                            text = "重新获取"
                        }
                    }
                }
            }.launchIn(lifecycleScope)
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent yields null and a missing extra yields -1; neither matches a branch, so no
        // dialog is shown.
        when (intent?.getIntExtra(IntentKey.Int_Type, -1)) {
            EXTRA_TYPE_TIP_INFO -> {
                ConfirmDialog().apply {
                    message = "您的账号已在别处登录，请确认您的账号信息是否泄露！如有需要，请及时与信息部联系！"
                    showCancel = false
                    confirmBtnText = StringUtils.getString(R.string.known)
                }.show(supportFragmentManager)
            }
        }
    }

    override fun initData() {
        // workWechatApi is lateinit and read by the WeCom login click, so this must run before
        // that button can be tapped.
        workWechatApi = WWAPIFactory.createWWAPI(this)
        workWechatApi.registerApp("YOUR_WXWORK_SCHEMA")
    }

    override fun initEvent() {
        mViewBinding.run {

            etAccount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each watcher copies its field into the ViewModel and turns null into an
                    // empty string, so the click checks below always read the current text.
                    mViewModel.account = s?.toString() ?: ""
                }
            })
            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mViewModel.password = s?.toString() ?: ""
                }
            })
            etVerifyCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mViewModel.verifyCode =  s?.toString()?: ""
                }
            })

            // Only the account is needed to request a code. The button is disabled later by
            // handleVerifyCodeResult, not here.
            btnGetVerifyCode.click {
                if (mViewModel.account.isEmpty()) {
                    appToast("账号不能为空")
                } else {
                    mViewModel.sendVerifyCode()
                }
            }

            // Checks run in the order account, password, code; the first empty one shows its toast
            // and stops the login.
            btnLogin.click {
                if (mViewModel.account.isEmpty()) {
                    appToast("账号不能为空")
                    return@click
                }
                if (mViewModel.password.isEmpty()) {
                    appToast("密码不能为空")
                    return@click
                }
                if (mViewModel.verifyCode.isEmpty()) {
                    appToast("验证码不能为空")
                    return@click
                }
                // Disables the code button for the login attempt; in this class only a completed
                // countdown enables it again.
                btnGetVerifyCode.isEnabled = false
                mViewModel.login()
            }

            tvDebugSettings.click(block = DebugSettingsClick)

            tvWechatLogin.click {
                if (!workWechatApi.isWWAppInstalled) {
                    appToast("您还未安装企业微信，请安装后再使用企业微信登录功能！")
                    return@click
                }
                val req = WWAuthMessage.Req().apply {
                    appId = "YOUR_WXWORK_CORP_ID"
                    agentId = "YOUR_WXWORK_AGENT_ID"
                    sch = "YOUR_WXWORK_SCHEMA"
                    state = AppUtils.getAppName() + "_login"
                }
                workWechatApi.sendMessage(req) { baseResp ->
                    when (baseResp) {
                        is WWAuthMessage.Resp -> {
                            // Code 0 forwards the auth code to wechatLogin, 2 logs and toasts the
                            // code with its message, and 1 only logs. Any other code or response
                            // type is ignored.
                            when (baseResp.errCode) {
                                0 -> {
                                    val code = baseResp.code
                                    LogUtils.d("企业微信登录授权成功")
                                    mViewModel.wechatLogin(code)
                                }

                                2 -> {
                                    LogUtils.d("企业微信登录授权失败：(${baseResp.errCode})${baseResp.errMsg}")
                                    appToast("企业微信登录授权失败：(${baseResp.errCode})${baseResp.errMsg}")
                                }

                                1 -> {
                                    LogUtils.d("取消企业微信登录授权")
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("核心业务平台")
        hideBackButton()
        mViewBinding.tvVersion.text = StringUtils.getString(
            R.string.app_version,
            AppUtils.getAppVersionName()
        )
    }

    override fun onReady() {
        mViewBinding.run {
            val rememberUserAccountAndPWD =
                MMKVHelper.getBoolByDefaultStore(SaveKeys.RememberUserAccountAndPWD)
            // When remembering is off, the stored values are not read, so the fields show whatever
            // the ViewModel already holds; the verify code is never stored.
            if (rememberUserAccountAndPWD) {
                mViewModel.account = MMKVHelper.getStringByDefaultStore(SaveKeys.UserAccount)
                mViewModel.password = MMKVHelper.getStringByDefaultStore(SaveKeys.UserPWD)
            }
            cbRemember.isChecked = rememberUserAccountAndPWD
            // setText fires the watchers above, which write the same values back into the
            // ViewModel.
            etAccount.setText(mViewModel.account)
            etPassword.setText(mViewModel.password)
            etVerifyCode.setText(mViewModel.verifyCode)
        }
    }

    override fun initObserve() {
        // Both results go to LoginMessageObserver with this activity; the second argument, 0 or 1,
        // is the only difference between the two.
        observe(mViewModel.sendVerifyCodeResultData, LoginMessageObserver(this, 0))
        observe(mViewModel.loginResultLiveData, LoginMessageObserver(this, 1))
    }

    override fun initViewBinding(): ActLoginBinding = ActLoginBinding.inflate(layoutInflater)

}
