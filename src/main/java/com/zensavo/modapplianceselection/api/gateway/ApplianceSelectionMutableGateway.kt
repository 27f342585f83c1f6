package com.zensavo.modapplianceselection.api.gateway

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance

/**
 * Write side of the gateway; the save methods here feed the observables of the read side.
 */
interface ApplianceSelectionMutableGateway: ApplianceSelectionGateway {
    /**
     * Save the selected appliances in the Mutable Gateway
     * @param appliancePacket an [ApplianceSelectedPacket] wrapping the ids of the selected appliances
     */
    fun selectAppliances(appliancePacket: ApplianceSelectedPacket)

    /**
     * Save the user appliances in the Mutable Gateway
     */
    fun updateOwnedAppliances(appliances: List<OwnedApplianceRemote>)

    /**
     * Save the user kitchenware
     */
    fun updateKitchenwares(kitchenwareKeys: List<String>, ownedAppliances: List<OwnedApplianceRemote>)

    /**
     * Publishes the appliances of the user's appliances to the other modules.
     */
    fun publishUserAppliancePacket(appliances: List<Appliance>)
}
