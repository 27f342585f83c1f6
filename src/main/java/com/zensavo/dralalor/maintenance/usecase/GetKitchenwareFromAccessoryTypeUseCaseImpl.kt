/*
 * Looks up the kitchenware that matches an accessory type for the current appliance. The
 * appliance's group id keys the repository lookup. The returned list then goes through
 * AccessoryStateResolver in mode 0, and the result is cast to a Maybe of Kitchenware.
 */
package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepository
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import io.reactivex.Maybe

internal class GetKitchenwareFromAccessoryTypeUseCaseImpl(
        private val iotApplianceManager: IotAppliancesManager,
        private val kitchenwareRepository: KitchenwareRepository
) : GetKitchenwareFromAccessoryTypeUseCase {

    /**
     * A missing current appliance and a null applianceGroupId both short-circuit to the
     * IllegalStateException below, so the repository is never queried in either case.
     */
    override fun fetchKitchenware(type: Maintenance.MaintenanceType): Maybe<Kitchenware> =
            iotApplianceManager.getCurrentAppliance()
                    ?.applianceGroupId
                    ?.let {
                        kitchenwareRepository.getKitchenwareList(it)
                                // The kitchenware whose nature is the accessory's robot name, if any.
                                .flatMapMaybe { kitchenwareList ->
                                    @Suppress("UNCHECKED_CAST")
                                    AccessoryStateResolver(type, 0).invoke(kitchenwareList) as Maybe<Kitchenware>
                                }
                    }
                    ?: Maybe.error(
                            IllegalStateException("The current IoT Appliance should not be null to retrieve KitchenWares.")
                    )
}
