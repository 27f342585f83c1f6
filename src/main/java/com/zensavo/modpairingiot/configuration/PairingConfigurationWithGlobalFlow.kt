/*
 * Builds the shared pairing configuration from a builder that also carries pairing flow flags.
 */
package com.zensavo.modpairingiot.configuration

import com.zensavo.modpairingiotoverwifi.ui.core.configuration.PairingFlowConfiguration

/**
 * Missing environment, salesforce or navigation throws IllegalStateException. Missing resources
 * throws NullPointerException through !!. Appliance may stay null.
 */
class PairingConfigurationWithGlobalFlow(builder: PairingConfigurationWithGlobalFlow.Builder) :
    PairingConfigurationShared(
        builder.environment
            ?: throw IllegalStateException("environment can't be null"),
        builder.salesforce ?: throw IllegalStateException("salesforce can't be null"),
        builder.appliance,
        builder.resources!!,
        builder.navigation ?: throw IllegalStateException("pages can't be null"),
        builder.flags
    ) {

    val pairingFlowFlags: PairingFlowConfiguration =
        builder.pairingFlowFlags

    class Builder : PairingConfigurationShared.Builder() {
        /**
         * Must be assigned before construction, otherwise reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var pairingFlowFlags: PairingFlowConfiguration
    }
}
