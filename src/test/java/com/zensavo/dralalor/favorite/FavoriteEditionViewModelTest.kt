package com.zensavo.dralalor.favorite

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.favorite.edition.FavoriteEditionViewModel
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteEditionViewModelTest {

    /** Editing a favourite shows its map and rooms; it can be saved only with a name and rooms. */
    @Test
    fun anExistingFavoriteShowsItsMapAndRoomsAndNeedsANameToBeSaved() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("favorite-test", Context.MODE_PRIVATE)
        val groundFloor = StubbedPermanentMapBuilder().permanentMap.copy(mapId = 4L, mapName = "Ground floor")
        val upstairs = groundFloor.copy(mapId = 9L, mapName = "Upstairs")
        val kitchen = Favorite("fav-1", "Kitchen", 4L, linkedSetOf(2, 3))
        val appliance = AspiIotAppliance("robot-1", "RG7", "p1", "g1", "1", "RVC", emptyList(), "Robot", 0L, emptyList())
        val viewModel = FavoriteEditionViewModel(
            object : FavoriteRepository {
                override fun getAll() = Single.just(listOf(kitchen))
                override fun findById(favoriteId: String) = if (favoriteId == kitchen.id) Maybe.just(kitchen) else Maybe.empty()
                override fun save(favorite: Favorite) = Completable.complete()
                override fun remove(favorite: Favorite) = Completable.complete()
            },
            CurrentMapsDataManager(),
            object : GetRobotConfigUseCase { override fun invoke() = appliance.robotConfig },
            object : GetLastKnownPermanentMapsUseCase { override fun invoke() = arrayListOf(groundFloor, upstairs) },
            "fav-1"
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Kitchen", viewModel.name.value)
        assertEquals(listOf(groundFloor), viewModel.maps.value)
        assertEquals(listOf(2, 3), viewModel.selectedRooms.value!!.map { it.roomId })
        assertEquals(true, viewModel.hasMultipleMaps.value)
        viewModel.updateSaveEnabled()
        assertEquals(true, viewModel.saveEnabled.value)

        viewModel.favorite.name = "  "
        viewModel.updateSaveEnabled()
        assertEquals(false, viewModel.saveEnabled.value)
    }

    /** A new favourite starts on the robot's current map, named after it, with no room yet. */
    @Test
    fun aNewFavoriteStartsOnTheCurrentMap() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("favorite-test", Context.MODE_PRIVATE)
        val groundFloor = StubbedPermanentMapBuilder().permanentMap.copy(mapId = 4L, mapName = "Ground floor")
        val upstairs = groundFloor.copy(mapId = 9L, mapName = "Upstairs")
        val appliance = AspiIotAppliance("robot-1", "RG7", "p1", "g1", "1", "RVC", emptyList(), "Robot", 0L, emptyList())
        val currentMaps = CurrentMapsDataManager()
        currentMaps.mapStateRelay.setValue(CurrentMapState.Available.Saved(
            upstairs, LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable))
        val viewModel = FavoriteEditionViewModel(
            object : FavoriteRepository {
                override fun getAll() = Single.just(listOf<Favorite>())
                override fun findById(favoriteId: String) = Maybe.empty<Favorite>()
                override fun save(favorite: Favorite) = Completable.complete()
                override fun remove(favorite: Favorite) = Completable.complete()
            },
            currentMaps,
            object : GetRobotConfigUseCase { override fun invoke() = appliance.robotConfig },
            object : GetLastKnownPermanentMapsUseCase { override fun invoke() = arrayListOf(groundFloor, upstairs) },
            "-1"
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Upstairs", viewModel.name.value)
        assertEquals(listOf(upstairs), viewModel.maps.value)
        assertEquals(9L, viewModel.favorite.mapId)
        assertEquals(emptyList<Any>(), viewModel.selectedRooms.value)
    }
}
