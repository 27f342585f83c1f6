/*
 * Holds the Cognito pool, AWS region and endpoints for the IoT platform; the Cognito endpoint and
 * the version have defaults.
 */
package com.zensavo.modiot.api.config

import com.amazonaws.regions.Regions

data class IotPlatformConfig(
    val cognitoPoolId: String,
    val region: Regions,
    val mqttEndpoint: String,
    val attachPoliciesEndpoint: String,
    val cognitoEndpoint: String = "consumers.api.vendor.example",
    val version: String = "v1"
) {
    companion object
}
