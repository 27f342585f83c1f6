/*
 * Handles a tap in the capacity picker dialog: it closes the dialog, matches the tapped value to a
 * capacity model and sends a CapacitySelected intent to the fragment's view model.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv4

import android.content.DialogInterface
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel

internal class CapacityPickerListener(
        private val capacityValues: List<Number>,
        private val capacities: List<ApplianceSelectionCapacityModel>,
        private val fragment: ApplianceSelectionV4ApplianceFragment,
        private val applianceId: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, capacityIndex: Int) {
        dialog.dismiss()
        // The tapped entry is converted to Float and compared with each model value, and the first
        // match wins; if nothing matches, the intent carries a null capacity.
        val selectedCapacity = capacities.firstOrNull { it.value == capacityValues[capacityIndex].toFloat() }
        fragment.viewModel.onUserIntent(
                ApplianceSelectionV4ApplianceContract.UserIntent.CapacitySelected(applianceId, selectedCapacity)
        )
    }
}
