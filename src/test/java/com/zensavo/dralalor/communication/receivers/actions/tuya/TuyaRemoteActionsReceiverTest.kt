package com.zensavo.dralalor.communication.receivers.actions.tuya

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The cloud's copy of robot "tuya-7": its schema names the switch and fan data points. */
@Implements(className = "com.calverex.smart.home.sdk.ThingHomeSdk\$DataManager")
class ShadowTuyaDeviceData {
    @Implementation
    fun getDeviceBean(devId: String): DeviceBean? = if (devId != "tuya-7") null else DeviceBean().apply {
        listOf("1" to "clean_switch", "9" to "fan_mode").forEach { (id, code) ->
            schemaMap[id] = SchemaBean().also { it.id = id; it.code = code }
        }
    }
}

/** The robot takes each data point message it is sent, and keeps it; a refusing robot rejects it. */
@Implements(className = "com.calverex.smart.home.sdk.ThingHomeSdk\$Device")
class ShadowTuyaRobot {
    @Implementation
    fun publishDps(dps: String, callback: IResultCallback) {
        received += dps
        if (refusing) callback.onError("11001", "device offline") else callback.onSuccess()
    }

    companion object {
        val received = mutableListOf<String>()
        var refusing = false
    }
}

/** A clean asked on the app's bus reaches the Tuya robot as its switch and fan data points, and is answered as done. */
@RunWith(RobolectricTestRunner::class)
class TuyaRemoteActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var receiver: TuyaRemoteActionsReceiver? = null

    @After
    fun tearDown() {
        receiver?.unregister()
        ShadowTuyaRobot.received.clear()
        ShadowTuyaRobot.refusing = false
    }

    @Test
    @Config(shadows = [ShadowTuyaDeviceData::class, ShadowTuyaRobot::class])
    fun aCleanIsSentAsTheRobotDataPointsAndAnsweredAsDone() {
        assertEquals(listOf(true), cleanAnswers())
        assertEquals(listOf("""{"1":true,"9":"max"}"""), ShadowTuyaRobot.received)
    }

    @Test
    @Config(shadows = [ShadowTuyaDeviceData::class, ShadowTuyaRobot::class])
    fun aCleanTheRobotRefusesIsAnsweredAsFailed() {
        ShadowTuyaRobot.refusing = true
        assertEquals(listOf(false), cleanAnswers())
    }

    /** Asks a clean on the app's bus and returns the answers to it, once one came. */
    private fun cleanAnswers(): List<Boolean> {
        // a fresh bus: receivers that earlier tests of this process left registered must not answer here
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val appliances = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, method, _ ->
            if (method.name == "getCurrentAppliance") appliance else throw UnsupportedOperationException(method.name)
        } as IotAppliancesManager
        val maps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaMapRemoteDataSource::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as TuyaMapRemoteDataSource
        receiver = TuyaRemoteActionsReceiver(context, appliances,
            AspiIotRemoteTuyaDataSourceImpl(offlineTuyaCommunicationManager(), maps)).apply { initReceiver() }
        val answers = mutableListOf<Boolean>()
        val key = RemoteDictionary.Results.CLEAN.key
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { answers += intent.getBooleanExtra(key, false) }
        }, IntentFilter(key))

        RemoteActionsDispatcher(context).actionClean(LocalVacuumPower.BOOST)
        idleUntil { answers.isNotEmpty() }
        return answers
    }
}
