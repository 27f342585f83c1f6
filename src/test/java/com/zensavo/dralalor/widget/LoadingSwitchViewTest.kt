package com.zensavo.dralalor.widget

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.zensavo.aspitefal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadingSwitchViewTest {

    @Test
    fun onlyTheUsersTogglesReachTheListener() {
        val view = LoadingSwitchView(RuntimeEnvironment.getApplication())
        val progress = view.findViewById<View>(R.id.pb_loading_switch)
        val switch = view.findViewById<SwitchCompat>(R.id.switch_loading_switch)
        val changes = mutableListOf<Boolean>()
        view.onCheckedChangeListener = { changes += it }

        assertEquals(View.VISIBLE, progress.visibility)
        assertFalse(switch.isEnabled)

        view.state = LoadingSwitchView.State.CHECKED
        assertEquals(View.INVISIBLE, progress.visibility)
        assertTrue(switch.isEnabled && switch.isChecked)
        assertTrue(changes.isEmpty())

        switch.performClick()
        assertEquals(listOf(false), changes)
    }
}
