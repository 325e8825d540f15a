/*
 * Robolectric tests of the settings screen's biometric sign-in switch. Each test sets what the
 * shadowed BiometricManager reports, builds the screen with open() and flips the switch. It then
 * checks the toast, the flag in the per-user MMKV store, and any enrolment activity started for a
 * result. All tests share the flag key, so each test instance removes it when it is constructed,
 * before any screen reads it.
 */
package com.belnefen.platformhybridapp.ui.settings

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.provider.Settings
import com.belnefen.platformhybridapp.common.MMKVHelper
import com.belnefen.platformhybridapp.lastToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val key = "IsOpenBiometric2SignIn"
    /**
     * The shadow of the application's BiometricManager. Its canAuthenticate value and
     * authenticator type decide which branch the switch listener takes.
     */
    private val biometrics: ShadowBiometricManager = Shadow.extract(
        RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))

    init { MMKVHelper.removeByUserStore(key) } // the user store outlives a test's application

    /**
     * Builds a fresh activity through setup(), so the switch shows the stored flag. Calling it
     * again gives a second instance that reads the store anew.
     */
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun switchOnWithEnrolledBiometricsSavesTheFlagAndOffRemovesIt() {
        biometrics.setCanAuthenticate(true)
        val switch = open().mViewBinding.switchFingerprintLogin
        assertFalse(switch.isChecked)

        switch.isChecked = true
        assertEquals("生物识别登录开启成功", lastToast())
        assertTrue(MMKVHelper.getBoolByUserStore(key))
        assertTrue("a reopened screen shows the saved state", open().mViewBinding.switchFingerprintLogin.isChecked)

        switch.isChecked = false
        // Reading with both defaults tells a removed key from one stored as false. A missing key
        // returns whichever default is given, while a stored false would fail the first read.
        assertTrue("the flag is removed", MMKVHelper.getBoolByUserStore(key, true) && !MMKVHelper.getBoolByUserStore(key, false))
    }

    @Test
    fun noneEnrolledOpensEnrolmentAndItsResultTurnsTheSwitchOff() {
        biometrics.setCanAuthenticate(false)
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        val screen = open()
        val switch = screen.mViewBinding.switchFingerprintLogin

        switch.isChecked = true
        assertEquals("您尚未录入指纹，为了您的数据安全，请先进行指纹录入！", lastToast())
        // While enrolment is pending the switch stays checked; only the result delivered below
        // turns it off.
        val enrol = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_BIOMETRIC_ENROLL, enrol.intent.action)
        assertTrue(switch.isChecked)
        assertFalse("nothing is saved before enrolment", MMKVHelper.getBoolByUserStore(key))

        shadowOf(screen).receiveResult(enrol.intent, Activity.RESULT_OK, null)
        // Runs whatever the result handling left on the main looper before the switch is read.
        ShadowLooper.idleMainLooper()
        assertFalse(switch.isChecked)
    }

    @Test
    fun noHardwareTurnsTheSwitchBackOff() {
        biometrics.setCanAuthenticate(false)
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE)
        val screen = open()
        val switch = screen.mViewBinding.switchFingerprintLogin

        switch.isChecked = true
        assertEquals("生物识别模块不可用！", lastToast())
        assertFalse(switch.isChecked)
        // Without hardware, no enrolment screen is started.
        assertEquals(null, shadowOf(screen).nextStartedActivityForResult)
    }
}
