package com.zensavo.modpairingiotoverwifi

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.ConnectionErrorTipsAdapter
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean.ConnectionErrorTipsAdapterBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectionErrorTipsAdapterTest {

    @Test
    fun aTipRowShowsItsImageAndItsInstructionWithoutMarkup() {
        val adapter = ConnectionErrorTipsAdapter().apply {
            items = listOf(
                ConnectionErrorTipsAdapterBean(android.R.drawable.ic_dialog_info, "Unplug the <b>robot</b>"),
                ConnectionErrorTipsAdapterBean(android.R.drawable.ic_dialog_alert, "Wait")
            )
        }
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        assertEquals(2, adapter.itemCount)
        assertEquals("Unplug the robot", holder.instructionText.text.toString())
        assertNotNull(holder.imageView.drawable)
    }
}
