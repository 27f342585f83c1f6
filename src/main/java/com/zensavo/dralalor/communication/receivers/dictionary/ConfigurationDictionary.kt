/*
 * Holds the key strings for configuration broadcasts: three action keys and one argument key for
 * the appliance technology. Results has no constants, so no result keys are defined here.
 */
package com.zensavo.dralalor.communication.receivers.dictionary

object ConfigurationDictionary {
    enum class Actions(val key: String) {
        CONFIGURE_APPLIANCE_BY_TECHNOLOGY("configure_appliance_by_technology"),
        DISCONNECT_ALL("disconnect_all"),
        RESTORE_CONFIGURATION("restore_configuration")
    }

    enum class Results(val key: String) {
    }

    enum class Arguments(val key: String) {
        APPLIANCE_TECHNOLOGY("argument_appliance_technology")
    }
}
