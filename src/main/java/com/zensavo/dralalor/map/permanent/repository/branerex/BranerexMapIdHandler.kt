/*
 * Binds a map id to a repository and acts on it when invoked from a reactive chain. Two of the
 * cases only push a CurrentMapIdState into the repository's relay and return Unit. The door case
 * instead returns a Single that emits the rooms, with doors added when the preference flag is on.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function1

// caseId 0: attaches doors to rooms, 1: resets the current map id when it matches, other: marks it overridden
class BranerexMapIdHandler(
    private val repository: BranerexMapsRepositoryImpl,
    private val mapId: Long,
    private val caseId: Int
) : Function1<Any?, Any> {

    /**
     * Defaults to case 1, the reset path; note that the map id comes before the repository here,
     * the reverse of the primary constructor.
     */
    constructor(mapId: Long, repository: BranerexMapsRepositoryImpl) : this(repository, mapId, 1)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(it: Any?): Any {
        return when (caseId) {
            0 -> attachDoors(it as List<Room>)
            1 -> {
                val currentMapId = it as Long?
                if (currentMapId != null && currentMapId == mapId) {
                    repository.currentMapIdStateRelay.accept(BranerexMapsRepositoryImpl.CurrentMapIdState.ToBeDefined(mapId))
                }
                Unit
            }
            else -> {
                it as Disposable?
                repository.currentMapIdStateRelay.accept(BranerexMapsRepositoryImpl.CurrentMapIdState.Overridden(mapId))
                Unit
            }
        }
    }

    private fun attachDoors(rooms: List<Room>): Single<*> {
        // The flag is read on every call and defaults to false, so doors are fetched only once the
        // preference has been set.
        return if (GSGenericPrefHelper.getPrefs().getBoolean("open_areas_enabled", false)) {
            repository.mapRemoteSource.fetchDoors(mapId.toInt())
                .map(GetDoorsFromMapIdFunction.instance)
                .retry(3)
                .map(RoomDoorAttacher(rooms, 1))
        } else {
            Single.just(rooms)
        }
    }
}
