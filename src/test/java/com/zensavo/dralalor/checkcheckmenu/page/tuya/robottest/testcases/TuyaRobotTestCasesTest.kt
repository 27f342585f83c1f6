package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseInitializerImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRoomEditionHelperImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapStabilityState
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaPoint
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import kotlin.time.Duration

@RunWith(RobolectricTestRunner::class)
class TuyaRobotTestCasesTest {

    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.firstOrNull { it.first == method.name }?.second ?: throw UnsupportedOperationException(method.name)
        } as T

    private fun tuya() = TuyaIotCommunicationManager(
        answering<GetTuyaCredentialsUseCase>(), AuthenticateUserTuyaUseCaseImpl(), answering<ApplianceCapabilitiesRepository>())

    /** The initializer builds, for each test id, the case that reports under that id. */
    @Test
    fun initializerBuildsTheCaseOfEachId() {
        val tuya = tuya()
        val mapSource = answering<TuyaMapRemoteDataSource>()
        val manager = answering<IotAppliancesManager>()
        val initializer = TuyaRobotTestCaseInitializerImpl(manager, answering(), answering(), answering(),
            TuyaRobotTestCommandSenderImpl(manager, tuya), answering(), mapSource, answering(), answering(),
            AspiIotRemoteTuyaDataSourceImpl(tuya, mapSource), tuya, ApplicationProvider.getApplicationContext())

        TuyaRobotTestCaseId.entries.forEach { assertEquals(it, initializer.createTestCase(it).id) }
        assertEquals(TuyaRobotTestCaseRequirement.MAP, initializer.requirementFor(TuyaRobotTestCaseId.ZONE_DELETION_WITH_POLYGON))
    }

    /** A room properties case edits the map's first room and sends it to the robot through the cloud SDK. */
    @Test
    fun vacuumPowerCaseSendsTheFirstRoomWithQuietPower() = runBlocking {
        val robot = AspiIotAppliance("appliance-7", "Robot", "product", "group", "device-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val tuya = tuya()
        tuya.getApplianceCapabilities("device-7")
        tuya.tuyaDataList.single { it.deviceId == "device-7" }.applianceCapabilities =
            listOf(SharedApplianceCapability("map_command_transmission", "15", "15", null, null, null, null))
        val square = Polygon.Builder().apply { listOf(MapPoint(0f, 0f), MapPoint(1f, 0f), MapPoint(1f, 1f)).forEach { addPoint(it) } }.build()
        val map = PolygonGlobalMap("device-7", rooms = mutableListOf(Room(3, square)))
        val mapObserver = object : TuyaRobotTestCaseMapObserver {
            override suspend fun awaitMapLoaded() = map
            override suspend fun awaitMapUpdate() = map
        }
        val origin = TuyaPoint.MapPoint(0f, 0f)
        val status = Observable.just(TuyaMap(1, emptyList(), origin, origin, 1f, TuyaMapStabilityState.StableMap, emptyList(), 1, null))
        val mapSource = answering<TuyaMapRemoteDataSource>("observeStatus" to status.doOnNext {})
        val manager = answering<IotAppliancesManager>("getCurrentAppliance" to robot)
        val sender = TuyaRobotTestCommandSenderImpl(manager, tuya)
        val case = TuyaRobotTestRoomPropertiesVacuumPower(TuyaRobotTestCaseRoomEditionHelperImpl(mapObserver, sender, mapSource),
            mapObserver, sender, mapSource, answering<RobotConfigRepository>(), manager)

        // Header aa, version 00, 7 bytes: command 22, "01", room 03, power MUTE 01, mop not set FF, "00", one pass 01,
        // checksum of those bytes. The robot is not in the SDK stand-in's home, so the case fails with what it sent.
        assertEquals(TuyaRobotTestCaseResult(TuyaRobotTestState.FAIL, "Fail to send DPs JSON {\"15\":\"aa000722010301FF000127\"}" +
            " to device device-7: code=-1, error=no such device: device-7"), case.run())
    }

    /**
     * A robot avoiding carpets offers no auto boost: the auto boost case turns the avoidance off before its run and
     * back on after it, leaving the robot's own auto boost setting alone.
     */
    @Test
    fun autoBoostCaseLiftsTheCarpetAvoidanceForItsRunAndRestoresIt() = runBlocking {
        val robot = AspiIotAppliance("appliance-7", "Robot", "product", "group", "device-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val tuya = tuya()
        tuya.getApplianceCapabilities("device-7")
        tuya.tuyaDataList.single { it.deviceId == "device-7" }.applianceCapabilities = listOf(
            SharedApplianceCapability("carpet_clean_preferences", "52", "52", null, null, null, null),
            SharedApplianceCapability("auto_boost", "45", "45", null, null, null, null))
        val observer = object : TuyaRobotTestCaseCapabilityObserver {
            override fun observeCapabilityChanges() = flowOf(listOf(DralaLorCapability.CarpetCleaningPreferences.Evade))
            override suspend fun awaitCapabilityStatus(timeOut: Duration, vararg status: DralaLorCapability.Status) = Unit
        }
        val manager = answering<IotAppliancesManager>("getCurrentAppliance" to robot)
        val case = TuyaRobotTestAutoBoost(observer, TuyaRobotTestCommandSenderImpl(manager, tuya), answering(), manager)
        val sent = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority == Log.ERROR && "DPs JSON" in message) sent += message.substringAfter("DPs JSON ").substringBefore(" to device")
            }
        }
        Timber.plant(tree)

        case.setUp()
        case.tearDown()
        Timber.uproot(tree)

        // The robot is not in the SDK stand-in's home, so each command is refused with the data point it carried
        assertEquals(listOf("""{"52":"adaptive"}""", """{"52":"evade"}"""), sent.distinct())
    }
}
