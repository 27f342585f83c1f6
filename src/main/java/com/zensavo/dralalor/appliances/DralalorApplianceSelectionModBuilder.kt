/*
 * Builds the appliance selection UI configuration from the app's own service implementations,
 * resolving dependencies from the global Koin container. Calling the builder as a function yields
 * a fresh configuration with new service instances each time.
 */
package com.zensavo.dralalor.appliances

import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceManual
import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceProduct
import com.zensavo.dralalor.appliances.service.DralalorApplianceSelectionEditionInterface
import com.zensavo.dralalor.appliances.service.DralalorOwnedApplianceService
import com.zensavo.modapplianceselection.ui.configuration.ApplianceSelectionUiModuleConfiguration
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class DralalorApplianceSelectionModBuilder : KoinComponent {

    /**
     * Resolves from the process-wide Koin context, so Koin must be started before invoke is
     * called.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * The appliance selection screens' configuration, built from the app's services; the content
     * module must be loaded first (the manual service opens its contents).
     */
    internal operator fun invoke(): ApplianceSelectionUiModuleConfiguration =
        ApplianceSelectionUiModuleConfiguration(
            ApplianceSelectionUiModuleConfiguration.Builder().apply {
                // getOrNull leaves the collector null when none is registered, whereas the get()
                // call for the manual service throws if its dependency is missing.
                eventCollector = getKoin().getOrNull()
                selectionEditionInterface = DralalorApplianceSelectionEditionInterface()
                ownedApplianceService = DralalorOwnedApplianceService()
                applianceDetailServiceProduct = DralalorApplianceDetailServiceProduct()
                applianceDetailServiceManual = DralalorApplianceDetailServiceManual(get())
            }
        )
}
