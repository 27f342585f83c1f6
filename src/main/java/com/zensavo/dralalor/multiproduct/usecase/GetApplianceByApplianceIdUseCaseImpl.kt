/*
 * Fetches an Appliance by selection id from ApplianceSelectionApi. The await call bridges the
 * RxJava 2 result into coroutines: it suspends until the result is emitted and rethrows any error
 * to the caller.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance

import kotlinx.coroutines.rx2.await

internal class GetApplianceByApplianceIdUseCaseImpl(
    private val applianceSelectionApi: ApplianceSelectionApi
) : GetApplianceByApplianceIdUseCase {
    override suspend fun getApplianceByApplianceId(applianceSelectionId: String): Appliance {
        return applianceSelectionApi.getAppliance(applianceSelectionId).await()
    }
}
