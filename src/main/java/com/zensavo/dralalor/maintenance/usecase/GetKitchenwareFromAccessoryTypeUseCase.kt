package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import io.reactivex.Maybe

/**
 * Retrieve a set up a kitchenware to go with a certain accessory.
 */
interface GetKitchenwareFromAccessoryTypeUseCase {
    /**
     * Retrieve the data kitchenware for the accessory type from the kitchenwares of the current appliance.
     * Fails if there is no current appliance
     */
    fun fetchKitchenware(type: Maintenance.MaintenanceType): Maybe<Kitchenware>
}
