/*
 * Shows a loading dialog on one activity, destroys that activity while the dialog is still up,
 * then asks for loading on a new activity. The latest dialog must belong to the new activity, so a
 * dialog tied to the destroyed window is not reused.
 */
package com.peltenia.ptphoto.app.ext

import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoadingDialogHelperTest {
    @Test
    fun theNextScreenShowsItsOwnLoadingDialogAfterTheFirstWasClosedWithItShowing() {
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        showLoading(first.get(), "Loading")
        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        showLoading(second, "Loading")
        assertSame(second, (ShadowDialog.getLatestDialog() as MaterialDialog).windowContext)
    }
}
