package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** A SEB robot's status, published on its status topic once the robot is ready, reaches the app's bus. */
@RunWith(RobolectricTestRunner::class)
class XRobotInfoActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private inline fun <reified T> platform(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
            if (method.declaringClass == Any::class.java) System.identityHashCode(proxy) else answer(method.name)
        } as T

    private val appliance by lazy { IotAppliancesManagerStubImpl().getCurrentAppliance()!! }

    /** The statuses the receiver publishes (at most [count]) for a SEB robot whose shadow reports [updating]. */
    private fun publishedStatuses(updating: Boolean, count: Int): List<LocalRobotStatus?> {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("xrobot-info-test", Context.MODE_PRIVATE)
        val shadowJson = """{"state":{"reported":{"status":{"busy":false,"connected":true,"updating":$updating}}}}"""
        val shadow = IotRxShadow(Gson().fromJson(shadowJson, IotGenericShadow::class.java), JsonObject())
        val sebIot = platform<SebIotDataSource> { name ->
            when (name) {
                "observeStatus" -> Flowable.just(shadow)
                "observeEvents" -> Flowable.just(ApplianceReady)
                else -> Flowable.never<Any>()
            }
        }
        val topic = platform<SebStatusTopicDataSource> {
            Flowable.just(StatusTopic.StatusData(status = "CHARGING", battery = 64, mapId = "7", currentTimestamp = "1000"))
        }
        val statuses = mutableListOf<LocalRobotStatus?>()
        val broadcasts = LocalBroadcastManager.getInstance(context)
        val key = RobotInfosDictionary.Results.CHECK_STATUS.key
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { statuses += intent.getParcelableExtra<LocalRobotStatus>(key) }
        }, IntentFilter(key))

        val receiver = XRobotInfoActionsReceiver(context, appliance, AspiIotRemoteSebDataSourceImpl(sebIot, topic,
            HistoryDataSourceSebImpl(platform<HistoryTopicDataSource> { null }), GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context))))
        val deadline = System.currentTimeMillis() + 5000
        while (statuses.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        receiver.unregister()
        return statuses
    }

    @Test
    fun readyRobotStatusFromTheTopicIsPublishedAsTheRobotStatus() {
        val statuses = publishedStatuses(updating = false, count = 2)

        val status = statuses.first()!!
        assertEquals(RobotStatusMode.DOCKED to 64, status.mode to status.batteryLevel)
        // first without its gyro map, then with the map the robot shows
        assertEquals(listOf(null, "7"), statuses.map { it?.currentGyroMapId })
    }

    /** The home and the remote control keep only the statuses of the robot's asset id, as the other families send. */
    @Test
    fun updatingRobotIsPublishedAsUpgradingUnderItsAssetId() {
        val status = publishedStatuses(updating = true, count = 1).first()!!

        assertEquals(RobotStatusMode.UPGRADING to appliance.assetId, status.mode to status.iotApplianceId)
    }
}
