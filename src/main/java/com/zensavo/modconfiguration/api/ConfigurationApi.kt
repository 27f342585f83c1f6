package com.zensavo.modconfiguration.api

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Exposes configuration download, storage checks and clearing; fetches are asynchronous while the
 * stored checks answer synchronously.
 */
interface ConfigurationApi {

    /**
     * Download configuration
     */
    fun fetchConfiguration(): Single<Configuration>

    /**
     * Clear all configurations
     */
    fun clearConfiguration(): Completable

    /**
     * Download all configuration
     */
    fun getAll(): Single<Configurations>

    /**
     * Check if a configuration is stored
     */
    fun isConfigurationStored(): Boolean

    /**
     * Get your [Configuration]
     */
    fun getConfiguration(): Configuration?
}
