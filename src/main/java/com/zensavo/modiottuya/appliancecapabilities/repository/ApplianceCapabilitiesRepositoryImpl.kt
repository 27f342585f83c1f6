/*
 * Serves both repository reads from the one local data source: each call loads the appliance's
 * stored capabilities and maps them with a conversion extension, either to the shared capability
 * list or to the compatibility summary.
 */
package com.zensavo.modiottuya.appliancecapabilities.repository

import com.zensavo.modiottuya.appliancecapabilities.repository.datasource.local.ApplianceCapabilitiesLocalDataSource
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibility
import io.reactivex.Single

internal class ApplianceCapabilitiesRepositoryImpl(
    val applianceCapabilitiesLocalDataSource: ApplianceCapabilitiesLocalDataSource
) : ApplianceCapabilitiesRepository {

    override fun getCapabilities(applianceId: String): Single<List<SharedApplianceCapability>> {
        return applianceCapabilitiesLocalDataSource.loadApplianceCapabilities(applianceId)
            .map { it.toSharedCapabilities() }
    }

    /**
     * Reuses the capabilities load instead of a separate compatibility source; errors from that
     * load pass through map unchanged.
     */
    override fun getCompatibilities(applianceId: String): Single<SharedApplianceCapabilityCompatibility> {
        return applianceCapabilitiesLocalDataSource.loadApplianceCapabilities(applianceId)
            .map { it.toSharedCompatibilities() }
    }
}
