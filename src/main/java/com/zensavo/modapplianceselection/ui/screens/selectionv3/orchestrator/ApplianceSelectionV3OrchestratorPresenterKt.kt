package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator

import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance

/**
 * Maps the presenter's selection to summary items. The nickname stays as chosen, and the
 * kitchenware list collapses to its count.
 */
internal fun List<ApplianceSelectionV3OrchestratorPresenter.SelectionState.Appliance>.toSummaryAppliances() = map {
    SummaryAppliance(it.id, userApplianceId = null, domainKey = it.domainKey, capacity = it.capacity, selectedKitchenwareCount = it.selectedKitchenwareList.size, nickname = it.nickname, imageUrl = null, deviceState = null)
}.toCollection(arrayListOf())
