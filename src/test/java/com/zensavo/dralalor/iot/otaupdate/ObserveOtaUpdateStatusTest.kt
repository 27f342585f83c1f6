package com.zensavo.dralalor.iot.otaupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The OTA updating status asked of the robot comes back on the stream until its last observer leaves. */
@RunWith(RobolectricTestRunner::class)
class ObserveOtaUpdateStatusTest {

    @Test
    fun otaStatusIsAskedForAndStreamedUntilDisposed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val broadcasts = LocalBroadcastManager.getInstance(context)
        var requests = 0
        // The robot side answers each status request with its progress.
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                requests++
                broadcasts.sendBroadcast(Intent(IotDictionnary.Results.OTA_UPDATING_STATUS.key)
                    .putExtra(IotDictionnary.Results.OTA_UPDATING_STATUS.key, SharedOtaUpdatingStatus.Updating(SharedOtaUpdatePriority.MANDATORY, 40)))
            }
        }, IntentFilter(IotDictionnary.Actions.GET_CURRENT_OTA_UPDATE_STATUS.key))
        val observeOtaUpdateStatus = ObserveOtaUpdateStatusUseCaseImpl(IotActionsDispatcher(context), IotActionsResultReceiver(context, null))

        val statuses = observeOtaUpdateStatus().test()
        shadowOf(Looper.getMainLooper()).idle()
        statuses.assertValues(SharedOtaUpdatingStatus.Updating(SharedOtaUpdatePriority.MANDATORY, 40))

        statuses.dispose()
        broadcasts.sendBroadcast(Intent(IotDictionnary.Results.OTA_UPDATING_STATUS.key)
            .putExtra(IotDictionnary.Results.OTA_UPDATING_STATUS.key, SharedOtaUpdatingStatus.Done))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, statuses.values().size)
        assertEquals(1, requests)
    }
}
