/*
 * Contract for a suspending lookup that turns an appliance selection id into an Appliance model.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance

interface GetApplianceByApplianceIdUseCase {
        suspend fun getApplianceByApplianceId(applianceSelectionId: String): Appliance
}
