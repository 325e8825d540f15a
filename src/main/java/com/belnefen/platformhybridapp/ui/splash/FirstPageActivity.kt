/*
 * Splash screen that picks the next screen from whether an access token is stored, then closes
 * itself. A non-empty token opens BridgeWebActivity, an empty one opens LoginActivity, and one
 * second later this activity finishes.
 */
package com.belnefen.platformhybridapp.ui.splash

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.drake.net.utils.scopeLife
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.databinding.ActFirstBinding
import com.belnefen.platformhybridapp.ui.login.LoginActivity
import com.belnefen.platformhybridapp.ui.web.BridgeWebActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
class FirstPageActivity : Hilt_FirstPageActivity<ActFirstBinding, FirstPageVM>() {

    private val firstPageVM: FirstPageVM by viewModels()

    override fun initData() {

    }

    override fun initViewBinding(): ActFirstBinding =
        ActFirstBinding.inflate(layoutInflater)

    override fun initView(state: Bundle?) {
        hideTitleBar()
        // Only emptiness is checked here; the token's validity is not tested.
        val flag =  GlobalData.accessToken.isNotEmpty()
        if(flag){
            //不需要登录
            ActivityUtils.startActivity(BridgeWebActivity::class.java)
        }
        if(!flag){
            //去登录
            ActivityUtils.startActivity(LoginActivity::class.java)
        }

        // scopeLife ties this coroutine to the activity's lifecycle. The loop runs once because of
        // break, so it is just a one-second delay before finishing.
        scopeLife {
            while (true) {
                delay(1000)
                ActivityUtils.finishActivity(this@FirstPageActivity)
                break
            }
        }
    }

    override val mViewModel: FirstPageVM
        get() = firstPageVM

    override fun initEvent() {

    }

}
