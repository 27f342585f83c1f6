package com.zensavo.dralalor.appconfig.dcp.model

import com.google.gson.annotations.SerializedName

/**
 * Represent the domain specific configuration fields
 */
data class ConfigurationSpecificSettings(
  @SerializedName("iotMQTTEndpoint")
  val iotMqttEndpoint: String? = null,
  @SerializedName("salesforceApiVersion")
  val salesforceApiVersion: String? = null
  )
