package com.zensavo.dralalor.appshared

import android.app.Activity
import android.widget.TextView
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.components.CustomSimpleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomSimpleDialogTest {

    @Test
    fun aNewDialogReplacesTheOneOnScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val progress = CustomSimpleDialog.showProgressDialog(activity, "Connecting")!!
        assertEquals("Connecting", progress.findViewById<TextView>(R.id.tv_custom_progress_dialog_message).text.toString())

        val alert = CustomSimpleDialog.showAlertDialog(activity, "Robot", "Docked")!!

        assertFalse(progress.isShowing)
        assertTrue(alert.isShowing)
    }
}
