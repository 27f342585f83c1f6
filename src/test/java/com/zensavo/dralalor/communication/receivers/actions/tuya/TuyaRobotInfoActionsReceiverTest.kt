package com.zensavo.dralalor.communication.receivers.actions.tuya

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.communication.DeviceStatusListener
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.communication.beans.TuyaFirmwareType
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.sdk.api.IGetOtaInfoCallback
import io.reactivex.Completable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The cloud's firmware list of a robot: its MCU, then its main Wi-Fi module. */
@Implements(className = "com.calverex.smart.home.sdk.ThingHomeSdk\$OtaService")
class ShadowFirmwareCloud {
    @Implementation
    fun getFirmwareUpgradeInfo(callback: IGetOtaInfoCallback) {
        callback.onSuccess(listOf(TuyaFirmwareType.MCU to "9.9", TuyaFirmwareType.MAIN_WIFI to "1.2.3")
            .map { (type, version) -> UpgradeInfoBean().apply { this.type = type.value; currentVersion = version } })
    }
}

/** The robot's child-lock data point answers the app's child-lock request; a setting it takes, on or off, is a success;
 * its firmware request is answered with the versions the app reads. */
@RunWith(RobolectricTestRunner::class)
class TuyaRobotInfoActionsReceiverTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /** The receiver of the Tuya robot "tuya-7", on a fresh bus: receivers that earlier tests of this process left registered must not answer here. */
    private fun tuyaRobotReceiver(tuya: TuyaIotCommunicationManager = offlineTuyaCommunicationManager(),
                                  robot: TuyaCommandsSender = unused()): TuyaRobotInfoActionsReceiver {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        return TuyaRobotInfoActionsReceiver(ApplicationProvider.getApplicationContext(), appliance,
            AspiIotRemoteTuyaDataSourceImpl(tuya, unused<TuyaMapRemoteDataSource>()), robot)
    }

    @Test
    fun childLockDataPointAnswersTheChildLockRequest() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tuya = offlineTuyaCommunicationManager()
        val receiver = tuyaRobotReceiver(tuya)
        receiver.subscribe()
        try {
        val device = tuya.tuyaDataList.single { it.deviceId == "tuya-7" }
        device.applianceCapabilities = listOf(SharedApplianceCapability("child_lock", "45", "45", null,
            mapOf("child_lock_on" to listOf<Any>(true), "child_lock_off" to listOf<Any>(false)), null, null))
        DeviceStatusListener(device, tuya, "tuya-7").onDpUpdate("tuya-7", """{"45":true}""")
        shadowOf(Looper.getMainLooper()).idle()

        val answers = mutableListOf<Intent>()
        val broadcasts = LocalBroadcastManager.getInstance(context)
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { answers.add(intent) }
        }, IntentFilter(RobotInfosDictionary.Results.IS_CHILD_LOCK_ENABLED.key))
        broadcasts.sendBroadcast(Intent(RobotInfosDictionary.Actions.IS_CHILD_LOCK_ENABLED.key))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, answers.single().getBooleanExtra(RobotInfosDictionary.Results.IS_CHILD_LOCK_ENABLED.key, false))
        } finally {
            receiver.unregister()
        }
    }

    @Test
    fun aSettingTheRobotTakesIsASuccessOnAndOff() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sent = mutableListOf<String>()
        val robot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaCommandsSender::class.java)) { _, method, args ->
            sent += "${method.name} ${args.single()}"
            Completable.complete()
        } as TuyaCommandsSender
        val receiver = tuyaRobotReceiver(robot = robot)
        receiver.subscribe()
        try {
            val settings = RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context))
            for (enabled in listOf(true, false)) {
                val answers = listOf(settings.setChildLockEnabledSingle(enabled), settings.setAvoidCarpetsSingle(enabled),
                    settings.setAutoBoostEnabledSingle(enabled), settings.setAutoMopDryingEnabledSingle(enabled),
                    settings.setMopsExtensionStateSingle(enabled)).map { it.test() }
                shadowOf(Looper.getMainLooper()).idle()
                answers.forEach { it.assertComplete() }
            }
            // child lock, carpet preference, auto boost, auto mop drying, baseboards mop cleaning (the sender's names)
            assertEquals(listOf("setChildLock false", "setLedEnabled false", "setNightMode false", "setDoNotDisturb false",
                "setVoiceEnabled false"), sent.drop(5))
        } finally {
            receiver.unregister()
        }
    }

    @Test
    @Config(shadows = [ShadowFirmwareCloud::class])
    fun theFirmwareAnswerIsTheMainWifiModulesVersion() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val receiver = tuyaRobotReceiver()
        receiver.subscribe()
        try {
            val versions = RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context)).getCurrentFirmwareVersionSingle().test()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("1.2.3", versions.values().single().wifiVersion)
        } finally {
            receiver.unregister()
        }
    }
}
