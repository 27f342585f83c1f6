/*
 * Publishes an appliance selection packet on the bus that carries only settings flags and a source
 * tag. The draft flag and the multi-product flag are read from preferences on each call, so the
 * packet reflects their current values. The appliance map, appliance list and filters are always
 * empty.
 */
package com.zensavo.dralalor.appconfig.usecase

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket

/**
 * Handle [PublishApplianceSelectionPacketUseCase].
 *
 * @param autoBus [IAutoBus] used to publish the appliance selection packet.
 */
class PublishApplianceSelectionPacketUseCaseImpl(private val autoBus: IAutoBus<BusPacket>) : PublishApplianceSelectionPacketUseCase {

    override fun publish(packetSource: String) {
        // hasDraft falls back to false when the preference key has never been stored.
        autoBus.publish(
            ApplianceSelectionPacket(
                hasDraft = GSGenericPrefHelper.getPrefs().getBoolean("draft_appliances_enabled", false),
                applianceMap = mapOf(),
                isMultiProductEnabled = GSApplicationPrefHelper.isMultiProductEnabled,
                appliances = listOf(),
                filters = listOf(),
                source = packetSource
            )
        )
    }

}
