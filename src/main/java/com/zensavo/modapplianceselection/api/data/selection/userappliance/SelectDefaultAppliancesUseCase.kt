/*
 * Builds user appliance records for a model device from the appliance models that the API exposes.
 * The model ids are collected into a list, and the gateway selects appliances for those ids. Each
 * returned appliance is then copied into a new UserAppliance. Both steps are chained with
 * SingleFlatMap, so the gateway call waits for the id list.
 */
package com.zensavo.modapplianceselection.api.data.selection.userappliance

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modcore.extension.rx.mapAndCollectList
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap

internal class SelectDefaultAppliancesUseCase(
    internal val applianceSelectionApi: ApplianceSelectionApi,
    private val gateway: ApplianceSelectionGateway
) {

    fun selectDefaultAppliances(modelDeviceId: String): SingleFlatMap<*, List<UserAppliance>> {
        val applianceModelIds = applianceSelectionApi.applianceModels
            .mapAndCollectList { appliance -> appliance.id }
        // The gateway receives the whole id list in one call, not one call per id.
        val selectedAppliances = SingleFlatMap(applianceModelIds) { indexes ->
            gateway.selectApplianceByModelIds(modelDeviceId, indexes)
        }
        return SingleFlatMap(selectedAppliances) { appliances ->
            Single.just(appliances.map { appliance ->
                UserAppliance().apply {
                    // The same gateway id fills both id and applianceId.
                    id = appliance.id
                    applianceId = appliance.id
                    applianceModelId = appliance.applianceModelIdentifier
                    modelApplianceColor = appliance.modelApplianceColor
                    nickname = appliance.nickname
                    sdiDeviceModel = appliance.sdiDeviceModel
                    sdiServerId = appliance.sdiServerId
                    connectivityConfiguration?.connectivityTypeJsonString = appliance.connectivityType
                    accessories = appliance.accessories
                    capacityUnits = appliance.capacityUnits
                    localisation = appliance.localisation
                    // A null barcode flag from the gateway is stored as false.
                    hasEmbeddedBarcode = appliance.hasEmbeddedBarcode ?: false
                }
            })
        }
    }
}
