package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator

import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance

/**
 * Maps the presenter's selection to summary items. A null name becomes an empty title, and the
 * accessory list collapses to its count.
 */
fun List<ApplianceSelectionV3OrchestratorPresenter.SelectionState.Appliance>.toSummaryAppliances() = map {
    SummaryAppliance(it.id, applianceType = it.type, customTitle = it.name ?: "", accessories = it.accessories.size, productCategory = it.capacity)
}.toCollection(arrayListOf())
