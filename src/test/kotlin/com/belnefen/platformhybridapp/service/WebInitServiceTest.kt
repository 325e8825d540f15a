/*
 * Checks that App's start-up starts WebInitService. It also checks that the service, once created
 * and given a start command, moves itself to the foreground with notification id 1.
 */
package com.belnefen.platformhybridapp.service

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebInitServiceTest {
    @Test
    fun appStartsThePreloadServiceWhichGoesForeground() {
        // Takes the first service intent App started. The application is already created before
        // the test body runs.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(WebInitService::class.java.name, started.component!!.className)

        // Arguments 0 and 1 are the start flags and the start id.
        val service = Robolectric.buildService(WebInitService::class.java, started).create().startCommand(0, 1).get()
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }
}
