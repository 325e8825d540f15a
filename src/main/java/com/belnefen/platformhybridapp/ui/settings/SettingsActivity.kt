/*
 * Lets the user turn biometric sign-in on or off from a switch that mirrors a per-user stored
 * flag. initData copies the flag into the switch and registers the enrollment launcher. initEvent
 * wires the switch: checking it hands off to BiometricHelper with three callbacks, and unchecking
 * it deletes the flag. The flag is written only in the success callback. An enrollment result or
 * unavailable hardware pushes the switch back to off, and the listener then clears the flag again.
 */
package com.belnefen.platformhybridapp.ui.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import com.blankj.utilcode.util.LogUtils
import com.belnefen.platformhybridapp.common.MMKVHelper
import com.belnefen.platformhybridapp.common.SaveKeys
import com.belnefen.platformhybridapp.common.expand.appToast
import com.belnefen.platformhybridapp.databinding.ActSettingsBinding
import com.belnefen.platformhybridapp.utils.BiometricHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity<ActSettingsBinding, SettingsVM>() {

    private val settingsVM: SettingsVM by viewModels()
    lateinit var setUpLaunch: ActivityResultLauncher<Intent>


    override fun initData() {
        //初始化已开启验证的UI
        mViewBinding.switchFingerprintLogin.isChecked =
            MMKVHelper.getBoolByUserStore(SaveKeys.IsOpenBiometric2SignIn)

        // registerForActivityResult must be called before the activity is started, so this
        // registration has to stay in setup code and not move into the switch listener.
        setUpLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onEnrollResult(it)
            }
    }

    override fun initViewBinding(): ActSettingsBinding =
        ActSettingsBinding.inflate(layoutInflater)

    override fun initView(state: Bundle?) {
    }


    private fun onEnrollResult(result: ActivityResult) {
        LogUtils.d("Result Code：${result.resultCode} ，data：${result.data}")
        // The result code is only logged. Whatever the enrollment screen returns, the switch goes
        // back to off, so the user must turn it on again to go through BiometricHelper with the
        // newly enrolled credential.
        mViewBinding.switchFingerprintLogin.isChecked = false
    }

    override val mViewModel: SettingsVM
        get() = settingsVM


    override fun initEvent() {
        mViewBinding.switchFingerprintLogin.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {


                // When unavailableAction unchecks the switch in code, this listener runs again with false and
                // clears the stored flag.
                BiometricHelper.openBiometricFunction(this, need2SettingAction = {
                    //打开本地的录入人脸或者指纹页面,成功与否在上面获取
                    val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                    enrollIntent.putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BIOMETRIC_STRONG
                    )
                    setUpLaunch.launch(enrollIntent)
                }, successAction = {
                    appToast("生物识别登录开启成功")
                    //使用MMkv将此功能开关保存下来
                    MMKVHelper.saveByUserStore(SaveKeys.IsOpenBiometric2SignIn, true)
                }, unavailableAction = {
                    mViewBinding.switchFingerprintLogin.isChecked = false
                }

                )
            } else {
                MMKVHelper.removeByUserStore(SaveKeys.IsOpenBiometric2SignIn)

                //什么都不弹
            }
        }
    }


}
