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
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdate
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import io.reactivex.Completable
import io.reactivex.Maybe
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GetAvailableOtaUpdatePriorityUseCaseImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val requested = mutableMapOf<String, DateTime>()
    private var offered = SharedOtaUpdatePriority.OPTIONAL

    /** The robot's side: answers the app's request for available updates with one update of [offered] priority. */
    private val robot = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val key = IotDictionnary.Results.GET_AVAILABLE_OTA_UPDATES.key
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent(key).putParcelableArrayListExtra(key, arrayListOf(SharedOtaUpdate("2.0", null, offered)))
            )
        }
    }

    private fun priority(useCase: GetAvailableOtaUpdatePriorityUseCaseImpl): SharedOtaUpdatePriority? {
        val observer = useCase().test()
        shadowOf(Looper.getMainLooper()).idle()
        return observer.values().firstOrNull()
    }

    /** An optional update that the user put off is offered as mandatory; a mandatory one not put off as optional. */
    @Test
    fun theOfferedPriorityFollowsTheUpdateThatWasPutOff() {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(robot, IntentFilter(IotDictionnary.Actions.GET_AVAILABLE_OTA_UPDATES.key))
        val results = IotActionsResultReceiver(context, null)
        val appliances = IotAppliancesManagerStubImpl()
        val appliance = appliances.getAppliances().first()
        appliances.selectAppliance(appliance.assetId)
        val useCase = GetAvailableOtaUpdatePriorityUseCaseImpl(
            IotRxActionsDispatcher(IotActionsDispatcher(context), results),
            appliances,
            object : OtaUpdateRequestedDataSource {
                override fun requestOtaUpdate(iotApplianceId: String, date: DateTime) = Completable.fromAction { requested[iotApplianceId] = date }
                override fun getRequestedOtaUpdate(iotApplianceId: String) = requested[iotApplianceId]?.let { Maybe.just(it) } ?: Maybe.empty()
                override fun clearRequestedOtaUpdate(iotApplianceId: String) = Completable.fromAction { requested.remove(iotApplianceId) }
            }
        )

        offered = SharedOtaUpdatePriority.MANDATORY
        assertEquals(SharedOtaUpdatePriority.OPTIONAL, priority(useCase))

        offered = SharedOtaUpdatePriority.OPTIONAL
        requested[appliance.applianceId] = DateTime.now()
        assertEquals(SharedOtaUpdatePriority.MANDATORY, priority(useCase))
    }
}
