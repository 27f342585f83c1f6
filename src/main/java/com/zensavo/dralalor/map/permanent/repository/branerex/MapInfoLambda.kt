/*
 * Turns map entries into reactive work for the Branerex maps repository, and the constructor used
 * decides which work invoke does. Built with a LocalMapInfo (kind 0), invoke ignores its input and
 * returns a Completable that syncs that map only when it is permanent. Built with a list (kind 1),
 * invoke takes a Long map id and returns BranerexMapsRepositoryImpl.findById for that id in the
 * list.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo

import io.reactivex.Completable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

class MapInfoLambda : Function1<Any?, Any> {
    val kind: Int
    val argument: Any
    val repository: BranerexMapsRepositoryImpl

    constructor(mapInfo: LocalMapInfo, repository: BranerexMapsRepositoryImpl) {
        this.kind = 0
        this.argument = mapInfo
        this.repository = repository
    }

    constructor(repository: BranerexMapsRepositoryImpl, argument: List<*>) {
        this.kind = 1
        this.repository = repository
        this.argument = argument
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val mapInfo = argument as LocalMapInfo
                // A map that is not permanent keeps this empty Completable, so no sync runs for
                // it.
                var completable: Completable = CompletableEmpty.INSTANCE
                if (mapInfo.isPermanent) {
                    val mapId = mapInfo.robotMapId
                    // A map with a pending request is not requested again
                    if (!repository.pendingRequests.contains(mapId)) {
                        completable = repository.mapRemoteSource
                            .syncMap(mapId.toInt())
                            .m(
                                ComputeNoGoZonesSuccessAction(
                                    mapId,
                                    repository,
                                )
                            )
                    }
                    // This wrap also covers the case where the request was skipped, and any error
                    // that the Functions.g predicate accepts ends the Completable as complete
                    // instead of failing it.
                    completable = CompletableOnErrorComplete(completable, Functions.g)
                }
                return completable
            }
            else -> {
                // The input must be a non-null Long, or the cast throws.
                val currentMapId = p1 as Long
                return BranerexMapsRepositoryImpl.findById(currentMapId, argument as List<*>)
            }
        }
    }
}
