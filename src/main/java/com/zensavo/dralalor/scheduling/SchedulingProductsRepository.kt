package com.zensavo.dralalor.scheduling

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProductsDataSource
import io.reactivex.Single

class SchedulingProductsRepository(
    private val userDataSource: AspiUserDataSource,
    private val applianceSelectionApi: ApplianceSelectionApi,
    private val iotAppliancesManager: IotAppliancesManager
) : SchedulingIntegrationProductsDataSource {
    /**
     * A closed session, or any error, gives an empty list instead of failing.
     */
    override fun getProducts(): Single<List<SchedulingIntegrationProduct>> {
        return userDataSource.isSessionValid()
            .flatMap<List<SchedulingIntegrationProduct>> { isSessionValid ->
                if (isSessionValid) {
                    applianceSelectionApi.getUserAppliancesAppliances()
                        // the user's robots of these appliances
                        .map { appliances -> iotAppliancesManager.getAppliances().filter { robot -> appliances.any { it.id == robot.applianceId } }.map { SchedulingProduct(it) } }
                } else {
                    Single.just(emptyList())
                }
            }
            .onErrorReturnItem(emptyList())
    }

    /**
     * No session check or error fallback here, so errors reach the caller.
     */
    override fun fetchProducts(applianceId: String): Single<List<SchedulingIntegrationProduct>> {
        return applianceSelectionApi.getAppliance(applianceId)
            .map { appliance -> listOf(SchedulingProduct(appliance)) }
    }
}

/**
 * The scheduling form of an appliance: the appliance id stands as its IoT id, its name as nickname.
 */
private fun SchedulingProduct(appliance: Appliance): SchedulingIntegrationProduct {
    val id = appliance.id.orEmpty()
    return SchedulingIntegrationProduct(id, appliance.thingType, null, appliance.name.orEmpty(), id)
}

/**
 * The scheduling form of a robot: its IoT identity (asset id, thing type and thing name: the thing whose shadow holds its
 * schedules, as the SEB schedule gateway reads and writes them), its nickname and appliance id.
 */
private fun SchedulingProduct(robot: AspiIotAppliance) =
    SchedulingIntegrationProduct(robot.assetId, robot.thingType, robot.thingName, robot.nickName, robot.applianceId)
