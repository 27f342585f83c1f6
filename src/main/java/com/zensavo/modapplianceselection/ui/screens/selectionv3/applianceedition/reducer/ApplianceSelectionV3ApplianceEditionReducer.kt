package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.reducer

import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionPresenter.ApplianceEditionPartialState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.state.ApplianceEditionState

/**
 * Folds each partial state of the edition presenter into the screen's state: the fetched
 * appliance's nickname and preselected kitchenware, a typed nickname, a new kitchenware selection.
 */
class ApplianceSelectionV3ApplianceEditionReducer {

    fun reduce(partialState: ApplianceEditionPartialState, state: ApplianceEditionState): ApplianceEditionState =
        when (partialState) {
            is ApplianceEditionPartialState.DataFetchSuccess -> state.copy(
                applianceName = partialState.applianceNickname?.takeIf { it.isNotBlank() } ?: state.applianceName,
                currentlySelectedKitchenwareKeys = partialState.preselectedKitchenwareKeys
            )
            is ApplianceEditionPartialState.UpdateApplianceNickname -> state.copy(applianceName = partialState.name)
            is ApplianceEditionPartialState.NewSelectedKitchenwareList -> state.copy(currentlySelectedKitchenwareKeys = partialState.selectedKitchenwareList)
        }
}
