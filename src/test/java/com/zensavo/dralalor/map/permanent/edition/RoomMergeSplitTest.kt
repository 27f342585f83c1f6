package com.zensavo.dralalor.map.permanent.edition

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeActivity
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeEvent
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeViewModel
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitContract.PermanentMapEditionSplitContractUserIntent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitContract.PermanentMapEditionSplitEvent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.MergeRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.SplitRoomUseCase
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.modcore.coroutines.DispatcherProvider
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import io.realm.Realm
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class RoomMergeSplitTest {

    private fun room(id: Int) = Room(id, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 4f)).build())
    private val map = PolygonGlobalMap("robot-1", mapId = 7L, rooms = arrayListOf(room(1), room(2)))
    private val mapState = MutableStateFlow<CurrentMapState>(
        CurrentMapState.Available.Saved(map, LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable))
    private val observeCurrentMapState = object : ObserveCurrentMapStateUseCase { override fun invoke() = mapState }
    private val currentMapId = object : GetCurrentMapIdUseCase { override fun invoke() = 7L }
    private val tutorials = object : TutorialAlreadyDisplayedDataSource {
        val displayed = mutableSetOf<TutorialType>()
        override fun isAlreadyDisplayed(type: TutorialType) = type in displayed
        override fun markAlreadyDisplayed(type: TutorialType) { displayed += type }
    }
    private val analytics = object : AnalyticsDelegate {
        override fun sendEvent(event: DralalorAnalyticsEvent) {}
        override fun sendButtonTouchInside(paramAction: String) {}
        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
    }
    private val unconfined = object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined }
    private val idle = { shadowOf(Looper.getMainLooper()).idle() }
    private val requests = mutableListOf<String>()
    private var robotRefuses = false
    private fun answer(request: String) =
        if (robotRefuses) Completable.error(IllegalStateException("refused")) else Completable.fromAction { requests += request }

    /**
     * The merge screen shows the current map and its tutorial once; two picked rooms enable the
     * validation, which asks first, then merges them on the current map, or shows the refusal.
     */
    @Test
    fun twoPickedRoomsAreMergedAfterConfirmation() {
        val viewModel = PermanentMapEditionMergeViewModel(tutorials, object : MergeRoomUseCase {
            override fun invoke(firstRoomId: Int, secondRoomId: Int, mapId: Long) = answer("merge $firstRoomId+$secondRoomId on $mapId")
        }, observeCurrentMapState, currentMapId, analytics, "Robby", unconfined)
        val events = mutableListOf<PermanentMapEditionMergeEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        idle()
        assertEquals(listOf(PermanentMapEditionMergeEvent.NewMap(map), PermanentMapEditionMergeEvent.GoToTutorial), events)

        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.RoomSelected(map.rooms[0]))
        assertEquals(false, viewModel.stateFlow.value.isValidateButtonEnabled)
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.RoomSelected(map.rooms[1]))
        assertEquals(true, viewModel.stateFlow.value.isValidateButtonEnabled)

        events.clear()
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.ValidateButtonClicked)
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.MergeConfirmClicked)
        idle()
        assertEquals(listOf("merge 1+2 on 7"), requests)
        assertEquals(listOf(PermanentMapEditionMergeEvent.ShowMergeConfirmationDialog, PermanentMapEditionMergeEvent.ShowMergeInProgressDialog), events)

        events.clear()
        robotRefuses = true
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.MergeConfirmClicked)
        idle()
        assertEquals(listOf(PermanentMapEditionMergeEvent.ShowMergeInProgressDialog, PermanentMapEditionMergeEvent.ShowMergeFailedDialog("Robby")), events)

        // A room deselected leaves one: nothing is merged
        events.clear()
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.RoomDeselected(map.rooms[1]))
        assertEquals(false, viewModel.stateFlow.value.isValidateButtonEnabled)
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.MergeConfirmClicked)
        idle()
        assertEquals(listOf<PermanentMapEditionMergeEvent>(PermanentMapEditionMergeEvent.ShowMergeFailedDialog("Robby")), events)

        events.clear()
        mapState.value = CurrentMapState.Available.NoMap
        idle()
        assertEquals(listOf<PermanentMapEditionMergeEvent>(PermanentMapEditionMergeEvent.FinishActivity), events)
        collector.cancel()
    }

    /**
     * On the merge screen, a tap on each of two rooms of the map enables the validation, whose
     * confirmation merges them.
     */
    @Test
    fun twoRoomsTappedOnTheMergeScreenAreMerged() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("merge-screen-test", Context.MODE_PRIVATE)
        tutorials.markAlreadyDisplayed(TutorialType.MERGE)
        // The tutorial's stub map (x 0..400, y 50..450): room 2 around (210, 250), room 1 around (40, 80)
        mapState.value = CurrentMapState.Available.Saved(StubbedPermanentMapBuilder().permanentMap.copy(mapId = 7L),
            LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<AnalyticsDelegate> { analytics }
            viewModel {
                PermanentMapEditionMergeViewModel(tutorials, object : MergeRoomUseCase {
                    override fun invoke(firstRoomId: Int, secondRoomId: Int, mapId: Long) = answer("merge $firstRoomId+$secondRoomId on $mapId")
                }, observeCurrentMapState, currentMapId, analytics, "Robby", object : DispatcherProvider { override val ioDispatcher = Dispatchers.Main })
            }
        }, fenlaVelPrefHelperModule, fenlaVelModule))
        try {
            val controller = Robolectric.buildActivity(PermanentMapEditionMergeActivity::class.java).setup().visible()
            idle()
            val container = controller.get().findViewById<ViewGroup>(R.id.fl_map_edition_merge_container).getChildAt(0) as PolygonMapViewContainer
            val validate = controller.get().findViewById<View>(R.id.btn_map_edition_merge_valid)
            container.polygonMapView.onMapPointPicked(MapPoint(210f, 250f))
            container.polygonMapView.onMapPointPicked(MapPoint(40f, 80f))
            idle()
            assertEquals(true, validate.isEnabled)
            validate.performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(listOf("merge 2+1 on 7"), requests)
            controller.pause().stop().destroy()
        } finally {
            // The in-memory Realm outlives the test: leave no tracked page load
            Realm.init(context)
            Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(EventRealm::class.java) } }
            Hawk.deleteAll()
            stopKoin()
        }
    }

    /**
     * The split screen zooms on the picked room, takes a line drawn across it, and splits that room
     * of the current map along the line; removing the line goes back to the first step.
     */
    @Test
    fun aPickedRoomIsSplitAlongTheDrawnLine() {
        val viewModel = PermanentMapEditionSplitViewModel(observeCurrentMapState, tutorials, object : SplitRoomUseCase {
            override fun splitRoom(mapId: Long, roomId: Int, line: Line) = answer("split $roomId on $mapId from ${line.start.x},${line.start.y}")
        }, currentMapId, analytics, "Robby", unconfined)
        val events = mutableListOf<PermanentMapEditionSplitEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        idle()
        assertEquals(listOf<PermanentMapEditionSplitEvent>(PermanentMapEditionSplitEvent.NewMap(map)), events)

        events.clear()
        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.RoomClicked(map.rooms[1]))
        idle()
        assertEquals(listOf<PermanentMapEditionSplitEvent>(PermanentMapEditionSplitEvent.ZoomOnRoom(map.rooms[1])), events)
        assertEquals(R.string.map_edit_subtitle_spliting_step_2, viewModel.stateFlow.value.descriptionTextResId)
        assertEquals(false, viewModel.stateFlow.value.isValidateButtonEnabled)

        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.ValidLineDrawn(MapPoint(1f, 0f), MapPoint(1f, 4f)))
        assertEquals(true, viewModel.stateFlow.value.isValidateButtonEnabled)
        events.clear()
        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.ValidateButtonClicked)
        idle()
        assertEquals(listOf("split 2 on 7 from 1.0,0.0"), requests)
        assertEquals(listOf<PermanentMapEditionSplitEvent>(PermanentMapEditionSplitEvent.ShowSplitInProgressDialog), events)

        events.clear()
        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.RemoveLineButtonClicked)
        idle()
        assertEquals(R.string.map_edit_subtitle_spliting_step_1, viewModel.stateFlow.value.descriptionTextResId)
        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.ValidateButtonClicked)
        idle()
        assertEquals(listOf(PermanentMapEditionSplitEvent.ResetZoomLevel, PermanentMapEditionSplitEvent.ShowSplitFailedDialog("Robby")), events)
        collector.cancel()
    }
}
