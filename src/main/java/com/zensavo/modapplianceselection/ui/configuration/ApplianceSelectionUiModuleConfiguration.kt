package com.zensavo.modapplianceselection.ui.configuration

import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceManual
import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceProduct
import com.zensavo.dralalor.appliances.service.DralalorApplianceSelectionEditionInterface
import com.zensavo.dralalor.appliances.service.DralalorOwnedApplianceService
import com.zensavo.modeventcollector.GSEventCollector

/**
 * Copies every dependency from the builder once at construction, so later changes to the builder
 * do not reach this instance.
 */
internal class ApplianceSelectionUiModuleConfiguration(builder: Builder) {
    internal val eventCollector: GSEventCollector? = builder.eventCollector
    internal val selectionEditionInterface: DralalorApplianceSelectionEditionInterface? =
        builder.selectionEditionInterface
    internal val ownedApplianceService: DralalorOwnedApplianceService? =
        builder.ownedApplianceService
    internal val applianceDetailServiceProduct: DralalorApplianceDetailServiceProduct? =
        builder.applianceDetailServiceProduct
    internal val applianceDetailServiceManual: DralalorApplianceDetailServiceManual? =
        builder.applianceDetailServiceManual

    /**
     * All fields start null and stay null unless the caller sets them; the configuration does not
     * require any of them.
     */
    class Builder {
        var eventCollector: GSEventCollector? = null
        var selectionEditionInterface: DralalorApplianceSelectionEditionInterface? = null
        var ownedApplianceService: DralalorOwnedApplianceService? = null
        var applianceDetailServiceProduct: DralalorApplianceDetailServiceProduct? = null
        var applianceDetailServiceManual: DralalorApplianceDetailServiceManual? = null
    }
}
