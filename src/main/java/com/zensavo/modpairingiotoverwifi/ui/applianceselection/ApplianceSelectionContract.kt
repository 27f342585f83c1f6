/*
 * Holds the types the appliance selection screen works with: its state, the dialog it may show and
 * the events tied to it.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration

interface ApplianceSelectionContract {
    /**
     * A closed set: the dialog is either hidden or shows that pairing is being started.
     */
    sealed class ApplianceSelectionDialogState {
        data object Hidden : ApplianceSelectionDialogState()
        data object PairingInitializationInProgress : ApplianceSelectionDialogState()
    }

    /**
     * Keeps the nearby appliances apart from the full list, next to the current dialog.
     */
    data class ApplianceSelectionState(
        val nearbyAppliances: List<ApplianceInterface>,
        val allAppliances: List<ApplianceInterface>,
        val dialogState: ApplianceSelectionDialogState
    )

    sealed class ApplianceSelectionEvent {
        data class UpdatePairingFlow(
            val navigationConfiguration: NavigationConfiguration
        ) : ApplianceSelectionEvent()

        data class ExitPairingWithUnsupportedAppliance(val applianceId: String) : ApplianceSelectionEvent()
    }
}
