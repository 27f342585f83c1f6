package com.zensavo.modapplianceselection.api.gateway

/**
 * Write side of the gateway; the save methods here feed the observables of the read side.
 */
interface ApplianceSelectionMutableGateway: ApplianceSelectionGateway {
    /**
     * Save the selected appliances in the Mutable Gateway
     * @param appliancePacket an [ApplianceSelectedPacket] wrapping an ArrayList of selected appliances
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
}
