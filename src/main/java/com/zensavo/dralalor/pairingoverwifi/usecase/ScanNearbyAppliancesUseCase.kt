/*
 * Declares a scan that exposes nearby appliances as a flow of lists.
 */
package com.zensavo.dralalor.pairingoverwifi.usecase

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import kotlinx.coroutines.flow.Flow

interface ScanNearbyAppliancesUseCase {
    operator fun invoke(): Flow<List<Appliance>>
}
