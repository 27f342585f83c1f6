package com.zensavo.dralalor.map.permanent.temporaryzonecleaning

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.Button
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.di.AppModuleDefinitions
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningEvent
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningUserIntent
import com.zensavo.dralalor.map.permanent.usecase.IsZoneBeingDrawnOverANoMopZoneUseCaseImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary
import com.zensavo.dralalor.communication.receivers.results.RemoteResultReceiver
import com.zensavo.dralalor.communication.rx.RemoteRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.IsDeepModeFeatureEnabledUseCase
import com.zensavo.dralalor.map.permanent.usecase.IsZoneBeingDrawnOverANoMopZoneUseCase
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.dralalor.widget.remotecontrol.dispatcher.RemoteControlClickDispatcherImpl
import com.zensavo.aspitefal.R
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TemporaryZoneCleaningTest {

    private var previousMapId: Long? = null
    private var robot: BroadcastReceiver? = null

    @After
    fun tearDown() {
        stopKoin()
        robot?.let { LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext<Context>()).unregisterReceiver(it) }
        previousMapId?.let { PermanentMapDataManager.instance.currentMapId = it }
        if (statusSet) RobotStateManager.instance.setRobotStatus(null)
    }

    private var statusSet = false

    private fun square(from: Float, to: Float) = Polygon.Builder().addVertex(MapPoint(from, from)).addVertex(MapPoint(to, from))
        .addVertex(MapPoint(to, to)).addVertex(MapPoint(from, to)).build()

    /**
     * The remote's spot button opens the screen (its view model from the app's definitions) on the current map with a
     * zone ready on its centre; validating registers the zone, has the robot clean it and closes the screen with success.
     */
    @Test
    fun theSpotDrawnOnTheCurrentMapIsCleaned() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("temporary-zone-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val room = Room(1, square(0f, 200f))
        val map = PolygonGlobalMap("robot-1", mapId = 7L, rooms = arrayListOf(room))
        val registered = mutableListOf<String>()
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<GetLastKnownPermanentMapsUseCase> { object : GetLastKnownPermanentMapsUseCase { override fun invoke() = arrayListOf(map) } }
            single<RegisterRoomUseCase> {
                object : RegisterRoomUseCase {
                    override fun registerRoom(room: Room, mapId: Long): Single<Any> = Single.fromCallable {
                        registered += "${room.roomState} on $mapId"
                        room.copy(roomId = 12)
                    }
                }
            }
            single<TutorialAlreadyDisplayedDataSource> {
                object : TutorialAlreadyDisplayedDataSource {
                    override fun isAlreadyDisplayed(type: TutorialType) = true
                    override fun markAlreadyDisplayed(type: TutorialType) {}
                }
            }
            single<AnalyticsDelegate> {
                object : AnalyticsDelegate {
                    override fun sendEvent(event: DralalorAnalyticsEvent) {}
                    override fun sendButtonTouchInside(paramAction: String) {}
                    override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                }
            }
            single<IsZoneBeingDrawnOverANoMopZoneUseCase> { object : IsZoneBeingDrawnOverANoMopZoneUseCase { override fun invoke(mapId: Long, zone: Room) = false } }
            single<IsDeepModeFeatureEnabledUseCase> { object : IsDeepModeFeatureEnabledUseCase { override fun invoke() = false } }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module { AppModuleDefinitions(10).invoke(this) }))
        // The robot: takes the clean order and answers it went well
        val cleanOrders = mutableListOf<String>()
        robot = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                val areas = (intent.getSerializableExtra(RemoteDictionary.Arguments.AREAS_IDS.key) as Array<*>).toList()
                cleanOrders += "areas $areas on ${intent.getLongExtra(RemoteDictionary.Arguments.MAP_ID.key, 0L)}"
                LocalBroadcastManager.getInstance(c).sendBroadcast(Intent(RemoteDictionary.Results.CLEAN.key).putExtra(RemoteDictionary.Results.CLEAN.key, true))
            }
        }.also { LocalBroadcastManager.getInstance(context).registerReceiver(it, IntentFilter(RemoteDictionary.Actions.CLEAN.key)) }
        previousMapId = PermanentMapDataManager.instance.currentMapId
        PermanentMapDataManager.instance.currentMapId = 7L

        // The remote is tapped from the screen that shows it
        val home = Robolectric.buildActivity(Activity::class.java).setup()
        RemoteControlClickDispatcherImpl(RemoteActionsDispatcher(context), PermanentMapDataManager.instance, RobotStateManager.instance, null)
            .actionTemporaryZone(home.get())
        val started = shadowOf(home.get()).nextStartedActivity
        assertEquals(TemporaryZoneCleaningActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(TemporaryZoneCleaningActivity::class.java, started).setup()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val valid = controller.get().findViewById<Button>(R.id.btn_map_temporary_zone_cleaning_valid)
        val deadline = System.currentTimeMillis() + 5_000
        while (!valid.isEnabled && System.currentTimeMillis() < deadline) idle()
        // The spot placed on the map's centre can be cleaned at once
        assertTrue(valid.isEnabled)

        valid.performClick()
        while (!controller.get().isFinishing && System.currentTimeMillis() < deadline) idle()
        assertEquals(listOf("${RoomState.TEMPORARY_ZONE} on 7"), registered)
        assertEquals(listOf("areas [12] on 7"), cleanOrders)
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        controller.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    /**
     * With a mop on the robot, a spot over a room the mop may not enter shows the no-mop indicator, one
     * elsewhere hides it; a robot that refuses the spot gets the error dialog and the screen stays.
     */
    @Test
    fun aSpotOverANoMopRoomWarnsAndARefusalShowsTheError() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val map = PolygonGlobalMap("robot-1", mapId = 7L, rooms = arrayListOf(
            Room(1, square(0f, 400f)), Room(2, square(200f, 300f), mopPermission = LocalMopPermission.NOT_ALLOWED)))
        statusSet = true
        RobotStateManager.instance.setRobotStatus(LocalRobotStatus("robot-1", RobotStatusMode.DOCKED).apply { isMopDetected = true })
        val viewModel = TemporaryZoneCleaningViewModel(RobotStateManager.instance,
            object : RegisterRoomUseCase {
                override fun registerRoom(room: Room, mapId: Long): Single<Any> = Single.error(IllegalStateException("refused"))
            },
            RemoteRxActionsDispatcher(RemoteActionsDispatcher(context), RemoteResultReceiver(context)),
            object : TutorialAlreadyDisplayedDataSource {
                override fun isAlreadyDisplayed(type: TutorialType) = true
                override fun markAlreadyDisplayed(type: TutorialType) {}
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            IsZoneBeingDrawnOverANoMopZoneUseCaseImpl(object : GetAllPermanentMapsUseCase { override fun invoke() = mapOf(7L to map) }),
            object : IsDeepModeFeatureEnabledUseCase { override fun invoke() = false },
            7L)
        val events = mutableListOf<TemporaryZoneCleaningEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }

        viewModel.onUserIntent(TemporaryZoneCleaningUserIntent.TemporaryZoneDrawn(Room(-1, square(250f, 310f))))
        assertTrue(viewModel.stateFlow.value.isNoMopIndicatorVisible)
        viewModel.onUserIntent(TemporaryZoneCleaningUserIntent.TemporaryZoneDrawn(Room(-1, square(20f, 80f))))
        assertFalse(viewModel.stateFlow.value.isNoMopIndicatorVisible)

        viewModel.onUserIntent(TemporaryZoneCleaningUserIntent.ValidButtonClicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TemporaryZoneCleaningEvent.ShowLoadingDialog, TemporaryZoneCleaningEvent.ShowErrorDialog), events)
        collector.cancel()
    }
}
