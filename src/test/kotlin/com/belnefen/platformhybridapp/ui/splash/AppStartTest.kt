/*
 * Checks that StartApp.launchApp picks the first screen from stored session state. With no session
 * after freshInstall it opens the login screen; once signIn has saved a token it opens the web
 * bridge screen.
 */
package com.belnefen.platformhybridapp.ui.splash

import com.belnefen.platformhybridapp.StartApp
import com.belnefen.platformhybridapp.close
import com.belnefen.platformhybridapp.freshInstall
import com.belnefen.platformhybridapp.signIn
import com.belnefen.platformhybridapp.ui.login.LoginActivity
import com.belnefen.platformhybridapp.ui.web.BridgeWebActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun freshInstallOpensTheLoginScreen() {
        freshInstall()
        assertTrue(StartApp.launchApp() is LoginActivity)
    }

    @Test
    fun savedTokenOpensTheWebScreen() {
        // signIn stores the token that launchApp looks for.
        signIn()
        val screen = StartApp.launchApp()
        assertTrue(screen is BridgeWebActivity)
        screen.close() // lets go of its BusUtils registration, which outlives this test
    }
}
