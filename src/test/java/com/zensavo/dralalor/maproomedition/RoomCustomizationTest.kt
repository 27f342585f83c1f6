package com.zensavo.dralalor.maproomedition

import android.content.ComponentName
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.cardview.widget.CardView
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomPropertiesWithWorkModeAvailableUseCase
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.IsDeepModeFeatureEnabledUseCase
import com.zensavo.dralalor.map.permanent.usecase.IsDeepModeFeatureEnabledUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.SetIsCustomizedCleaningModeEnabledUseCase
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.DeepModeSectionState
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermanentMapRoomEditionEvent
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermanentMapRoomEditionUserIntent
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.widget.roomtypeselector.RoomTypeSelector
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoomCustomizationTest {

    private fun room(id: Int, state: RoomState = RoomState.CLEAN) = Room(id, Polygon.Builder()
        .addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 4f)).build()).apply { roomState = state }
    private val map = PolygonGlobalMap("robot-1", mapId = 7L, rooms = arrayListOf(room(1), room(2)))
    private val registered = mutableListOf<Room>()
    private var customizedMode: Boolean? = null
    private var robotRefuses = false
    private val idle = { shadowOf(Looper.getMainLooper()).idle() }

    private fun viewModel(
        edited: Room,
        deepModeEnabled: IsDeepModeFeatureEnabledUseCase = object : IsDeepModeFeatureEnabledUseCase { override fun invoke() = false }
    ) = PermanentMapRoomEditionViewModel(
        object : AnalyticsDelegate {
            override fun sendEvent(event: DralalorAnalyticsEvent) {}
            override fun sendButtonTouchInside(paramAction: String) {}
            override fun sendPageLoad(sectionLabel: String, elementType: String) {}
        },
        object : RegisterRoomUseCase {
            override fun registerRoom(room: Room, mapId: Long): Single<Any> =
                if (robotRefuses) Single.error(IllegalStateException("refused")) else Single.fromCallable { registered += room.deepCopy(); mapId }
        },
        object : GetAllPermanentMapsUseCase { override fun invoke() = mapOf(7L to map) },
        object : IsRoomPropertiesWithWorkModeAvailableUseCase {
            override suspend fun isRoomPropertiesWithWorkModeAvailable(appliance: com.zensavo.dralalor.iot.appliance.AspiIotAppliance) = false
        },
        deepModeEnabled,
        object : SetIsCustomizedCleaningModeEnabledUseCase {
            override fun setCustomizedCleaningModeEnabled(enabled: Boolean) = Completable.fromAction { customizedMode = enabled }
        },
        object : GetCurrentMapIdUseCase { override fun invoke() = 7L },
        object : GetCurrentIotApplianceUseCase { override fun invoke() = null },
        object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
        2,
        edited
    )

    /**
     * The room edition shows the edited room on the map with its name; the name, access and power
     * picked are saved on the current map, the customised cleaning mode turned on, and the screen
     * closed once saved; a refused save shows the room's error.
     */
    @Test
    fun theEditedRoomIsSavedOnTheCurrentMap() {
        val viewModel = viewModel(room(2))
        val events = mutableListOf<PermanentMapRoomEditionEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        val initial = viewModel.stateFlow.value
        assertEquals(7L, initial.mapViewState?.globalMap?.mapId)
        assertEquals(2, initial.mapViewState?.focusedRoom?.roomId)
        assertEquals(TextResource.fromResourceId(R.string.map_customize_area_default_room_name, listOf("2")), initial.nameState.hintText)
        assertEquals(null, initial.nameState.tagSuggestions)

        viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.NewRoomNameEntered("Office"))
        viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.RoomAccessToggled(false))
        viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.VacuumPowerSelected(LocalVacuumPower.BOOST))
        assertEquals("Office", viewModel.stateFlow.value.nameState.roomName)
        assertEquals(
            PermanentMapRoomEditionContract.PermissionState.Visible(false),
            viewModel.stateFlow.value.permissionsState.roomAccessAllowedState)

        viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.ValidateButtonClicked)
        idle()
        assertEquals(listOf(Triple("Office", RoomState.FORBIDDEN, LocalVacuumPower.BOOST)),
            registered.map { Triple(it.name, it.roomState, it.roomVacuumPower) })
        assertEquals(true, customizedMode)
        assertEquals(listOf(
            PermanentMapRoomEditionEvent.ShowDialog.InProgress.SavingRoom,
            PermanentMapRoomEditionEvent.DismissDialog,
            PermanentMapRoomEditionEvent.Finish), events)

        events.clear()
        robotRefuses = true
        viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.ValidateButtonClicked)
        idle()
        assertEquals(listOf(
            PermanentMapRoomEditionEvent.ShowDialog.InProgress.SavingRoom,
            PermanentMapRoomEditionEvent.ShowDialog.Error.UpdateRoom), events)
        collector.cancel()
    }

    /** A cleaning zone offers name suggestions, has no room type, and a refused creation shows the zone's error. */
    @Test
    fun aNewCleaningZoneOffersNamesAndReportsItsOwnError() {
        robotRefuses = true
        val viewModel = viewModel(room(-1, RoomState.CLEANING_ZONE))
        val events = mutableListOf<PermanentMapRoomEditionEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }
        val state = viewModel.stateFlow.value
        assertEquals(5, state.nameState.tagSuggestions?.size)
        assertEquals(null, state.selectedRoomType)

        viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.ValidateButtonClicked)
        idle()
        assertEquals(listOf(
            PermanentMapRoomEditionEvent.ShowDialog.InProgress.SavingZone,
            PermanentMapRoomEditionEvent.ShowDialog.Error.CreateZone), events)
        collector.cancel()
    }

    /** A robot with deep mode but no favorites gets the deep mode section on the room it edits. */
    @Test
    fun aRobotWithDeepModeButNoFavoritesShowsTheDeepModeSection() {
        val config = StubRobotModel.STUB_TUYA_S220.stubRobotConfigImpl!!.copy(hasDeepMode = true, hasFavorite = false)
        val viewModel = viewModel(room(2), IsDeepModeFeatureEnabledUseCaseImpl(object : GetRobotConfigUseCase { override fun invoke() = config }))
        assertEquals(true, viewModel.stateFlow.value.deepModeSectionState is DeepModeSectionState.Shown)
    }

    /** The room type picker shows its rows, their icons tinted, under the theme the room edition screen opens with. */
    @Test
    fun theRoomTypePickerShowsItsTypesUnderTheScreensTheme() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val theme = context.packageManager.getActivityInfo(ComponentName(context, PermanentMapRoomEditionActivity::class.java), 0).themeResource
        val picker = RoomTypeSelector(ContextThemeWrapper(context, if (theme != 0) theme else context.applicationInfo.theme))
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        picker.layout(0, 0, 1080, 200)
        assertEquals(true, picker.childCount > 0)
        // An unselected type's icon stands on the theme's background colour
        assertNotEquals(0, picker.getChildAt(0).findViewById<CardView>(R.id.cv_item_room_type_icon_background).cardBackgroundColor.defaultColor)
    }
}
