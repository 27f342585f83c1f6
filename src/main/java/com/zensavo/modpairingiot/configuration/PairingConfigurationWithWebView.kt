/*
 * Builds the settings for pairing an appliance through a web view. It combines the shared settings
 * passed to PairingConfigurationShared with one PairingWebViewConfiguration. The web view part is
 * fixed when the nested Builder is created, and the shared parts are chained on afterwards in any
 * order. build() hands the builder to the private constructor, which unwraps each field into the
 * primary constructor.
 */
package com.zensavo.modpairingiot.configuration

import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingResourcesConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingSalesforceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingWebViewConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration

/**
 * Has no optional fields, unlike the Wi-Fi variant; every argument except the web view
 * configuration goes straight to the base class.
 */
class PairingConfigurationWithWebView(
    environment: PairingEnvironmentConfiguration,
    salesforce: PairingSalesforceConfiguration,
    appliance: PairingApplianceConfiguration,
    pairingResourcesConfiguration: PairingResourcesConfiguration,
    val pairingWebViewConfiguration: PairingWebViewConfiguration,
    navigationConfiguration: NavigationConfiguration,
    themeId: Int
) : PairingConfigurationShared(environment, salesforce, appliance, pairingResourcesConfiguration, navigationConfiguration, themeId) {

    /**
     * Requiring the web view configuration as a constructor argument means it cannot be missing
     * when build() runs.
     */
    class Builder(val pairingWebViewConfiguration: PairingWebViewConfiguration) : PairingConfigurationShared.Builder() {
        /**
         * Overrides narrow the return type to this Builder so chained calls keep access to
         * build(); storing the value is left to the base builder.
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
         * Fails with NullPointerException via the private constructor if any shared setter was
         * skipped; calling it twice yields two separate configurations from the same builder
         * state.
         */
        fun build() = PairingConfigurationWithWebView(this)
    }

    /**
     * Maps builder fields onto the primary constructor by name. The base builder's resources,
     * navigation and flags become pairingResourcesConfiguration, navigationConfiguration and
     * themeId here; a field left unset throws NullPointerException.
     */
    private constructor(builder: Builder) : this(
        environment = builder.environment!!,
        salesforce = builder.salesforce!!,
        appliance = builder.appliance!!,
        pairingResourcesConfiguration = builder.resources!!,
        pairingWebViewConfiguration = builder.pairingWebViewConfiguration,
        navigationConfiguration = builder.navigation!!,
        themeId = builder.flags
    )
}
