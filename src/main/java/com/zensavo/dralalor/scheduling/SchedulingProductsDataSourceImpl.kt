/*
 * Supplies the scheduling integration module with products and their classifications. The product
 * list holds at most one entry, built from the appliance currently held by IotAppliancesManager.
 * Classifications are looked up per appliance id through ApplianceSelectionApi. The product list
 * is computed when getProducts() is called and wrapped in an already-built Single, so a later
 * change of current appliance is not reflected in a Single obtained earlier.
 */
package com.zensavo.dralalor.scheduling

import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProductsDataSource
import com.zensavo.modcore.model.appliance.ApplianceClassificationModel
import io.reactivex.Single

class SchedulingProductsDataSourceImpl(
    private val iotAppliancesManager: IotAppliancesManager,
    private val applianceSelectionApi: ApplianceSelectionApi
) : SchedulingIntegrationProductsDataSource {

    override fun getProducts(): Single<List<SchedulingIntegrationProduct>> {

        // With no current appliance the result is an empty list. Otherwise it is a single product
        // copied from that appliance, with isOnline set to false.
        val products = iotAppliancesManager.currentIotAppliance?.let { currentIotAppliance ->
            listOf(
                SchedulingIntegrationProduct(
                    assetId = currentIotAppliance.assetId,
                    thingName = currentIotAppliance.thingName,
                    nickname = currentIotAppliance.nickName,
                    applianceId = currentIotAppliance.applianceId,
                    isOnline = false
                )
            )
        } ?: emptyList()

        return Single.just(products)
    }

    /**
     * Only the classifications of the fetched appliance are kept. Errors from the lookup pass
     * through map unchanged and reach the subscriber.
     */
    override fun getClassifications(applianceId: String): Single<List<ApplianceClassificationModel>> =
        applianceSelectionApi.getApplianceById(applianceId).map { it.classifications }
}
