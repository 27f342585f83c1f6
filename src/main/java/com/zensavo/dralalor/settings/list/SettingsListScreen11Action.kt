package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.home.HomeActivity

/**
 * Forwards the selected product's appliance id unchanged to the home screen, which switches to
 * that product.
 */
internal class SettingsListScreen11Action(
    private val receiver: SettingsListActionsImpl,
) : (String) -> Unit {
  override fun invoke(iotApplianceId: String) {
    HomeActivity.start(receiver.context, iotApplianceIdToSwitchOnFromSettings = iotApplianceId)
  }
}
