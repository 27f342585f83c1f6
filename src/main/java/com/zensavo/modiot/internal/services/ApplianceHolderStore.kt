/*
 * Maps each appliance assetId to one shared ApplianceHolder and creates the holder on first
 * request.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.internal.di.IotSdkScope
import java.util.concurrent.ConcurrentHashMap

@IotSdkScope
internal class ApplianceHolderStore {

    /**
     * Must be assigned before holderFor runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var holders: ConcurrentHashMap<String, ApplianceHolder>

    fun holderFor(appliance: IotAppliance): ApplianceHolder {
        val applianceId = appliance.assetId
        // Lookup is by assetId only, so a later call with another appliance object for the same
        // asset returns the holder built from the first one.
        return holders.getOrPut(applianceId) {
            ApplianceHolder(appliance)
        }
    }
}
