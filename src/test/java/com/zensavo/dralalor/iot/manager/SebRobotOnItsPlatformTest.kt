package com.zensavo.dralalor.iot.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import backend.FileBackend
import com.google.gson.Gson
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceSebImpl
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel
import com.zensavo.dralalor.home.homecurrentmap.composable.HomeCurrentMap
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.iot.seb.gyro.repository.GyroMapRepositoryImpl
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.GyroMapRemoteDataSourceImpl
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicRemoteDataSource
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.pixelized.widget.PixelizedMapView
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.zensavo.modconfiguration.api.repository.model.mapper.toBestMatchConfiguration
import com.zensavo.modconfiguration.api.repository.model.mapper.toSharedModel
import com.zensavo.modconfiguration.api.service.GsonFactory
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.communication.iot.SebIotDataSourceImpl
import com.zensavo.modiotseb.communication.serviceavailability.IotServiceAvailability
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserGateway
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import seb.IotPlatform

/**
 * A signed-in user's SEB robot, started by the app (SebIotManager) on the IoT platform's stand-in (stubs/seb): the
 * configuration's endpoint and the user's login bring the connection up, the robot's status, the commands the home sends
 * and its gyro map go through the platform.
 */
@RunWith(RobolectricTestRunner::class)
class SebRobotOnItsPlatformTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /** The robot of the user's profile, the one of the robot stand-in's data (stubs/seb/robot.json). */
    private val appliance = AspiIotAppliance("app-1", "S40", "prod-1", "group-1", "S40-000142", "XROBOT", emptyList(), "Robby", 0L, emptyList())
    private val statuses = CopyOnWriteArrayList<LocalRobotStatus>()
    private val statusListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getParcelableExtra<LocalRobotStatus>(RobotInfosDictionary.Results.CHECK_STATUS.key)?.let { statuses += it }
        }
    }
    private lateinit var platform: IotPlatform
    private lateinit var backend: FileBackend
    private lateinit var remote: AspiIotRemoteSebDataSourceImpl
    private lateinit var gyroMaps: GyroMapActionsRxDispatcher
    private lateinit var receivers: List<AbsActionsReceiver>
    private lateinit var appliances: IotAppliancesManager

    private inline fun <reified T> stub(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
            if (method.declaringClass == Any::class.java) System.identityHashCode(proxy) else answer(method.name)
        } as T

    /** Moves the main looper's clock on until [done] or the deadline (the map block's loading animation runs for ever). */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Before
    fun startTheRobot() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("seb-platform-test", Context.MODE_PRIVATE)
        // the remote configuration the backend stand-in serves, as the app maps it
        val configuration = GsonFactory.gson.fromJson(File("stubs/backend/files/common-api/v3/configurations/default").readText(),
            DcpConfiguration::class.java).toSharedModel().toBestMatchConfiguration()
        val endpoint = configuration.specificFields!!.get("iotMQTTEndpoint").asString + ".iot.eu-west-1.amazonaws.com"
        platform = IotPlatform.start("eu-west-1", endpoint, File("stubs/seb/robot.json"))
        val vacuumApi = context.getString(R.string.iotPlatformAttachPoliciesEndpoint)
        backend = FileBackend(File("stubs/backend/files"), Uri.parse(vacuumApi).port)

        appliances = stub<IotAppliancesManager> { name ->
            when (name) {
                "getCurrentAppliance" -> appliance
                "observeAvailability" -> Observable.just(AspiIotApplianceAvailability.Available(appliance)).distinctUntilChanged()
                else -> null
            }
        }
        val rxManager = IotRxManager(IotManager())
        val availability = IotServiceAvailability(rxManager)
        val communication = SebIotApplianceCommunicationManagerImpl(rxManager, availability)
        val sebIot = SebIotDataSourceImpl(rxManager, communication, availability)
        gyroMaps = GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context))
        remote = AspiIotRemoteSebDataSourceImpl(sebIot, SebStatusTopicRemoteDataSource(sebIot, appliances, Gson(), StatusTopic()),
            HistoryDataSourceSebImpl(stub()), gyroMaps)
        // the signed-in user: its session's tokens
        val gateway = stub<UserGateway> { name ->
            when (name) {
                "getAccessToken" -> BehaviorSubject.createDefault("access-token-of-the-user")
                "getIdToken" -> BehaviorSubject.createDefault("id-token-of-the-user")
                else -> null
            }
        }
        val user = stub<UserApi> { name ->
            when (name) {
                "getGateway" -> gateway
                "observeUserAuthenticated" -> Observable.just(true)
                "getCachedProfile" -> Single.just(Profile())
                else -> Completable.complete()
            }
        }
        val manager = SebIotManager(context, communication, user, stub<ConfigurationApi> { configuration }, OkHttpClient(),
            GyroMapRepositoryImpl(GyroMapRemoteDataSourceImpl(vacuumApi, OkHttpClient(), appliances)), remote,
            SchedulingService(DralalorScheduleGatewayInterface(stub(), stub()), stub(), TrackedScheduleFeatureServiceImpl()),
            NoIotManagementMaintenanceAccessoryRepositoryImpl(stub(), stub(), stub(), DispatcherProviderImpl()),
            remote.sebStatusTopicDataSource, stub())
        LocalBroadcastManager.getInstance(context).registerReceiver(statusListener, IntentFilter(RobotInfosDictionary.Results.CHECK_STATUS.key))

        // as the app configures the selected robot (IotConfigurationRepository.configureAppliance)
        manager.initializeIot()
        receivers = (manager.startAppliance(appliance).timeout(30, TimeUnit.SECONDS).blockingGet() as List<*>).map { it as AbsActionsReceiver }
        receivers.forEach { it.initReceiver() }
    }

    @After
    fun stop() {
        receivers.forEach { it.unregister() }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(statusListener)
        backend.close()
    }

    /** The robot's status as the home last got it. */
    private fun shown(): LocalRobotStatus? = statuses.lastOrNull()

    @Test
    fun theRobotConnectsWithTheUsersLoginAndItsStatusComesFromTheRobot() {
        idleUntil { shown() != null }

        val status = shown()!!
        assertEquals(appliance.assetId, status.iotApplianceId)
        // docked and charging at 96 %, as the robot stand-in's data says
        assertEquals(RobotStatusMode.DOCKED to 96, status.mode to status.batteryLevel)
    }

    @Test
    fun cleanStopAndGoHomeReachTheRobotAndComeBackAsItsStatus() {
        val commands = RobotActionDataSourceSebImpl(stub { appliance }, remote, RobotStateManager.instance)
        idleUntil { shown() != null }

        runBlocking { commands.robotCleanAction(null, LocalVacuumPower.BOOST, LocalCleaningMethod.RANDOM, null, false) }
        idleUntil { shown()?.mode == RobotStatusMode.CLEANING }
        assertEquals(RobotStatusMode.CLEANING to LocalVacuumPower.BOOST, shown()!!.mode to shown()!!.vacuumPower)
        assertEquals("CLEANING" to "STRONG", platform.robot().status().let { it["status"].asString to it["power"].asString })

        runBlocking { commands.stop() }
        idleUntil { shown()?.mode == RobotStatusMode.STOPPED }
        assertEquals(RobotStatusMode.STOPPED, shown()!!.mode)

        runBlocking { commands.goToDock() }
        idleUntil { shown()?.mode == RobotStatusMode.DOCKING }
        assertEquals(RobotStatusMode.DOCKING, shown()!!.mode)
        assertEquals("DOCKING", platform.robot().status()["status"].asString)
    }

    @Test
    fun theRobotsGyroMapIsTheOneItsStatusNames() {
        idleUntil { statuses.any { it.currentGyroMapId != null } }
        val mapId = statuses.first { it.currentGyroMapId != null }.currentGyroMapId!!

        val maps = gyroMaps.requestGyroMap(mapId).test()
        idleUntil { maps.values().isNotEmpty() }

        val map = maps.values().single()
        assertEquals(7L, map.mapId)
        // the robot stand-in's map: the room's walls, the cleaned part and the robot where it stands
        assertTrue(map.map.any { it.type == MapPointType.WALL } && map.map.any { it.type == MapPointType.CLEANED })
        assertEquals(listOf(42f to -1f), map.map.filter { it.type == MapPointType.CURRENT }.map { it.x to it.y })
    }

    private fun View.gyroMapView(): PixelizedMapView? = this as? PixelizedMapView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).gyroMapView() } }

    @Test
    fun theHomeDrawsTheMapTheCleaningRobotDraws() {
        // the robot's statuses, as the app hands them to its state manager
        val robots = RobotStateManager()
        val results = RobotInfoResultReceiver(context, robots).apply { register() }
        idleUntil { robots.currentStatus?.currentGyroMapId != null }
        runBlocking { RobotActionDataSourceSebImpl(stub { appliance }, remote, RobotStateManager.instance).robotCleanAction(null, LocalVacuumPower.NORMAL, LocalCleaningMethod.RANDOM, null, false) }
        idleUntil { robots.currentStatus?.mode == RobotStatusMode.CLEANING }

        // the home's map block, which the home shows while the robot cleans
        val map = HomeCurrentMapViewModel(DispatcherProviderImpl(), AnalyticsDelegateImpl(), CurrentMapsDataManager(), robots,
            ObserveCurrentIotApplianceUseCaseImpl(appliances), stub(), GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context)))
        // (frames come as the clock moves on: the block's loading animation runs for ever)
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val home = screen.get().apply { setTheme(R.style.GSTheme) }
        home.setContent { GSComposeTheme(ComposeBrandedThemeId.ROWENTA.toComposeTheme(), darkTheme = false) { HomeCurrentMap(viewModel = map) } }
        map.onLifecycleEvent(MviLifecycleEvent.Resume)
        idleUntil { home.window.decorView.gyroMapView()?.inputMap != null }
        val view = home.window.decorView.gyroMapView()
        val shown = view?.inputMap
        screen.pause().stop().destroy()
        idleUntil { ShadowChoreographer.getNextVsyncTime() == 0L }
        ShadowChoreographer.setPaused(false)
        results.unregister()

        // the new map the robot names, as the backend gives it: its walls, the cleaned part and the robot, on the block
        assertEquals(platform.robot().status()["mapId"].asString, robots.currentStatus!!.currentGyroMapId)
        assertEquals(1831, shown?.map?.size)
        assertTrue(view!!.width > 0 && view.height > 0)
    }
}
