/*
 * Carries the optional services given to the UI module: a caller sets fields on a mutable Builder,
 * and the constructor copies all five once into read-only properties, so builder changes made
 * afterwards are not seen. The dependency module reads these properties to fill UiEnvironment and
 * to pick the detail list's services.
 */
package com.zensavo.modapplianceselection.ui.configuration

import com.zensavo.modapplianceselection.ui.screens.appliancedetail.service.ApplianceDetailService
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.service.OwnedApplianceService
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modeventcollector.GSEventCollector

internal class ApplianceSelectionUiModuleConfiguration(builder: Builder) {
    internal val eventCollector: GSEventCollector? = builder.eventCollector
    internal val selectionEditionInterface: ApplianceSelectionEditionInterface? =
        builder.selectionEditionInterface
    internal val ownedApplianceService: OwnedApplianceService? =
        builder.ownedApplianceService
    internal val applianceDetailServiceProduct: ApplianceDetailService.Product? =
        builder.applianceDetailServiceProduct
    internal val applianceDetailServiceManual: ApplianceDetailService.Manual? =
        builder.applianceDetailServiceManual

    /**
     * Every field starts null; any left unset stays null in the configuration, and UiEnvironment's
     * matching field is then never assigned.
     */
    class Builder {
        var eventCollector: GSEventCollector? = null
        var selectionEditionInterface: ApplianceSelectionEditionInterface? = null
        var ownedApplianceService: OwnedApplianceService? = null
        var applianceDetailServiceProduct: ApplianceDetailService.Product? = null
        var applianceDetailServiceManual: ApplianceDetailService.Manual? = null
    }
}
