package com.zensavo.dralalor.map.permanent.usecase

import io.reactivex.Completable

/**
 * Use case to retrieve the map of the current robot
 *
 */
interface FetchMapUseCase {

    /**
     * Performs the required action to fetch the map of the current robot and return a [Completable] object.
     * @param mapId : The identifier of the map to retrieve
     * @return [Completable]
     */
    operator fun invoke(mapId: Long): Completable
}
