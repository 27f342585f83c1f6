package com.zensavo.modapplianceselection.ui.environment

import com.zensavo.modapplianceselection.ui.screens.appliancedetail.service.ApplianceDetailService
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.service.OwnedApplianceService
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modeventcollector.GSEventCollector

/**
 * Each property throws UninitializedPropertyAccessException if it is read before being assigned.
 */
class UiEnvironment {
    lateinit var eventCollector: GSEventCollector
    lateinit var selectionEditionInterface: ApplianceSelectionEditionInterface
    lateinit var applianceDetailServiceProduct: ApplianceDetailService.Product
    lateinit var applianceDetailServiceManual: ApplianceDetailService.Manual
    lateinit var ownedApplianceService: OwnedApplianceService
}
