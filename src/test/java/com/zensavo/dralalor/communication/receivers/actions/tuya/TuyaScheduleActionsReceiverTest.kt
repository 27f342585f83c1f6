package com.zensavo.dralalor.communication.receivers.actions.tuya

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.tuya.mapper.TuyaScheduleMapper
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.communication.DeviceStatusListener
import io.reactivex.Completable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A schedule created in the app joins the robot's schedules data point and is sent back whole to the robot. */
@RunWith(RobolectricTestRunner::class)
class TuyaScheduleActionsReceiverTest {

    @Test
    fun createdScheduleIsSentWithTheRobotSchedules() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tuya = offlineTuyaCommunicationManager()
        // the robot end: what is sent to it is kept
        val sent = mutableListOf<Any?>()
        val commandsSender = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaCommandsSender::class.java)) { _, method, args ->
            if (method.name != "sendSchedules") throw UnsupportedOperationException(method.name)
            sent.add(args[0])
            Completable.complete()
        } as TuyaCommandsSender
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val maps = CurrentMapsDataManager().apply { onCurrentMapStateChanged(CurrentMapState.Available.NoMap) }
        val receiver = TuyaScheduleActionsReceiver(context, appliance, tuya, commandsSender, maps)
        receiver.initReceiver()
        tuya.observeCommands("tuya-7", skipLast = true).test()
        val device = tuya.tuyaDataList.single { it.deviceId == "tuya-7" }
        device.applianceCapabilities = listOf(SharedApplianceCapability("schedules_command_transmission", "40", "40", null, null, null, null))
        // the robot reports no schedule yet
        DeviceStatusListener(device, tuya, "tuya-7").onDpUpdate("tuya-7", """{"40":"aa00052b00002b"}""")
        shadowOf(Looper.getMainLooper()).idle()

        val answers = mutableListOf<Intent>()
        val broadcasts = LocalBroadcastManager.getInstance(context)
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { answers.add(intent) }
        }, IntentFilter(SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key))
        val task = LocalScheduleTask(daysOfWeek = listOf(1), hour = 8, minute = 30)
        broadcasts.sendBroadcast(Intent(SchedulesDictionary.Actions.CREATE_SCHEDULE.key)
            .putExtra(SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key, task))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf(task)), sent)
        val saved = answers.single().getParcelableExtra<LocalScheduleTask>(SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)!!
        assertEquals(TuyaScheduleMapper.buildScheduleDps(task).drop(2).lowercase().hashCode(), saved.id)
        assertEquals(8, saved.hour)
        receiver.unregister()
    }
}
