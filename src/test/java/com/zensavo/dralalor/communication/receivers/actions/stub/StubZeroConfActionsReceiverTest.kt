package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StubZeroConfActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun launchedZeroConfIsAnsweredWithSuccessAfterTheDiscoveryDelay() {
        val results = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { results += intent.action }
        }, IntentFilter(ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.key))
        val stubReceiver = StubZeroConfActionsReceiver(context)
        stubReceiver.initReceiver()

        ZeroConfActionsDispatcher(context).launchZeroConf(-1, true, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<String?>(), results)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertEquals(listOf<String?>(ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.key), results)
        stubReceiver.unregister()
    }
}
