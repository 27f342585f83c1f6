package com.zensavo.dralalor.map.permanent.zone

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
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.DeleteRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneActivity
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneFragment
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class CleaningZoneEditionTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A drawn zone enables the next step, which hands the zone and the current map on; deleting an
     * existing zone asks first, then deletes it on the current map and closes, or shows the error.
     */
    @Test
    fun aDrawnZoneGoesToTheNextStepAndADeletionIsConfirmedFirst() {
        val zone = Room(4, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 4f)).build(),
            roomState = RoomState.CLEANING_ZONE)
        val deleted = mutableListOf<String>()
        var robotRefuses = false
        val sent = mutableListOf<DralalorAnalyticsEvent>()
        val viewModel = PermanentMapCleaningZoneViewModel(
            object : DeleteRoomUseCase {
                override fun deleteRoom(room: Room, mapId: Long) =
                    if (robotRefuses) Completable.error(IllegalStateException("refused"))
                    else Completable.fromAction { deleted += "${room.roomId} on $mapId" }
            },
            object : GetCurrentMapStateUseCase {
                override suspend fun getCurrentMapState(): CurrentMapState = CurrentMapState.Available.NoMap
            },
            object : GetCurrentMapIdUseCase { override fun invoke() = 7L },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) { sent += event }
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            roomType = 4
        )
        val events = mutableListOf<PermanentMapCleaningZoneEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        // Without a saved map the screen closes
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        idle()
        assertEquals(listOf<PermanentMapCleaningZoneEvent>(PermanentMapCleaningZoneEvent.FinishActivity), events)
        assertTrue(viewModel.stateFlow.value.isRoomTypeValid)
        assertFalse(viewModel.stateFlow.value.isMapModified)

        events.clear()
        viewModel.onUserIntent(PermanentMapCleaningZoneUserIntent.ZoneDrawn(zone))
        assertTrue(viewModel.stateFlow.value.isMapModified)
        viewModel.onUserIntent(PermanentMapCleaningZoneUserIntent.ClickOnNextButton)
        idle()
        assertEquals(listOf<PermanentMapCleaningZoneEvent>(PermanentMapCleaningZoneEvent.GoToNextStep(zone, 7L)), events)

        events.clear()
        viewModel.onUserIntent(PermanentMapCleaningZoneUserIntent.ClickOnDeleteZone)
        idle()
        assertEquals(listOf<DralalorAnalyticsEvent>(DralalorBtiEvent.DeleteCleaningZone), sent)
        assertEquals(listOf<PermanentMapCleaningZoneEvent>(PermanentMapCleaningZoneEvent.Dialog.ShowZoneDeletionConfirmationDialog), events)
        assertEquals(emptyList<String>(), deleted)

        events.clear()
        viewModel.onUserIntent(PermanentMapCleaningZoneUserIntent.DeleteZoneConfirmed)
        idle()
        assertEquals(listOf("4 on 7"), deleted)
        assertEquals(listOf(PermanentMapCleaningZoneEvent.Dialog.ShowProgressDialog, PermanentMapCleaningZoneEvent.Dialog.HideProgressDialog,
            PermanentMapCleaningZoneEvent.FinishActivity), events)

        events.clear()
        robotRefuses = true
        viewModel.onUserIntent(PermanentMapCleaningZoneUserIntent.DeleteZoneConfirmed)
        idle()
        assertEquals(listOf(PermanentMapCleaningZoneEvent.Dialog.ShowProgressDialog, PermanentMapCleaningZoneEvent.Dialog.ShowZoneDeletionErrorDialog), events)
        collector.cancel()
    }

    /**
     * Recreated (a rotation), the editor's host gets its zone editor back from the saved state, still on the zone it was
     * opened for, rather than failing to build it again.
     */
    @Test
    fun theRecreatedEditorComesBackOnItsZone() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("cleaning-zone-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val zoneIds = mutableListOf<Int>()
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            viewModel { params ->
                PermanentMapCleaningZoneViewModel(
                    object : DeleteRoomUseCase { override fun deleteRoom(room: Room, mapId: Long) = Completable.complete() },
                    object : GetCurrentMapStateUseCase { override suspend fun getCurrentMapState(): CurrentMapState = awaitCancellation() },
                    object : GetCurrentMapIdUseCase { override fun invoke() = 7L },
                    object : AnalyticsDelegate {
                        override fun sendEvent(event: DralalorAnalyticsEvent) {}
                        override fun sendButtonTouchInside(paramAction: String) {}
                        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                    },
                    params.get<Int>().also { zoneIds += it })
            }
        }, fenlaVelPrefHelperModule, fenlaVelModule))
        val intent = Intent(context, PermanentMapCleaningZoneActivity::class.java)
            .putExtra(PermanentMapCleaningZoneActivity.EXTRA_SELECTED_CLEANING_ZONE_ID, 4)
        val controller = Robolectric.buildActivity(PermanentMapCleaningZoneActivity::class.java, intent).setup()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<PermanentMapCleaningZoneFragment>().size)
        assertEquals(setOf(4), zoneIds.toSet())
        controller.pause().stop().destroy()
    }
}
