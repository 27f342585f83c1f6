/*
 * Reads the carpet settings from a robot's reported capability list, using the first value found
 * of each relevant capability type.
 */
package com.zensavo.dralalor.iot.tuya.mapper

import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability

object TuyaCarpetSettingsMapper {

    fun toCarpetSettings(robotCapabilities: List<UniversalCapability>): LocalCarpetSettings {
        // This is null when no CarpetCleaningPreferences is present, and any value other than
        // Evade reads as false.
        val carpetAvoidanceSetting = robotCapabilities
            .filterIsInstance<DralaLorCapability.CarpetCleaningPreferences>()
            .firstOrNull()
            ?.let { it == DralaLorCapability.CarpetCleaningPreferences.Evade }

        // Likewise, this is null when absent and true only for On.
        val autoBoostSetting = robotCapabilities
            .filterIsInstance<DralaLorCapability.AutoBoost>()
            .firstOrNull()
            ?.let { it == DralaLorCapability.AutoBoost.On }

        return LocalCarpetSettings(
            isAvoidingCarpets = carpetAvoidanceSetting,
            isAutoBoostEnabled = autoBoostSetting,
        )
    }
}
