package com.zensavo.dralalor.map.permanent.targetedcleaning

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCaseImpl
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepositoryStubImpl
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCaseImpl
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.TargetedCleaningEvent
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.TargetedCleaningUserIntent
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.GetHumanReadableCleaningTimeUseCaseImpl
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.TargetActionCleanUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.reactivex.Completable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletablePeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TargetedCleaningTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun room(id: Int, state: RoomState = RoomState.CLEAN) = Room(id,
        Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 4f)).build(), roomState = state)

    /**
     * The screen preselects the asked rooms the robot may enter, shows the map and its tutorial once,
     * and cleans the picked rooms behind the loading dialog, closing on success and showing the refusal otherwise.
     */
    @Test
    fun thePickedRoomsAreCleanedAndTheScreenCloses() {
        val map = PolygonGlobalMap("robot-1", mapId = 7L, rooms = arrayListOf(room(1), room(2), room(3, RoomState.FORBIDDEN)))
        val cleaned = mutableListOf<List<Int>>()
        var robotRefuses = false
        val displayed = mutableSetOf<TutorialType>()
        val viewModel = PermanentMapTargetedCleaningViewModel(
            RobotStateManager.instance,
            object : GetAllPermanentMapsUseCase { override fun invoke() = mapOf(7L to map) },
            object : GetCurrentIotApplianceUseCase { override fun invoke() = null },
            object : TargetActionCleanUseCase {
                override fun invoke(diagonalLength: Long, rooms: List<Room>, noMop: Boolean) = CompletablePeek(
                    Completable.defer {
                        if (robotRefuses) Completable.error(IllegalStateException("refused"))
                        else Completable.fromAction { cleaned += rooms.map { it.roomId } }
                    },
                    Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            },
            GetHumanReadableCleaningTimeUseCaseImpl(),
            object : TutorialAlreadyDisplayedDataSource {
                override fun isAlreadyDisplayed(type: TutorialType) = type in displayed
                override fun markAlreadyDisplayed(type: TutorialType) { displayed += type }
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            7L,
            listOf(1, 3)
        )
        val events = mutableListOf<TargetedCleaningEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        // The forbidden room asked for is left out: only room 1 is picked, so the start is ready
        assertEquals(true, viewModel.stateFlow.value.startCleaningButtonState.enabled)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        idle()
        assertEquals(listOf(TargetedCleaningEvent.LoadMapView(map), TargetedCleaningEvent.ShowTutorial, TargetedCleaningEvent.LoadMapView(map)), events)
        assertEquals(listOf(true, false, false), map.rooms.map { it.isSelected })

        viewModel.onUserIntent(TargetedCleaningUserIntent.RoomDeselected(map.rooms[0]))
        idle()
        assertEquals(false, viewModel.stateFlow.value.startCleaningButtonState.enabled)
        viewModel.onUserIntent(TargetedCleaningUserIntent.RoomSelected(map.rooms[1]))
        idle()
        assertEquals(true, viewModel.stateFlow.value.startCleaningButtonState.enabled)

        events.clear()
        viewModel.onUserIntent(TargetedCleaningUserIntent.ValidButtonClick)
        idle()
        assertEquals(listOf(listOf(2)), cleaned)
        assertEquals(listOf(TargetedCleaningEvent.ShowLoadingDialog, TargetedCleaningEvent.ResetPolygonSelectionAndFinish), events)

        events.clear()
        robotRefuses = true
        viewModel.onUserIntent(TargetedCleaningUserIntent.ValidButtonClick)
        idle()
        assertEquals(listOf(TargetedCleaningEvent.ShowLoadingDialog, TargetedCleaningEvent.ShowErrorDialog), events)
        // The picked room is still picked, so the start is ready again for a retry
        assertEquals(true, viewModel.stateFlow.value.startCleaningButtonState.enabled)
        collector.cancel()
    }

    /**
     * Each load of the screen reads the maps again as copies: a room picked on the map stays picked when
     * the screen comes back, and unpicking it there empties the selection.
     */
    @Test
    fun aPickedRoomStaysPickedWhenTheScreenComesBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("targeted-cleaning-test", Context.MODE_PRIVATE)
        val appliances = IotAppliancesManagerStubImpl()
        val robot = appliances.getCurrentAppliance()!!
        val currentRobot = object : GetCurrentIotApplianceUseCase { override fun invoke() = robot }
        val viewModel = PermanentMapTargetedCleaningViewModel(
            RobotStateManager.instance,
            GetAllPermanentMapsUseCaseImpl(GetLastKnownPermanentMapsUseCaseImpl(PermanentGlobalMapRepositoryStubImpl(appliances), currentRobot)),
            currentRobot,
            object : TargetActionCleanUseCase {
                override fun invoke(diagonalLength: Long, rooms: List<Room>, noMop: Boolean) = CompletablePeek(Completable.complete(),
                    Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            },
            GetHumanReadableCleaningTimeUseCaseImpl(),
            object : TutorialAlreadyDisplayedDataSource {
                override fun isAlreadyDisplayed(type: TutorialType) = true
                override fun markAlreadyDisplayed(type: TutorialType) {}
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            1L,
            null
        )
        val shownMaps = mutableListOf<PolygonGlobalMap>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply {
            launch { viewModel.publicEventFlow.collect { if (it is TargetedCleaningEvent.LoadMapView) shownMaps += it.map } }
        }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        idle()
        // The map view flags the tapped room, then reports it as picked (through onRoomDeselected)
        val picked = shownMaps.last().rooms.first { it.roomState == RoomState.CLEAN }.apply { isSelected = true }
        viewModel.onUserIntent(TargetedCleaningUserIntent.RoomSelected(picked))
        idle()

        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        idle()
        val shownAgain = shownMaps.last().rooms.first { it.roomId == picked.roomId }
        assertEquals(true, shownAgain.isSelected)
        shownAgain.isSelected = false
        viewModel.onUserIntent(TargetedCleaningUserIntent.RoomDeselected(shownAgain))
        idle()
        assertEquals(false, viewModel.stateFlow.value.startCleaningButtonState.enabled)
        collector.cancel()
    }

    /** Recreated (a rotation), the screen comes back with its one map fragment, the restored one, and no second one added over it. */
    @Test
    fun theRecreatedScreenKeepsOneMapFragment() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("targeted-cleaning-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val appliances = IotAppliancesManagerStubImpl()
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<GetRobotConfigUseCase> { GetRobotConfigUseCaseImpl(appliances) }
            viewModel { params ->
                PermanentMapTargetedCleaningViewModel(RobotStateManager.instance,
                    object : GetAllPermanentMapsUseCase { override fun invoke() = emptyMap<Long, PolygonGlobalMap>() },
                    object : GetCurrentIotApplianceUseCase { override fun invoke() = null },
                    object : TargetActionCleanUseCase {
                        override fun invoke(diagonalLength: Long, rooms: List<Room>, noMop: Boolean) = CompletablePeek(Completable.complete(),
                            Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
                            Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                    },
                    GetHumanReadableCleaningTimeUseCaseImpl(),
                    object : TutorialAlreadyDisplayedDataSource {
                        override fun isAlreadyDisplayed(type: TutorialType) = true
                        override fun markAlreadyDisplayed(type: TutorialType) {}
                    },
                    object : AnalyticsDelegate {
                        override fun sendEvent(event: DralalorAnalyticsEvent) {}
                        override fun sendButtonTouchInside(paramAction: String) {}
                        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                    },
                    params.elementAt(0, Long::class), params.elementAt(1, List::class))
            }
        }, fenlaVelPrefHelperModule, fenlaVelModule))
        val intent = Intent(context, PermanentMapTargetedCleaningActivity::class.java)
            .putExtra(PermanentMapTargetedCleaningActivity.EXTRA_SELECTED_MAP_ID, 7L)
        val controller = Robolectric.buildActivity(PermanentMapTargetedCleaningActivity::class.java, intent).setup()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<PermanentMapTargetedCleaningFragment>().size)
        controller.pause().stop().destroy()
    }
}
