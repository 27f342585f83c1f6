/*
 * Groups the SalesForce and IoT platform settings of one environment.
 */
package com.zensavo.modiot.api.config

data class IotEnvironment(
    val iotSalesForce: IotSalesForceConfig,
    val iotPlatform: IotPlatformConfig
)
