/*
 * Sends a request to a path the servers do not know and checks both halves of the app's error
 * path. The first half is the exception type the response converter raises. The second is the text
 * the global error handler shows as a toast.
 */
package com.belnefen.platformhybridapp.net

import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.lastToast
import com.belnefen.platformhybridapp.pojo.BaseData
import com.belnefen.platformhybridapp.pojo.config.Version
import com.belnefen.platformhybridapp.signIn
import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.exception.RequestParamsException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetErrorTest {

    /** The app's converter turns a 4xx answer into RequestParamsException, which App's handler shows as its message. */
    @Test
    fun aClientErrorBecomesTheRequestErrorMessage() {
        // Signed in, so the request carries a token and the failure comes from the unknown path.
        signIn()
        val error = runCatching {
            // Get needs a coroutine scope, and runBlocking waits on the test thread for the
            // outcome.
            runBlocking { coroutineScope { Get<BaseData<Version>>("v1.0/no-such-api").await() } }
        }.exceptionOrNull()
        assertTrue(error.toString(), error is RequestParamsException)
        // Passed straight to the handler App installed, so the toast comes from the same code that
        // handles real request errors.
        NetConfig.errorHandler.onError(error!!)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_request_error), lastToast())
    }
}
