package com.zensavo.modpairingiotcore.appliance

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import kotlinx.coroutines.flow.Flow

interface ApplianceSelectionInPairingInterface {

    /**
     *  Function to call when nearby appliances need to be searched
     */
    fun getNearbyAppliances(): Flow<*>

    /**
     * Every appliance the user can choose from, whether found nearby or not
     */
    suspend fun getAllSelectableAppliances(): List<ApplianceInterface>

    /**
     * Get the configuration availability of the currently selected appliance
     */
    suspend fun getSelectedAppliance() : SelectedApplianceConfigurationAvailability

    /**
     * You must provide the selected appliance from your side
     * Once the appliance is selected, if it is available configuration will be provided (see below)
     */
    suspend fun selectAppliance(
        applianceInterface: ApplianceInterface,
        isInPairingModeByDefault: Boolean
    ) : SelectedApplianceConfigurationAvailability

    /**
     * In order to properly have downloaded information of the selected appliance a sealed class is available
     * you should wait for the "Available"
     * the current configuration of an appliance can be "NotSupported"
     */
    sealed class SelectedApplianceConfigurationAvailability {
        /**
         * Returned when the selected appliance has no configuration support.
         */
        data object NotSupported : SelectedApplianceConfigurationAvailability()
        /**
         * Only this case carries a configuration; callers must check for it before pairing.
         */
        data class Available(val configuration: SelectedApplianceConfiguration) : SelectedApplianceConfigurationAvailability()
    }
}
