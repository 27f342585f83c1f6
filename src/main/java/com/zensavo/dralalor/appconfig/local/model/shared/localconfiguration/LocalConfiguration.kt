/*
 * Immutable snapshot of the stored configuration row, mapped to and from ConfigurationRealm by the
 * data source.
 */
package com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration

data class LocalConfiguration(
    val id: String,
    val domain: String,
    val brand: String,
    val environment: String,
    val isCdnEnabled: Boolean
)
