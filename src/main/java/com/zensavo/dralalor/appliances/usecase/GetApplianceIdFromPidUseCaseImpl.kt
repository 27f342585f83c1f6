/*
 * Resolves a product id to its appliance id through the repository's Rx lookup, and logs the
 * mapping.
 */
package com.zensavo.dralalor.appliances.usecase

import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import kotlinx.coroutines.rx2.await
import timber.log.Timber

internal class GetApplianceIdFromPidUseCaseImpl(
    private val applianceRepository: ApplianceRepository
) : GetApplianceIdFromPidUseCase {

    override suspend fun invoke(pid: String): String {
        // The !! throws NullPointerException when the appliance found has no id; errors from the
        // lookup itself are rethrown by await.
        val applianceId: String = applianceRepository.getApplianceByIotProductId(pid).await().getApplianceId()!!
        Timber.d("GetApplianceIdFromPid # iotApplianceProductId: $pid -> applianceId: $applianceId")
        return applianceId
    }
}
