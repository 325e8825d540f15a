/*
 * Boots the app as a launcher does and prints the text of the first real screen. launchApp finds
 * the launcher activity through the manifest and runs its lifecycle. It then advances the main
 * looper's clock past the splash delay and builds whichever activity the splash started. Other
 * tests reuse launchApp as their entry point. visibleTexts walks the resulting view tree so that
 * the printout lists only text a user could see.
 */
package com.belnefen.platformhybridapp

import android.app.Activity
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnefen.platformhybridapp.stubs.StubServers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Host driver for the README's start command (left out of the normal test run): Robolectric boots App from the
 * manifest, the manifest's launcher activity starts, the splash's delay passes, and the screen it opened is shown.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // Started before launching, so requests made during start-up get answers.
        StubServers.start()
        val screen = launchApp()
        println("Screen reached: ${screen.javaClass.name}")
        visibleTexts(screen.window.decorView).forEach { println("  $it") }
    }

    companion object {
        /** Launches the manifest's MAIN/LAUNCHER activity and follows the activity it starts after the splash. */
        fun launchApp(): Activity {
            // A device has its external storage mounted (Path keeps the H5 bundle and the APK there).
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // setup() runs create, start, postCreate and resume and makes the window visible, so
            // the splash can schedule its delayed hand-off.
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
            // Advances the looper clock by 1500 ms. The splash's delay must be shorter than this,
            // or no next activity is recorded and the !! below fails.
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
            // The splash may start the next screen through the application or through itself, so
            // both queues are checked.
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(splash.get()).nextStartedActivity
            // The next activity is built with the very intent that was started, so its extras
            // reach it.
            return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }

        /**
         * Walks depth first, in child order. A hidden or gone view drops its whole subtree, and
         * blank texts are left out.
         */
        fun visibleTexts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
