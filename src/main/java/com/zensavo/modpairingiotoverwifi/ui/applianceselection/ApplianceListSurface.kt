/*
 * Shows ApplianceGrid inside a Surface with fixed sample data: an empty nearby list, five other
 * appliances (two with long names), the dialog hidden and a click handler that ignores both
 * arguments.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.zensavo.modpairingiotcore.appliance.ApplianceService

@Composable
fun ApplianceListSurface() {
    Surface {
        ApplianceGrid(
            appliances = emptyList(),
            otherAppliances = listOf(
                ApplianceService().apply { name = "Appliance 1 with really long name" },
                ApplianceService().apply { name = "Appliance 2" },
                ApplianceService().apply { name = "Appliance 3" },
                ApplianceService().apply { name = "Appliance 4 with a name which will be cut, most definitely" },
                ApplianceService().apply { name = "Appliance 5" }
            ),
            dialog = ApplianceSelectionContract.ApplianceSelectionDialogState.Hidden
        ) { _, _ -> }
    }
}
