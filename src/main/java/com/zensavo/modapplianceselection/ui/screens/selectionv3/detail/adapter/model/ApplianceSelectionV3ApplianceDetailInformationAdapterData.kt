/*
 * Holds one row of the appliance detail information list: its kind, its title text, and whether it
 * reacts to taps.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.model

import com.zensavo.modcore.ui.TextResource

internal data class ApplianceSelectionV3ApplianceDetailInformationAdapterData(
    val type: Type,
    val title: TextResource,
    val isClickable: Boolean
) {
    enum class Type {
        KITCHENWARE,
        ADDITIONAL_INFORMATION,
        MANUAL,
        FIRMWARE_VERSION,
        FIRMWARE_UPDATE
    }
}
