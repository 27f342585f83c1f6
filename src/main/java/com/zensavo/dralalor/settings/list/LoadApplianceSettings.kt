package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

/**
 * Adds the robot's optional entries, each one when its check says the robot has the feature.
 * Auto dust is checked before mops, so it comes first in the station block.
 */
internal suspend fun AspiIotAppliance.loadApplianceSettings(viewModel: SettingsListViewModel) {
    viewModel.showAutoDustEmptyingEntry(this)
    viewModel.showMopsSettingsEntry(this)
    viewModel.showCarpetsSettingsEntry(this)
}
