package com.zensavo.dralalor.home

import com.zensavo.dralalor.idleUntil
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.components.alarms.AlarmReceiver
import com.zensavo.dralalor.components.alarms.AlarmUtil
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.feedback.LaunchInAppFeedbackIfNeededUseCase
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.helpmetouse.DummyTooltipAnalyticsManagerImpl
import com.zensavo.dralalor.helpmetouse.TooltipAnalyticsManager
import com.zensavo.dralalor.home.autodustemptyingwarning.AutoDustEmptyingWarningViewModel
import com.zensavo.dralalor.home.hometopbar.HomeTopBarViewModel
import com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.ObserveAvailableRobotActionButtonsUseCaseImpl
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel
import com.zensavo.dralalor.home.robotcamerawarning.datasource.RobotCameraWarningAlreadyDisplayedRepository
import com.zensavo.dralalor.home.robotimage.RobotImageViewModel
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.GetBatteryLevelThresholdToStartCleanUseCaseImpl
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.MaintenanceActivity
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAspiIotApplianceByIotApplianceIdUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.IsMultiProductEnabledUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCase
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.notificationcenter.button.NotificationCenterButtonViewModel
import com.zensavo.dralalor.notificationcenter.repository.usecase.CreateStaticNotificationsUseCase
import com.zensavo.dralalor.notificationcenter.repository.usecase.GetNewNotificationCountUseCase
import com.zensavo.dralalor.otaupdate.OtaUpdateBottomSheetDialogFragment
import com.zensavo.dralalor.otaupdate.OtaUpdateBottomSheetState
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCaseImpl
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCaseImpl
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.contract.GSDefaultImageLoaderImpl
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modtooltips.di.helpMeToUseModule
import com.zensavo.modtooltips.di.helpMeToUseUiModule
import com.zensavo.modtooltips.preference.domain.usecase.ClearHelpMeToUsePreferencesUseCase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = IotAppliancesManagerStubImpl()
    private val robotState = RobotStateManager()
    private val io = object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined }
    private var staticNotificationsCreated = 0
    private var home: ActivityController<HomeActivity>? = null

    /** A collaborator of a job this test doesn't run, but for its named answers. */
    private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    @After
    fun tearDown() {
        // The home goes before the clock frees the frame it still waits for: a vsync left pending would keep the
        // main looper's Choreographer waiting in the tests that run after this one.
        home?.pause()?.stop()?.destroy()
        idleUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()) }) { ShadowChoreographer.getNextVsyncTime() == 0L }
        ShadowChoreographer.setPaused(false)
        runBlocking { getKoin().get<ClearHelpMeToUsePreferencesUseCase>().clear() }
        Hawk.deleteAll()
        stopKoin()
    }

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() }
        }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Draws frames until [done]: the robot's "connecting" icon turns for ever, so the looper never settles (README "### home"). */
    private fun runFramesUntil(done: () -> Boolean) = idleUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }, done = done)

    /** The main screen opens for the selected robot: its name heads the screen, the five tabs show, the launch checks run. */
    @Test
    fun theHomeOpensForTheSelectedRobot() {
        // No dialog of an earlier test's screen is still tracked: the home's reminder replaces none
        CustomSimpleDialog.currentDialog = null
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        // The image loader the start sets up (the loading screen shows the robot's picture)
        GSImageLoaderManager.instance = GSImageLoaderManager(context,
                GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder().apply { defaultLoader = GSDefaultImageLoaderImpl() }))
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("home-activity-test", Context.MODE_PRIVATE)
        manager.selectAppliance("STUB_SEB_S40")
        val getRobotConfig = GetRobotConfigUseCaseImpl(manager)
        val observeAppliance = ObserveCurrentIotApplianceUseCaseImpl(manager)
        val getAppliance = GetCurrentIotApplianceUseCaseImpl(manager)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule, helpMeToUseModule, helpMeToUseUiModule, module {
            single<TooltipAnalyticsManager> { DummyTooltipAnalyticsManagerImpl }
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) = Unit
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                }
            }
            single<IotAppliancesManager> { manager }
            single {
                HomeActivityLaunchedManager(
                    unused<AspiUserDataSource>("isSessionValid" to Single.just(true)),
                    object : CreateStaticNotificationsUseCase {
                        override fun invoke() = Completable.fromAction { staticNotificationsCreated++ }
                    },
                    unused(),
                )
            }
            single<LaunchInAppFeedbackIfNeededUseCase> { unused() }
            single<ObserveAccessoriesNeedingMaintenanceCountUseCase> { unused("observeNeedingMaintenanceCount" to Observable.just(0)) }
            single<WaitForRobotReadyUseCase> { unused("invoke" to Completable.never()) }
            viewModel {
                HomeViewModel(
                    robotState, CurrentMapsDataManager(), get(), unused(), unused(),
                    object : SwitchProductUseCase {
                        // The home connects to the current robot as it opens.
                        override fun switchProduct(iotAppliance: AspiIotAppliance) =
                            Completable.fromAction { manager.selectAppliance(iotAppliance.assetId) }
                    },
                    GetAspiIotApplianceByIotApplianceIdUseCaseImpl(manager), getAppliance, observeAppliance,
                    GetRobotNameUseCaseImpl(), unused(),
                    object : ObservePermanentMapsUseCase { override fun invoke() = flowOf(emptyList<Nothing>()) },
                    unused(), unused(), unused(),
                    GetCustomToastVisibilityDurationUseCaseImpl(context.resources),
                    GetBatteryLevelThresholdToStartCleanUseCaseImpl(getRobotConfig), getRobotConfig, io, AnalyticsDelegateImpl(),
                )
            }
            viewModel {
                HomeTopBarViewModel(
                    GetRobotNameUseCaseImpl(), getRobotConfig, observeAppliance, getAppliance, IsMultiProductEnabledUseCaseImpl(),
                    GetAvailableCleaningMethodsUseCaseImpl(), GetAvailableVacuumPowersUseCaseImpl(),
                    GetAvailableMopHumidificationsUseCaseImpl(), robotState, io,
                )
            }
            viewModel {
                NotificationCenterButtonViewModel(object : GetNewNotificationCountUseCase {
                    override fun invoke() = Observable.just(0)
                }, io)
            }
            factory {
                // The docked robot offers an optional firmware update
                val docked = RobotStateManager().apply {
                    setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED).copy(batteryLevel = 80, chargingState = LocalBatteryStatus.CHARGING))
                }
                OtaUpdateViewModel(
                    docked, GetRobotNameUseCaseImpl(), unused(),
                    IotRxActionsDispatcher(IotActionsDispatcher(context), IotActionsResultReceiver(context, null)),
                    unused("invoke" to Maybe.just(SharedOtaUpdatePriority.OPTIONAL)),
                    unused("invoke" to Observable.just(SharedOtaUpdatingStatus.NotStarted)),
                    getAppliance, unused("invoke" to Completable.complete()), AnalyticsDelegateImpl(),
                )
            }
            viewModel { RobotImageViewModel(observeAppliance, unused(), io) }
            viewModel { RobotCameraWarningViewModel(RobotCameraWarningAlreadyDisplayedRepository(), getRobotConfig) }
            viewModel {
                AutoDustEmptyingWarningViewModel(
                    robotState, observeAppliance, RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context)),
                    unused(), AnalyticsDelegateImpl(), io,
                )
            }
            viewModel {
                GuidedTourDialogViewModel(
                    "", observeAppliance, unused("invoke" to true), unused(), unused("invoke" to emptyFlow<Nothing>()),
                    robotState, AnalyticsDelegateImpl(), io,
                )
            }
            viewModel {
                RemoteRobotControlViewModel(
                    ObserveAvailableRobotActionButtonsUseCaseImpl(CurrentMapsDataManager(), robotState),
                    GetAvailableCleaningMethodsUseCaseImpl(), GetAvailableVacuumPowersUseCaseImpl(),
                    GetAvailableMopHumidificationsUseCaseImpl(), getRobotConfig, unused("invoke" to false),
                    getAppliance, observeAppliance, get(), robotState, unused(), AnalyticsDelegateImpl(), io,
                )
            }
        }))

        // A tapped schedule reminder opens the splash, which hands its extras to the launched manager
        AlarmReceiver().onReceive(context, Intent().putExtra(AlarmUtil.ARGUMENT_ALERT_TYPE, AlarmUtil.AlarmType.SCHEDULE_ALERT.value))
        val reminder = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        getKoin().get<HomeActivityLaunchedManager>().register(shadowOf(reminder.contentIntent).savedIntent.extras)

        // Frames come only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).also { home = it }.setup().get()
        runFramesUntil {
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message } == reminder.extras.getString(NotificationCompat.EXTRA_TEXT) &&
                activity.window.decorView.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.all().orEmpty()
                    .any { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == GetRobotNameUseCaseImpl().invoke() } } &&
                staticNotificationsCreated == 1 &&
                activity.supportFragmentManager.fragments.filterIsInstance<OtaUpdateBottomSheetDialogFragment>().singleOrNull()?.stateFlow?.value is OtaUpdateBottomSheetState.Requirements
        }
        // The home shows the reminder
        assertEquals(reminder.extras.getString(NotificationCompat.EXTRA_TEXT), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        val texts = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.all()
            .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        assertTrue(texts.toString(), texts.contains(GetRobotNameUseCaseImpl().invoke()))
        val tabs = activity.findViewById<AHBottomNavigation>(R.id.ahbn_abs_navigation)
        assertEquals(5, tabs.itemsCount)
        // The content takes the screen's width above the bar, which lies along the screen's bottom
        val content = activity.findViewById<View>(R.id.compose_view)
        val screen = content.parent as View
        assertEquals(listOf(screen.width, screen.width, tabs.top, screen.height), listOf(content.width, tabs.width, content.bottom, tabs.bottom))
        // The tabs not selected take the theme's medium content colour (not transparent)
        assertEquals(context.getColor(R.color.gs_allclad_content_color_medium), tabs.inactiveColor)
        // The board tab opens the maintenance screen
        tabs.setCurrentItem(3)
        assertEquals(MaintenanceActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The user's session is valid: the static notifications are created once.
        assertEquals(1, staticNotificationsCreated)
        // The robot's firmware update offer shows over the home, with its requirements
        val otaSheet = activity.supportFragmentManager.fragments.filterIsInstance<OtaUpdateBottomSheetDialogFragment>().single()
        assertTrue(otaSheet.stateFlow.value is OtaUpdateBottomSheetState.Requirements)
    }
}
