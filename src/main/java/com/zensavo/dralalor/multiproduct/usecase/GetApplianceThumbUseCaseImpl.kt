/*
 * Loads the full Appliance for the id and keeps only its thumbs field. A null thumbs value is
 * returned as null, while request errors propagate from await.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi

import kotlinx.coroutines.rx2.await

internal class GetApplianceThumbUseCaseImpl(
    private val applianceSelectionApi: ApplianceSelectionApi
)  : GetApplianceThumbUseCase {
    override suspend fun getApplianceThumb(applianceSelectionId: String): String? {
        return applianceSelectionApi.getAppliance(applianceSelectionId).await().thumbs
    }
}
