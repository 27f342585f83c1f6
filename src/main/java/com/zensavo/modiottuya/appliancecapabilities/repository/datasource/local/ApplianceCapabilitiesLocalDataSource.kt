/*
 * Contract for loading one appliance's capability model from local data, returned as a reactive
 * Single keyed by appliance id.
 */
package com.zensavo.modiottuya.appliancecapabilities.repository.datasource.local

import com.zensavo.modiottuya.appliancecapabilities.model.local.ApplianceCapabilitiesRootLocalModel
import io.reactivex.Single

internal interface ApplianceCapabilitiesLocalDataSource {
    fun loadApplianceCapabilities(applianceId: String): Single<ApplianceCapabilitiesRootLocalModel>
}
