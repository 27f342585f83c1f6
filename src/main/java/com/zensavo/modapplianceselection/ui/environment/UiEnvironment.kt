package com.zensavo.modapplianceselection.ui.environment

import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceManual
import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceProduct
import com.zensavo.dralalor.appliances.service.DralalorApplianceSelectionEditionInterface
import com.zensavo.dralalor.appliances.service.DralalorOwnedApplianceService
import com.zensavo.modeventcollector.GSEventCollector

/**
 * Each property throws UninitializedPropertyAccessException if it is read before being assigned.
 */
class UiEnvironment {
    lateinit var eventCollector: GSEventCollector
    lateinit var selectionEditionInterface: DralalorApplianceSelectionEditionInterface
    lateinit var applianceDetailServiceProduct: DralalorApplianceDetailServiceProduct
    lateinit var applianceDetailServiceManual: DralalorApplianceDetailServiceManual
    lateinit var ownedApplianceService: DralalorOwnedApplianceService
}
