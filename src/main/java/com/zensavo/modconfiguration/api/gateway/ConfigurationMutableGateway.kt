/*
 * Extends the read-only gateway with a single write operation that saves a Configuration.
 */
package com.zensavo.modconfiguration.api.gateway

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration

interface ConfigurationMutableGateway : ConfigurationGateway {
    /**
     * Save a configuration model.
     */
    fun saveConfiguration(config: Configuration)
}
