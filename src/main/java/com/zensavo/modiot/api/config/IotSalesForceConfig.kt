/*
 * Holds the SalesForce client ID and the base URL that calls use.
 */
package com.zensavo.modiot.api.config

data class IotSalesForceConfig(
    val clientId: String,
    val baseUrl: String
)
