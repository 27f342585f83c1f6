package com.zensavo.dralalor.settings.list

/**
 * Forwards the appliance id unchanged to the receiver to start identifier activation for a new
 * product.
 */
internal class SettingsListScreen11Action(
    private val receiver: SettingsListScreenActions,
) : (String) -> Unit {
  override fun invoke(iotApplianceId: String) {
    receiver.startNewProductActivateIdentifiers(iotApplianceId)
  }
}
