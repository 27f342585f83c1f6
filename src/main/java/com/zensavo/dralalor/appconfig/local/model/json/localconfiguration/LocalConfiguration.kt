/*
 * An immutable choice of domain, brand, environment and CDN flag. Each instance gets a random UUID
 * id unless one is passed in.
 */
package com.zensavo.dralalor.appconfig.local.model.json.localconfiguration

import java.util.UUID

data class LocalConfiguration(
    val id: String = UUID.randomUUID().toString(),
    val domain: String,
    val brand: String,
    val environment: String,
    val isCdnEnabled: Boolean
)
