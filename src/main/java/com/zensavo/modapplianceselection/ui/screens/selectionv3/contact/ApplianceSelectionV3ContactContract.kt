/*
 * Declares the contact screen's MVI types. The state holds one image resource id, two click
 * intents go to the view model, and two events come back to the activity.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

sealed interface ApplianceSelectionV3ContactContract {
    data class ApplianceSelectionV3ContactState(val contactSavResId: Int) : MviState
    sealed class ApplianceSelectionV3ContactUserIntent : MviUserIntent {
        data object AfterSalesContactClick : ApplianceSelectionV3ContactUserIntent()
        data object BackClick : ApplianceSelectionV3ContactUserIntent()
    }

    sealed class ApplianceSelectionV3ContactEvent : MviEvent {
        /**
         * Carries the URL itself, so the activity can open the page without reading state.
         */
        data class GoToAfterSalesService(val url: String) : ApplianceSelectionV3ContactEvent()
        data object GoBack : ApplianceSelectionV3ContactEvent()
    }
}
