/*
 * Tests the app's dialogs, BaseLayout and SpinnerEditText inside a real DebugSettingsAct. JUnit
 * makes a new instance of this class for each test, so every test gets a freshly set-up screen and
 * fragment manager. Dialog show, dismiss and click all finish on the main looper, so each step is
 * followed by idle() before the fragment manager or the views are read. BaseLayout is switched
 * through the screen's view model. The spinner tests put a test layout in place of the screen's
 * content and read the list from Robolectric's most recent popup window.
 */
package com.belnefen.platformhybridapp.widgets

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.databinding.ActTestScanBinding
import com.belnefen.platformhybridapp.dialogs.ConfirmDialog
import com.belnefen.platformhybridapp.dialogs.InputDialog
import com.belnefen.platformhybridapp.ui.settings.DebugSettingsAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /** A plain app screen to host the widgets (its BaseLayout, view model and fragment manager). */
    private val screen = Robolectric.buildActivity(DebugSettingsAct::class.java).setup().get()
    private val fm = screen.supportFragmentManager
    /**
     * Runs main-looper work that is due. With a delay in milliseconds it first moves the clock
     * forward, so tasks posted for later in the spinner also run.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun confirmDialogShowsItsMessageAndRunsItsCallbacks() {
        val clicks = mutableListOf<String>()
        // The builder block fills in the dialog. `show(fm)` adds it under the tag "ConfirmDialog",
        // which is how the test finds it.
        ConfirmDialog.create {
            message = "确认退出吗"
            cancelBtnClickBlock = { clicks += "cancel" }
            confirmBtnClickBlock = { clicks += "confirm" }
        }.show(fm)
        // The show transaction is only committed here, so findFragmentByTag before this idle would
        // give null.
        idle()
        var dialog = fm.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        assertEquals("确认退出吗", dialog.mViewBinding.tvMessage.text.toString())
        assertEquals(View.VISIBLE, dialog.mViewBinding.tvLeftButton.visibility)
        // The left button is cancel: clicking it runs cancelBtnClickBlock and dismisses the
        // dialog.
        dialog.mViewBinding.tvLeftButton.performClick()
        idle()
        assertFalse(dialog.isAdded)

        // With showCancel = false both the left button and the divider line beside it are GONE, so
        // only confirm remains.
        ConfirmDialog.create { message = "必须更新"; showCancel = false; confirmBtnClickBlock = { clicks += "confirm" } }.show(fm)
        idle()
        dialog = fm.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        assertTrue(dialog.isAdded)
        assertEquals(View.GONE, dialog.mViewBinding.tvLeftButton.visibility)
        assertEquals(View.GONE, dialog.mViewBinding.verticalLine.visibility)
        dialog.mViewBinding.tvRightButton.performClick()
        idle()
        // One cancel then one confirm shows each click ran its own block exactly once.
        assertEquals(listOf("cancel", "confirm"), clicks)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aDialogShownTwiceAtOnceIsAddedOnceAndShowsItsMessageAgainAfterADismiss() {
        val dialog = ConfirmDialog.create { message = "确认退出吗" }
        // Showing twice before the looper runs must not add the same fragment twice; the count
        // uses identity (===).
        dialog.show(fm)
        dialog.show(fm)
        idle()
        assertEquals(1, fm.fragments.count { it === dialog })
        dialog.dismiss()
        idle()
        // Showing again after a dismiss recreates the view, so the message must be bound on every
        // show and not only on the first.
        dialog.show(fm)
        idle()
        assertEquals("确认退出吗", dialog.mViewBinding.tvMessage.text.toString())
    }

    @Test
    fun inputDialogReturnsTheTypedText() {
        var typed: String? = null
        // The prefill "旧值" is replaced by the typed "新值". Confirm passes the edit box's current
        // text, not the prefill, and dismisses.
        InputDialog.create { title = "备注"; input = "旧值"; confirmClickCallback = { typed = it } }.show(fm)
        idle()
        val dialog = fm.findFragmentByTag("InputDialog") as InputDialog
        assertEquals("备注", dialog.mViewBinding.tvTitle.text.toString())
        dialog.mViewBinding.tvEditText.setText("新值")
        dialog.mViewBinding.tvRightButton.performClick()
        idle()
        assertEquals("新值", typed)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun baseLayoutSwitchesBetweenLoadingErrorEmptyAndContent() {
        // The screen's content root sits inside a BaseLayout, which also holds the loading, error
        // and empty views as tagged siblings.
        val base = screen.mViewBinding.root.parent as BaseLayout
        // A child without a tag shows that only the content root is made visible on Success.
        val untagged = View(screen).also { base.addView(it) }
        fun shown() = (0 until base.childCount).map { base.getChildAt(it) }.filter { it.visibility == View.VISIBLE }

        // Each status leaves exactly one visible child, identified by its tag.
        screen.mViewModel.switchLoadStatus(LoadStatus.Loading)
        assertEquals(listOf("LoadingView"), shown().map { it.tag })
        screen.mViewModel.switchLoadStatus(LoadStatus.Error("网络超时"))
        assertEquals(listOf("ErrorView"), shown().map { it.tag })
        // An Error's message is wrapped with a prefix and a retry hint: "网络超时" becomes
        // "加载失败：网络超时\n点击重试".
        assertEquals("加载失败：网络超时\n点击重试", shown()[0].findViewById<TextView>(R.id.tvErrorContent).text.toString())
        screen.mViewModel.switchLoadStatus(LoadStatus.Empty)
        assertEquals(listOf("EmptyView"), shown().map { it.tag })
        screen.mViewModel.switchLoadStatus(LoadStatus.Success)
        // Success shows the content root itself, and every other child is GONE, the untagged one
        // included.
        assertEquals(listOf(screen.mViewBinding.root), shown())
        assertEquals(View.GONE, untagged.visibility)
    }

    /**
     * Inflates the test scan layout, which then replaces the screen's content, and returns its
     * spinTest view as a SpinnerEditText of SpinnerBean.
     */
    @Suppress("UNCHECKED_CAST")
    private fun spinner() = ActTestScanBinding.inflate(screen.layoutInflater)
        .also { screen.setContentView(it.root) }.spinTest as SpinnerEditText<SpinnerBean>

    @Test
    fun spinnerFiltersAsTheUserTypesAndPicks() {
        val spinner = spinner()
        val picked = mutableListOf<String>()
        // The listener gets the position in the full list and the item's text, and picked records
        // them as "pos:text".
        spinner.setItemClickListener { _, pos, text -> picked += "$pos:$text" }
        // setList keeps the first item for each text, so the second "Apple" is dropped and four
        // items become three. It then auto-selects position 0, which fires the listener once.
        spinner.setList(listOf(SpinnerBean(1, "Apple"), SpinnerBean(2, "Banana"), SpinnerBean(3, "Apricot"), SpinnerBean(4, "Apple")))
        assertEquals("first item auto-selected, duplicate text dropped", listOf("0:Apple"), picked)
        assertEquals(3, spinner.getList().size)

        spinner.requestFocus()
        // "AP" matches "Apple" and "Apricot", so matching ignores case; "Banana" is left out.
        spinner.setText("AP")
        idle(500)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val list = (popup.contentView as android.view.ViewGroup).getChildAt(0) as RecyclerView
        // In Robolectric the RecyclerView creates no rows until it is measured and laid out.
        list.measure(800, 800); list.layout(0, 0, 800, 800)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv) }
        assertEquals(listOf("Apple", "Apricot"), rows.map { it.text.toString() })

        // rows[1] is "Apricot". Its position is 2, its index in the full list (Apple 0, Banana 1,
        // Apricot 2), not its index 1 in the filtered rows.
        rows[1].performClick()
        idle(500)
        assertEquals("Apricot", spinner.getValue())
        assertEquals(2, spinner.getSelectedPosition())
        assertFalse(popup.isShowing)

        // Selecting by position also fires the item listener, so picked ends with "1:Banana".
        spinner.setSelectedPosition(1)
        assertEquals("Banana", spinner.getValue())
        assertEquals(listOf("0:Apple", "2:Apricot", "1:Banana"), picked)
    }

    @Test
    fun spinnerTypedTextIsACustomValueAndATapClosesTheListReshownWhileTyping() {
        val spinner = spinner()
        spinner.setList(listOf(SpinnerBean(1, "Apple"), SpinnerBean(2, "Apricot")))
        spinner.requestFocus()
        // Typed text that is not an item stays as a custom value: the popup shows matches, but the
        // selected item and position are null.
        spinner.setText("Ap")
        idle(500)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals(null, spinner.getSelectedItem())
        assertEquals(null, spinner.getSelectedPosition())

        // Typing more while the list is open keeps it shown with the new filter.
        spinner.setText("Apr")
        idle(500)
        assertTrue(popup.isShowing)
        // Tapping the field itself closes the open list.
        spinner.performClick()
        idle(500)
        assertFalse(popup.isShowing)
    }
}
