package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Thumbs

/**
 * Gives the thumbs for an appliance selection id, or null.
 */
interface GetApplianceThumbUseCase {
    suspend fun getApplianceThumb(applianceSelectionId: String): Thumbs?
}
