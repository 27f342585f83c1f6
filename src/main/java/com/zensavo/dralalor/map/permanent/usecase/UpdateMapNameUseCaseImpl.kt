/*
 * Saves a new map name for the current IoT appliance, keyed by that appliance's asset id.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase

internal class UpdateMapNameUseCaseImpl(
    private val permanentGlobalMapRepository: PermanentGlobalMapRepository,
    private val getCurrentIotApplianceUseCase: GetCurrentIotApplianceUseCase
) : UpdateMapNameUseCase {
  override suspend fun invoke(mapId: Long, mapName: String) {
    // With no current appliance or a null asset id, nothing is saved and no error is raised.
    getCurrentIotApplianceUseCase()?.assetId?.let { assetId ->
      permanentGlobalMapRepository.saveMapName(iotApplianceId = assetId, mapId = mapId, mapName = mapName)
    }
  }
}
