/*
 * Contract for a suspending lookup of an appliance's thumbnail string, which may be null.
 */
package com.zensavo.dralalor.multiproduct.usecase


interface GetApplianceThumbUseCase {
    suspend fun getApplianceThumb(applianceSelectionId: String): String?
}
