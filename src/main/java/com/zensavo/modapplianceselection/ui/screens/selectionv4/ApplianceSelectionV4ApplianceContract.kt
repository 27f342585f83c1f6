/*
 * Declares the MVI types for the appliance step of selection v4: the state the screen draws, the
 * one-off events the view model emits, and the intents the screen sends back. It reuses the v3
 * appliance and capacity models and the v3 navigation action.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv4

import androidx.annotation.DrawableRes
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket

class ApplianceSelectionV4ApplianceContract {

    /**
     * brandImage must be a drawable resource id when set, which the annotation lets lint check,
     * and it may be null.
     */
    data class State(
        val appliances: List<ApplianceSelectionModel>,
        @DrawableRes
        val brandImage: Int?
    ) : MviState

    sealed class Event : MviEvent {
        data class NavigateToApplianceDetail(
            val action: ApplianceSelectionV3NavigationPacket.Action.NewData.Appliance
        ) : Event()

        /**
         * Pairs the capacity options with the appliance they belong to, so the picker can report
         * the choice against that appliance's id.
         */
        data class ShowCapacitiesEvent(
            val capacities: List<ApplianceSelectionCapacityModel>,
            val selectedAppliance: ApplianceSelectionModel
        ) : Event()
    }

    sealed class UserIntent : MviUserIntent {
        data class ApplianceClicked(
            val appliance: ApplianceSelectionModel
        ) : UserIntent()

        data class CapacitySelected(
            val selectedApplianceId: String,
            val selectedCapacity: ApplianceSelectionCapacityModel?,
            // Always null in this build
            val selectedTransitionData: Nothing? = null
        ) : UserIntent()
    }
}
