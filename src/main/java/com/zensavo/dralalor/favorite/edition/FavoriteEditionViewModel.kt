/*
 * Holds the state of the favorite edit screen and exposes it as LiveData: the favorite being
 * edited, its name, the maps and selected rooms to show, a description text and whether saving is
 * allowed. It also offers relays that the fragment listens to for navigation. On creation it
 * either loads an existing favorite by id or, for a new one, follows changes of the current map to
 * choose a map. Every Rx subscription goes into disposables, which onCleared clears. The callbacks
 * that replace favorite run on the main thread.
 */
package com.zensavo.dralalor.favorite.edition

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class FavoriteEditionViewModel(
    val favoriteRepository: FavoriteRepository,
    currentMapsDataSource: CurrentMapsDataManager,
    getRobotConfig: GetRobotConfigUseCase,
    getLastKnownPermanentMaps: GetLastKnownPermanentMapsUseCase,
    val favoriteId: String
) : ViewModel() {

    /**
     * Shared with the click listener and the invokers, which add their save and delete
     * subscriptions here.
     */
    val disposables = CompositeDisposable()

    val nameState = MutableLiveData<String>()
    val name: LiveData<String> = nameState

    val hasMultipleMaps = MutableLiveData<Boolean>()

    private val selectedRoomsState = MutableLiveData<List<Room>>()
    val selectedRooms: LiveData<List<Room>> = selectedRoomsState

    val mapsState = MutableLiveData<List<PolygonGlobalMap>>()
    val maps: LiveData<List<PolygonGlobalMap>> = mapsState

    private val saveEnabledState = MutableLiveData(false)
    val saveEnabled: LiveData<Boolean> = saveEnabledState

    val descriptionState = MutableLiveData<TextResource>()

    val changeMapRelay: PublishRelay<Unit> = PublishRelay.create()
    val saveRelay: PublishRelay<Unit> = PublishRelay.create()
    val deleteRelay: PublishRelay<Unit> = PublishRelay.create()
    val cancelRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Placeholder until init replaces it: id "-1", an empty name, map id -1 and an empty,
     * insertion-ordered room set. The onError branch below checks for mapId -1L to tell whether a
     * map was ever chosen.
     */
    var favorite = Favorite((-1).toString(), "", -1L, LinkedHashSet())

    // Last known robot maps
    val availableMaps: List<PolygonGlobalMap> = getLastKnownPermanentMaps() ?: listOf()

    init {
        // A null config, or a value of isObjectRecognitionSupported that is not true, gives the
        // rooms description.
        descriptionState.value =
            if (getRobotConfig()?.isObjectRecognitionSupported == true) {
                TextResource.fromResourceId(R.string.favorite_edit_map_areas_description, null)
            } else {
                TextResource.fromResourceId(R.string.favorite_edit_map_rooms_description, null)
            }

        // Zero or one known map gives false, and two or more give true.
        hasMultipleMaps.value = availableMaps.size > 1

        // The found favorite replaces the placeholder. maps keeps only the known map whose id
        // matches. If that map is not among availableMaps, the list is empty and no room is
        // selected. A room is selected when its roomId is in favorite.rooms.
        if (Favorite.isValidId(favoriteId)) {
            disposables.add(
                favoriteRepository.findById(favoriteId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            Log.e(
                                "FavoriteEditionViewModel",
                                "Unable to find Favorite.",
                                it
                            )
                        },
                        onSuccess = {
                            favorite = it
                            nameState.value = it.name
                            val maps = availableMaps.filter { map -> map.mapId == it.mapId }
                            mapsState.value = maps
                            selectedRoomsState.value =
                                maps.flatMap { item ->
                                    item.rooms.orEmpty().filter { room -> favorite.rooms.contains(room.roomId) }
                                }
                        }
                    )
            )
        } else {
            // For a new favorite, each current-map change that matches a known robot map resets
            // the name to that map's name and clears the room selection. A current map id that
            // matches no known map is dropped.
            disposables.add(
                currentMapsDataSource.mapStateChanges.flatMap { state ->
                    availableMaps.firstOrNull { it.mapId == state }
                        ?.let { Observable.just(it) }
                        ?: run { Observable.empty<PolygonGlobalMap>() }
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onNext = { map ->
                            favorite = favorite.copy(name = map.mapName ?: "", mapId = map.mapId)
                            nameState.value = favorite.name
                            mapsState.value = listOf(map)
                            selectedRoomsState.value = listOf()
                        },
                        onError = {
                            if (favorite.mapId == -1L) {
                                // No current map, default to first robot map
                                val firstMap = availableMaps.firstOrNull()
                                // Only runs when no map was ever chosen, so an error after a map
                                // arrived keeps that map. With no known maps, the favorite stays
                                // the placeholder.
                                if (firstMap != null) {
                                    favorite =
                                        favorite.copy(
                                            name = firstMap.mapName ?: "",
                                            mapId = firstMap.mapId
                                        )
                                    nameState.value = favorite.name

                                    mapsState.value = listOf(firstMap)
                                    selectedRoomsState.value = listOf()
                                }
                            }
                        }
                    )
            )
        }
    }

    /**
     * Enabled only when the name has non-blank text and at least one room is stored. For example,
     * a name of "  " gives false.
     */
    fun updateSaveEnabled() {
        saveEnabledState.value = favorite.name.trim().isNotEmpty() && favorite.rooms.isNotEmpty()
    }

    /**
     * The typed name becomes the favorite's; the save button follows it.
     */
    fun updateName(name: String) {
        // Writes into the current favorite object itself rather than a copy.
        favorite.name = name
        updateSaveEnabled()
    }

    /**
     * Disposes the load or map-follow subscription together with any save and delete subscriptions
     * added from outside.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
