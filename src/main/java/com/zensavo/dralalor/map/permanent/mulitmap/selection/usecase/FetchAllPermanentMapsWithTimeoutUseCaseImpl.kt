package com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase

import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.withTimeoutOrNull

class FetchAllPermanentMapsWithTimeoutUseCaseImpl(
    private val iotAppliancesManager: IotAppliancesManager,
    private val permanentGlobalMapRepository: PermanentGlobalMapRepository,
) : FetchAllPermanentMapsWithTimeoutUseCase {

    override suspend operator fun invoke(): List<PolygonGlobalMap>? {
        val appliance = iotAppliancesManager.getCurrentAppliance() ?: return null
        return withTimeoutOrNull(FETCH_TIMEOUT_MS) {
            permanentGlobalMapRepository.fetchMapForAppliance(appliance)
        }
    }

    private companion object {
        const val FETCH_TIMEOUT_MS = 10_000L
    }
}
