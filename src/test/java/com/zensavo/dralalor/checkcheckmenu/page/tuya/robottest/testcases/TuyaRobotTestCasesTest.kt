package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.calverex.smart.home.sdk.ThingHomeSdk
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

    /**
     * Zone creation deletes the robot's no-go zones before its run and puts them back after it; a zone already
     * deleted when a later deletion fails is still put back.
     */
    @Test
    fun zoneCreationPutsBackTheZonesDeletedBeforeASetupFailure() = runBlocking {
        // The robot is in the SDK stand-in's home, so what is sent to it is taken
        val robot = AspiIotAppliance("appliance-1", "Robot", "product", "group", "tuya-s220-1", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val tuya = tuya()
        tuya.getApplianceCapabilities("tuya-s220-1")
        tuya.tuyaDataList.single { it.deviceId == "tuya-s220-1" }.applianceCapabilities =
            listOf(SharedApplianceCapability("map_command_transmission", "15", "15", null, null, null, null))
        fun zone(id: Int, at: Float) = Room(id, Polygon.Builder().apply {
            listOf(MapPoint(at, 0f), MapPoint(at + 1f, 0f), MapPoint(at + 1f, 1f)).forEach { addPoint(it) } }.build(),
            roomState = RoomState.NO_GO_ZONE)
        val map = PolygonGlobalMap("tuya-s220-1", rooms = mutableListOf(zone(1, 2f), zone(2, 4f)))
        fun saved(rooms: List<Room>) = CurrentMapState.Available.Saved(map.copy(rooms = rooms.toMutableList()),
            LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable)
        var mapReads = 0
        // The map cannot be read again before the second zone's deletion, which fails the setup there
        val mapObserver = object : TuyaRobotTestCaseMapObserver {
            override suspend fun awaitMapLoaded() = map
            override suspend fun awaitMapUpdate() = map.takeIf { ++mapReads != 2 }
        }
        val origin = TuyaPoint.MapPoint(0f, 0f)
        val mapSource = answering<TuyaMapRemoteDataSource>(
            "observeStatus" to Observable.just(TuyaMap(1, emptyList(), origin, origin, 1f, TuyaMapStabilityState.StableMap, emptyList(), 1, null)),
            "observeRooms" to Observable.just(saved(map.rooms), saved(map.rooms.drop(1))))
        // The robot is current when a command is sent and not when its answer would be awaited, so each send ends once sent
        var turns = 0
        val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, _, _ ->
            robot.takeIf { turns++ % 2 == 0 }
        } as IotAppliancesManager
        val case = TuyaRobotTestZoneCreation(mapObserver, TuyaRobotTestCommandSenderImpl(manager, tuya), mapSource, answering(), manager)
        val sent = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("(TUYA) RESTRICTED_AREAS sending")) sent += message.substringAfterLast(' ')
            }
        }
        Timber.plant(tree)

        case.setUp()
        case.tearDown()
        Timber.uproot(tree)
        ThingHomeSdk.getDataInstance().getDeviceBean("tuya-s220-1").dps.remove("15")

        // Zone 1 deleted (zone 2 left), then the probe zone deleted (both left) and zone 1 sent back after zone 2
        assertEquals(listOf("aa00101A010003005000000064FFEC0064000021",
            "aa001E1A02000300280000003CFFEC003C00000003005000000064FFEC00640000B0",
            "aa001E1A020003005000000064FFEC00640000000300280000003CFFEC003C0000B0"), sent)
    }
}
