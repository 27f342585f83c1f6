package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepository
import io.reactivex.Maybe

class GetKitchenwareFromAccessoryTypeUseCaseImpl(
        private val iotApplianceManager: IotAppliancesManager,
        private val kitchenwareRepository: KitchenwareRepository
) : GetKitchenwareFromAccessoryTypeUseCase {

    /**
     * Fails with IllegalStateException when there is no current appliance or no group id.
     * Completes empty when no kitchenware matches or the match has no data kitchenware.
     */
    override fun fetchKitchenware(type: Maintenance.MaintenanceType): Maybe<*> =
            iotApplianceManager.getCurrentAppliance()
                    ?.applianceGroupId
                    ?.let {
                        kitchenwareRepository.getKitchenwareList(it)
                                .flatMapMaybe { kitchenwareList ->
                                    kitchenwareList.firstOrNull { kitchenware ->
                                        kitchenware.enAttr?.name == type.name
                                    }
                                            ?.takeIf { kitchenware -> kitchenware.hasDataKitchenWare() }
                                            ?.let { kitchenware -> Maybe.just(kitchenware) }
                                            ?: Maybe.empty()
                                }
                    }
                    ?: Maybe.error(
                            IllegalStateException("The current IoT Appliance should not be null to retrieve KitchenWares.")
                    )
}
