/*
 * Holds the configuration shared by pairing flows: environment, Salesforce account, an optional
 * appliance, resources, navigation and an integer flags value. Subclasses take these values from a
 * Builder whose fluent setters each assign one field and return the same builder for chaining.
 * Checking for missing values is left to the subclass constructor that reads the builder.
 */
package com.zensavo.modpairingiot.configuration

import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingResourcesConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingSalesforceConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration

abstract class PairingConfigurationShared(
    val environment: PairingEnvironmentConfiguration,
    val salesforce: PairingSalesforceConfiguration,
    val appliance: PairingApplianceConfiguration?,
    val resourcesConfiguration: PairingResourcesConfiguration,
    val navigation: NavigationConfiguration,
    val flags: Int
) {

    /**
     * Every field starts null except flags, which starts at 0. The setters are open so subclass
     * builders can override them.
     */
    open class Builder {
        var environment: PairingEnvironmentConfiguration? = null
        var salesforce: PairingSalesforceConfiguration? = null
        var appliance: PairingApplianceConfiguration? = null
        var resources: PairingResourcesConfiguration? = null
        var navigation: NavigationConfiguration? = null
        var flags: Int = 0

        open fun environment(environmentConfiguration: PairingEnvironmentConfiguration): Builder {
            environment = environmentConfiguration
            return this
        }

        open fun salesforce(salesforceConfiguration: PairingSalesforceConfiguration): Builder {
            salesforce = salesforceConfiguration
            return this
        }

        open fun appliance(appliance: PairingApplianceConfiguration): Builder {
            this.appliance = appliance
            return this
        }

        open fun pairingResources(pairingResourcesConfiguration: PairingResourcesConfiguration): Builder {
            resources = pairingResourcesConfiguration
            return this
        }

        open fun navigation(navigationConfiguration: NavigationConfiguration): Builder {
            navigation = navigationConfiguration
            return this
        }

        /**
         * The theme id is stored in flags, so calling this with 5 gives the built configuration a
         * flags value of 5.
         */
        open fun themeId(themeId: Int): Builder {
            flags = themeId
            return this
        }
    }


}
