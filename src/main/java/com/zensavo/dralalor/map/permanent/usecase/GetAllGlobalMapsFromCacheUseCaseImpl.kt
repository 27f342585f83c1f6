/*
 * Reads one appliance's cached global maps from the local data source, returning an empty list
 * instead of null when nothing is stored.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource

internal class GetAllGlobalMapsFromCacheUseCaseImpl(
    private val localDataSource: PermanentGlobalMapLocalDataSource
) :
    GetAllGlobalMapsFromCacheUseCase {

    override fun getAllGlobalMaps(iotApplianceId: String) =
        localDataSource.getMaps(iotApplianceId = iotApplianceId).orEmpty()
}
