package com.zensavo.dralalor.appconfig.dcp.model.market

import com.google.gson.annotations.SerializedName

/**
 * Represent the market specific configuration fields.
 */
data class MarketSpecificSettings(
  /**
   * URL of the brand accessories website
   */
  @SerializedName("brandAccessoriesUrl")
  val brandAccessoriesUrl: String? = null,
  @SerializedName("chatUrl")
  val pairingErrorSupportChatUrl: String? = null,
  @SerializedName("legalWebViewVersion")
  val legalWebViewVersion : String? = null,
  @SerializedName("isAlexaEnabled")
  val isVoiceAlexaEnabled: Boolean? = null,
  @SerializedName("alexaClientID")
  val voiceAlexaClientId: String? = null,
  @SerializedName("alexaSkillID")
  val voiceAlexaSkillId: String? = null,
  @SerializedName("isSfmcEnabled")
  val isSfmcEnabled: Boolean? = null,
  @SerializedName("sfmcAppId")
  val sfmcAppId: String? = null,
  @SerializedName("sfmcAccessToken")
  val sfmcAccessToken: String? = null)
