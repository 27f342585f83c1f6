/*
 * Assembles the settings for pairing an appliance over Wi-Fi. It combines the shared settings
 * passed to PairingConfigurationShared with a hotspot configuration, a Wi-Fi environment
 * configuration and optional prerequisites. Callers create the nested Builder with the two
 * required Wi-Fi parts, chain the shared setters in any order, then call build(). build() goes
 * through the private constructor into the primary one.
 */
package com.zensavo.modpairingiot.configuration

import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingOverWifiEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingOverWifiHotspotConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingPrerequisiteConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingResourcesConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingSalesforceConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration

/**
 * Two environment inputs are kept apart: environment is the shared PairingEnvironmentConfiguration
 * passed to the base class, while environmentConfiguration is the Wi-Fi-specific type exposed as a
 * property here.
 */
class PairingConfigurationOverWifi(
    environment: PairingEnvironmentConfiguration,
    salesforce: PairingSalesforceConfiguration,
    appliance: PairingApplianceConfiguration,
    resourcesConfiguration: PairingResourcesConfiguration,
    val hotspotConfiguration: PairingOverWifiHotspotConfiguration,
    val environmentConfiguration: PairingOverWifiEnvironmentConfiguration,
    navigationConfiguration: NavigationConfiguration,
    themeId: Int,
    val prerequisiteConfiguration: PairingPrerequisiteConfiguration?
): PairingConfigurationShared(
    environment,
    salesforce,
    appliance,
    resourcesConfiguration,
    navigationConfiguration,
    themeId
) {
    /**
     * The two Wi-Fi parts are constructor arguments, so they are always present at build time;
     * only the inherited fields and prerequisites are set afterwards.
     */
    class Builder(
        val hotspotConfiguration: PairingOverWifiHotspotConfiguration,
        val environmentConfiguration: PairingOverWifiEnvironmentConfiguration
    ): PairingConfigurationShared.Builder() {
        /**
         * Stays null unless prerequisites() is called, and build() passes it on unchanged, so a
         * configuration without prerequisites is accepted.
         */
        var prerequisites: PairingPrerequisiteConfiguration? = null

        /**
         * Each override only delegates to the base builder and returns this typed as this Builder,
         * so a chain such as environment(...).prerequisites(...).build() still compiles after a
         * shared setter.
         */
        override fun environment(environmentConfiguration: PairingEnvironmentConfiguration): Builder {
            super.environment(environmentConfiguration)
            return this
        }

        override fun salesforce(salesforceConfiguration: PairingSalesforceConfiguration): Builder {
            super.salesforce(salesforceConfiguration)
            return this
        }

        override fun appliance(appliance: PairingApplianceConfiguration): Builder {
            super.appliance(appliance)
            return this
        }

        override fun pairingResources(pairingResourcesConfiguration: PairingResourcesConfiguration): Builder {
            super.pairingResources(pairingResourcesConfiguration)
            return this
        }

        override fun navigation(navigationConfiguration: NavigationConfiguration): Builder {
            super.navigation(navigationConfiguration)
            return this
        }

        override fun themeId(themeId: Int): Builder {
            super.themeId(themeId)
            return this
        }

        /**
         * Accepts null, which clears any value set by an earlier call.
         */
        fun prerequisites(prerequisites: PairingPrerequisiteConfiguration?): Builder {
            this.prerequisites = prerequisites
            return this
        }

        fun build() = PairingConfigurationOverWifi(this)
    }

    /**
     * Copies every builder field into the primary constructor. A new field must be added here as
     * well, or it is silently dropped. A shared field left unset throws NullPointerException.
     */
    private constructor(builder: Builder): this(
        environment = builder.environment!!,
        salesforce = builder.salesforce!!,
        appliance = builder.appliance!!,
        resourcesConfiguration = builder.resources!!,
        hotspotConfiguration = builder.hotspotConfiguration,
        environmentConfiguration = builder.environmentConfiguration,
        navigationConfiguration = builder.navigation!!,
        themeId = builder.flags,
        prerequisiteConfiguration = builder.prerequisites
    )
}
