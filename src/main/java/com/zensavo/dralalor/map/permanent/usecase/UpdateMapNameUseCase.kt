package com.zensavo.dralalor.map.permanent.usecase

/**
 * Updates the name of a map.
 */
interface UpdateMapNameUseCase {
  /**
   * Updates the name of the given map for the current appliance.
   * @param mapId the map id
   * @param mapName the new map name
   */
  suspend operator fun invoke(mapId: Long, mapName: String)
}
