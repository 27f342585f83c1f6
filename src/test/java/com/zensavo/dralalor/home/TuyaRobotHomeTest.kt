package com.zensavo.dralalor.home

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceTuyaImpl
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalState.ActionState.ButtonState
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ActionCardClicked
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel
import com.zensavo.dralalor.home.station.usecase.IsStationCommandAvailableUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.cleanmop.SendStartCleanMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.GetMopDryingDurationFromStationUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.SendStartDryingMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.SendStopDryingMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.emptydustbox.SendStartEmptyDustBoxStationCommandUseCaseImpl
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepositoryImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceBranerexImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceSebImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceTuyaImpl
import com.zensavo.dralalor.iot.config.repository.datasource.cache.RobotConfigCacheDataSourceImpl
import com.zensavo.dralalor.iot.config.repository.datasource.debug.RobotConfigDebugDataSourceImpl
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.iot.otaupdate.GetAvailableOtaUpdatePriorityUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.OtaUpdateRequestedDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateState
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateUserIntent
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.di.iotTuyaModule
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The Tuya robot of the SDK stand-in's home (stubs/com/calverex/smart/home/sdk/devices/tuya-s220-1.json), started as
 * the home connects it: the home's commands, its station's and its update reach the robot, and the home follows what
 * the robot then reports.
 */
@RunWith(RobolectricTestRunner::class)
class TuyaRobotHomeTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    // The user's S220, as the catalogue describes it, whose IoT asset is the stand-in's device
    private val appliance = AspiIotAppliance("APP_ROBOT_TUYA_S220", "S220", "product-1", "GROUP_ROBOT", "tuya-s220-1", "RVC",
        emptyList(), "S220", 0L, listOf(RobotClassification.IOT_TUYA, RobotClassification.AC_ROBOT_SHAPE_S220, RobotClassification.AC_MOP_SENSOR))
    private val appliances by lazy { answering<IotAppliancesManager>("getCurrentAppliance" to appliance, "getRobotConfig" to appliance.robotConfig) }
    private lateinit var tuya: TuyaIotCommunicationManager
    private lateinit var sender: TuyaCommandsSenderImpl
    private lateinit var dataSource: AspiIotRemoteTuyaDataSourceImpl
    /** The robot's status, as the home holds it. */
    private val robotState = RobotStateManager()
    private val analytics = object : AnalyticsDelegate {
        override fun sendEvent(event: DralalorAnalyticsEvent) {}
        override fun sendButtonTouchInside(paramAction: String) {}
        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
    }

    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getOrElse(method.name) { throw UnsupportedOperationException(method.name) }
        } as T

    /** Waits, as time goes by, until [done]: the robot's later reports come seconds apart. */
    private fun waitUntil(done: () -> Boolean) {
        idleUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }, done = done)
        assertTrue(done())
    }

    @After
    fun tearDown() {
        if (::tuya.isInitialized) tuya.tuyaDataList.forEach { it.disconnect() }
    }

    /** The home's connection step: the robot is online and hands out its receivers; the home holds its status. */
    private fun start(): List<*> {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("tuya-robot-home-test", Context.MODE_PRIVATE)
        val capabilities = koinApplication { androidContext(context); modules(iotTuyaModule) }.koin.get<ApplianceCapabilitiesRepository>()
        tuya = TuyaIotCommunicationManager(answering<GetTuyaCredentialsUseCase>(), AuthenticateUserTuyaUseCaseImpl(), capabilities)
        sender = TuyaCommandsSenderImpl(appliances, tuya)
        dataSource = AspiIotRemoteTuyaDataSourceImpl(tuya, answering<TuyaMapRemoteDataSource>())
        val maps = answering<TuyaMapsRepository>("observeRoomChanges" to Observable.never<Any>(), "observeMaps" to Observable.never<Any>(),
            "clearMap" to Unit, "onDestroy" to Completable.complete())
        val manager = TuyaIotManager(context, tuya, dataSource, sender, maps,
            MapRxActionsDispatcher(MapActionsDispatcher(context), CurrentMapsDataManager()),
            TuyaMaintenanceAccessoryRepositoryImpl(appliances, dataSource, sender, MaintenanceAccessoryTimeLocalDataSourceImpl()))
        val receivers = manager.startAppliance(appliance).test().awaitDone(5, TimeUnit.SECONDS).assertNoErrors().values().single() as List<*>
        dataSource.observeStatus(appliance).subscribe { robotState.setRobotStatus(it) }
        return receivers
    }

    private fun mode() = robotState.currentStatus?.mode

    @Test
    fun theHomesStartStopAndGoHomeReachTheRobotAndTheHomeFollowsIt() {
        start()
        val commands = RobotActionDataSourceTuyaImpl(sender, appliances, answering())
        val modes = mutableListOf<RobotStatusMode?>()
        robotState.robotStatusAvailabilityUpdates().subscribe { if (mode() != modes.lastOrNull()) modes += mode() }

        runBlocking { commands.startOrContinueCleaning() }
        waitUntil { mode() == RobotStatusMode.CLEANING }
        // the home's stop (Remote stop, Confirm)
        runBlocking { commands.stopCleaning() }
        waitUntil { mode() == RobotStatusMode.PAUSED }
        runBlocking { commands.startOrContinueCleaning() }
        waitUntil { mode() == RobotStatusMode.CLEANING }
        runBlocking { commands.goToDock() }
        waitUntil { mode() == RobotStatusMode.DOCKED }

        // each command went as its data point, and the robot reported its status for each
        assertEquals(listOf(RobotStatusMode.CLEANING, RobotStatusMode.PAUSED, RobotStatusMode.CLEANING, RobotStatusMode.DOCKING,
            RobotStatusMode.DOCKED), modes.dropWhile { it != RobotStatusMode.CLEANING })
        assertEquals(true, ThingHomeSdk.getDataInstance().getDeviceBean("tuya-s220-1").dps["3"])
    }

    @Test
    fun theStationShowsAndEachOfItsConfirmedCommandsShowsTheModeTheRobotReports() {
        start()
        // The home shows the Station button
        val config = RobotConfigRepositoryImpl(RobotConfigDataSourceSebImpl(), RobotConfigDataSourceBranerexImpl(), RobotConfigDataSourceTuyaImpl(tuya),
            RobotConfigCacheDataSourceImpl(context), RobotConfigDebugDataSourceImpl())
        assertTrue(runBlocking { IsStationCommandAvailableUseCaseImpl(config, appliances).isStationCommandAvailable() })
        val station = StationControlBottomSheetModalViewModel(
            robotState,
            SendStartCleanMopStationCommandUseCaseImpl(sender),
            SendStartDryingMopStationCommandUseCaseImpl(sender),
            SendStopDryingMopStationCommandUseCaseImpl(sender),
            SendStartEmptyDustBoxStationCommandUseCaseImpl(sender),
            GetMopDryingDurationFromStationUseCaseImpl(appliances, tuya),
            object : DispatcherProvider { override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined },
            analytics,
        ).apply { onLifecycleEvent(MviLifecycleEvent.Create) }
        val sheet = { station.stateFlow.value }
        waitUntil { robotState.currentStatus?.stationMode == LocalStationMode.INACTIVE && sheet().emptyDustBoxActionState.enabled }

        station.onUserIntent(ActionCardClicked.StartEmptyDustBox)
        station.onUserIntent(ConfirmationDialogButtonClicked.StartEmptyDustBox.Confirm)
        waitUntil { sheet().emptyDustBoxActionState.buttonState == ButtonState.IN_PROGRESS }
        assertEquals(true, ThingHomeSdk.getDataInstance().getDeviceBean("tuya-s220-1").dps["101"])
        // the emptying ends: the robot is back on its charge
        waitUntil { robotState.currentStatus?.stationMode == LocalStationMode.INACTIVE }

        station.onUserIntent(ActionCardClicked.StartCleanMop)
        station.onUserIntent(ConfirmationDialogButtonClicked.StartCleanMop.Confirm)
        waitUntil { sheet().cleanMopActionState.buttonState == ButtonState.IN_PROGRESS }
        assertEquals(true, ThingHomeSdk.getDataInstance().getDeviceBean("tuya-s220-1").dps["102"])
        waitUntil { robotState.currentStatus?.stationMode == LocalStationMode.INACTIVE }

        station.onUserIntent(ActionCardClicked.StartDryMop)
        station.onUserIntent(ConfirmationDialogButtonClicked.DryMop.Start.Confirm)
        waitUntil { sheet().dryMopActionState.buttonState == ButtonState.STOP }
        assertEquals(true, ThingHomeSdk.getDataInstance().getDeviceBean("tuya-s220-1").dps["103"])
    }

    @Test
    fun theOfferedFirmwareIsUpdatedFromTheUpdateSheet() {
        val receivers = start()
        receivers.filterIsInstance<TuyaIotActionsReceiver>().single().initReceiver()
        fun dispatcher() = IotRxActionsDispatcher(IotActionsDispatcher(context), IotActionsResultReceiver(context, null))
        val requested = answering<OtaUpdateRequestedDataSource>("getRequestedOtaUpdate" to Maybe.empty<Any>(),
            "clearRequestedOtaUpdate" to Completable.complete())
        val sheet = OtaUpdateViewModel(robotState, object : GetRobotNameUseCase { override fun invoke() = "S220" }, requested, dispatcher(),
            GetAvailableOtaUpdatePriorityUseCaseImpl(dispatcher(), appliances, requested),
            ObserveOtaUpdateStatusUseCaseImpl(IotActionsDispatcher(context), IotActionsResultReceiver(context, null)),
            object : GetCurrentIotApplianceUseCase { override fun invoke() = appliance },
            object : WaitForRobotReadyUseCase { override fun invoke() = Completable.complete() },
            analytics)
        sheet.onLifecycleEvent(MviLifecycleEvent.Resume)

        // the robot's firmware offer opens the sheet, the robot on its station
        waitUntil { (sheet.stateFlow.value as? OtaUpdateState.Requirements)?.isStartButtonEnabled == true }
        sheet.onUserIntent(OtaUpdateUserIntent.ClickOnUpdate(isUpdateSkippable = true))
        waitUntil { sheet.stateFlow.value == OtaUpdateState.Progression.InProgress(isUpdateSkippable = true, updateProgression = 50) }
        waitUntil { sheet.stateFlow.value == OtaUpdateState.Progression.Finished }

        // the robot runs the new version and offers nothing more
        val firmware = tuya.getFirmwaresInfo("tuya-s220-1").blockingGet().single()
        assertEquals("1.1.0" to 0, firmware.currentVersion to firmware.upgradeStatus)
    }
}
