package com.zensavo.dralalor.communication.repository.robotaction.repository

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceBranerexImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceStubImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceTuyaImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepositoryImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceBranerexImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceSebImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceTuyaImpl
import com.zensavo.dralalor.iot.config.repository.datasource.cache.RobotConfigCacheDataSourceImpl
import com.zensavo.dralalor.iot.config.repository.datasource.debug.RobotConfigDebugDataSourceImpl
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A robot command goes to the data source of the current robot's technology and reaches that robot. */
@RunWith(RobolectricTestRunner::class)
class RobotActionRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private fun currentIs(appliance: AspiIotAppliance): IotAppliancesManager =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, method, _ ->
            if (method.name == "getCurrentAppliance") appliance else throw UnsupportedOperationException(method.name)
        } as IotAppliancesManager

    private fun appliance(classification: RobotClassification) = AspiIotAppliance("appliance-7", "Robot", "product", "group",
        "device-7", "robot", emptyList(), "Robot", 0L, listOf(classification))

    private fun repository(appliance: AspiIotAppliance, tuya: TuyaIotCommunicationManager): RobotActionRepositoryImpl {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("robot-action-test", Context.MODE_PRIVATE)
        val manager = currentIs(appliance)
        return RobotActionRepositoryImpl(manager, RobotActionDataSourceSebImpl(manager,
            AspiIotRemoteSebDataSourceImpl(unused(), unused(), HistoryDataSourceSebImpl(unused()),
                GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context))), RobotStateManager.instance), RobotActionDataSourceBranerexImpl(),
            RobotActionDataSourceTuyaImpl(TuyaCommandsSenderImpl(manager, tuya), manager,
                RobotConfigRepositoryImpl(RobotConfigDataSourceSebImpl(), RobotConfigDataSourceBranerexImpl(), RobotConfigDataSourceTuyaImpl(tuya),
                    RobotConfigCacheDataSourceImpl(context), RobotConfigDebugDataSourceImpl())),
            RobotActionDataSourceStubImpl(RobotStateManager.instance))
    }

    private fun tuya() = offlineTuyaCommunicationManager()

    @Test
    fun branerexRobotIsSentHomeOverItsLocalApi() {
        val robot = MockWebServer().apply { start() }
        try {
            BranerexSDKApplication.context = context
            robot.enqueue(MockResponse().setBody("""{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.2"}"""))
            assertNull(BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false, null, emptyList(),
                RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)).blockingGet(10, TimeUnit.SECONDS))
            robot.takeRequest(5, TimeUnit.SECONDS)
            robot.enqueue(MockResponse().setBody("""{"cmd_id":5}"""))

            runBlocking { repository(appliance(RobotClassification.IOT_BRANEREX), tuya()).goToDock() }

            assertEquals("/set/go_home", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        } finally {
            robot.shutdown()
        }
    }

    private fun tuyaSends(action: suspend RobotActionRepositoryImpl.() -> Unit): String {
        val tuya = tuya()
        tuya.getApplianceCapabilities("device-7")
        tuya.tuyaDataList.single { it.deviceId == "device-7" }.applianceCapabilities = listOf(
            SharedApplianceCapability("charge", "3", "3", null, mapOf("charge_on" to listOf<Any>(true), "charge_off" to listOf<Any>(false)), null, null),
            SharedApplianceCapability("map_command_transmission", "15", "15", null, null, null, null),
            SharedApplianceCapability("power", "1", "1", null, mapOf("power_on" to listOf<Any>(true), "power_off" to listOf<Any>(false)), null, null),
            SharedApplianceCapability("strength_mode", "9", "9", null, null, null, null))
        try {
            runBlocking { repository(appliance(RobotClassification.IOT_TUYA), tuya).action() }
        } catch (e: IllegalStateException) {
            // The command left through the SDK's device: its data points are in the stand-in SDK's refusal.
            return e.message!!.removePrefix("Fail to send DPs JSON ").substringBefore(" to device device-7")
        }
        throw AssertionError("the stand-in cloud SDK reaches no robot")
    }

    @Test
    fun tuyaRobotIsSentHomeWithItsChargeDataPoint() {
        assertEquals("""{"3":true}""", tuyaSends { goToDock() })
    }

    @Test
    fun tuyaWholeHomeCleaningStartsTheRobotAtThePower() {
        assertEquals("""{"1":true,"9":"max"}""", tuyaSends { startCleaning(null, LocalVacuumPower.BOOST, LocalCleaningMethod.UNKNOWN, null, false) })
    }

    @Test
    fun tuyaRoomsGoAsOneFrameWithItsLengthAndChecksum() {
        val square = Polygon.Builder().apply { listOf(MapPoint(0f, 0f), MapPoint(1f, 0f), MapPoint(1f, 1f)).forEach { addPoint(it) } }.build()
        val rooms = listOf(Room(3, square), Room(7, square))
        // The stand-in cloud SDK answers no firmware query: the robot's room-cleaning support is the one it reported before.
        runBlocking { RobotConfigCacheDataSourceImpl(context).setRoomCleanWithManualProperties("device-7", true) }

        // Header aa, version 00, 5 bytes, command 14, one pass, two rooms 03 and 07, checksum 14+01+02+03+07.
        assertEquals("""{"15":"aa0005140102030721"}""",
            tuyaSends { startCleaning(null, LocalVacuumPower.NORMAL, LocalCleaningMethod.SMART, rooms, false) })
    }
}
