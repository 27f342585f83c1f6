/*
 * Declares a suspending, invocable call that deletes the map with the given id.
 */
package com.zensavo.dralalor.map.permanent.usecase

interface DeleteMapUseCase {
    suspend operator fun invoke(mapId: Long)
}
