/*
 * Inflates every generated view binding of the app against a themed application context. Each one
 * is inflated through its static inflate(LayoutInflater) method, called by reflection with a null
 * receiver. A binding whose required view is absent, or is of another class, throws and fails the
 * test.
 */
package com.belnefen.platformhybridapp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.belnefen.platformhybridapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /** Each checked-in binding finds every view it looks up, of its class, in the layout it inflates. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The app theme lets AppCompat widgets and theme attributes in the layouts resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        listOf(
            ActBaseBinding::class.java, ActBridgeWebBinding::class.java, ActDebugSettingsBinding::class.java,
            ActFirstBinding::class.java, ActFirstPageBinding::class.java, ActLoginBinding::class.java,
            ActScanBinding::class.java, ActSettingsBinding::class.java, ActTestScanBinding::class.java,
            LayoutConfirmDialogBinding::class.java, LayoutEmptyLayoutBinding::class.java,
            LayoutErrorLayoutBinding::class.java, LayoutInputDialogBinding::class.java,
            LayoutLoadingDialogBinding::class.java
        ).forEach { it.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }
        // This layout has no binding in the list above, so its one looked-up view is checked
        // directly.
        assertTrue(inflater.inflate(R.layout.layout_spinner_select_item_view, null).findViewById<AppCompatTextView>(R.id.tv) != null)
    }
}
