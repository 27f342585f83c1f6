/*
 * Passes configuration storage and fetching through to the wrapped ConfigurationApi, adding a
 * 60-second timeout to fetches, and decodes typed settings from JSON held in the stored
 * configuration. Global settings come from the configuration's own specific fields, and market
 * settings come from the specific fields of its best-matching market. Each settings getter
 * re-reads and re-parses on every call, so it reflects the latest stored configuration and yields
 * null when the configuration or its fields are absent.
 */
package com.zensavo.dralalor.appconfig.dcp

import com.google.gson.Gson
import com.zensavo.dralalor.appconfig.dcp.model.ConfigurationSpecificSettings
import com.zensavo.dralalor.appconfig.dcp.model.market.MarketSpecificSettings
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.dralalor.sfmc.model.SfmcConfiguration
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class DcpRemoteConfigurationWrapperImpl(private val configurationApi: ConfigurationApi) : DcpRemoteConfigurationWrapper {

  /**
   * Fetch the configuration from the dcp, failing after a 60 seconds timeout
   */
  override fun fetchConfiguration() = configurationApi.fetchConfiguration()
      .timeout(60L, TimeUnit.SECONDS)

  /**
   * Retrieve the Salesforce API version.
   *
   * @return the Salesforce API version
   */
  override fun getSalesforceApiVersion(): String? {
    // A missing configuration or missing specific fields short-circuits to null before Gson is
    // called.
    val specificFields = configurationApi.getConfiguration()?.specificFields
    val configurationSpecificSettings =
      specificFields?.let { Gson().fromJson(specificFields, ConfigurationSpecificSettings::class.java) }

    return configurationSpecificSettings?.salesforceApiVersion
  }

  /**
   * The fetched value is dropped and the Single emits Unit on success, while a timeout or fetch
   * error is passed on as an error.
   */
  override fun getMappedConfiguration(): Single<Unit> = fetchConfiguration().map { }

  /**
   * Nothing is cached, so each getter below costs one Gson parse of the market fields.
   */
  private fun getMarketSettings(): MarketSpecificSettings? {
    return configurationApi.getConfiguration()?.bestMatchMarket?.specificFields?.let {
      Gson().fromJson(it, MarketSpecificSettings::class.java)
    }
  }

  override fun isVoiceAlexaEnabled(): Boolean? = getMarketSettings()?.isVoiceAlexaEnabled

  override fun getVoiceAlexaClientId(): String? = getMarketSettings()?.voiceAlexaClientId

  override fun getVoiceAlexaSkillId(): String? = getMarketSettings()?.voiceAlexaSkillId

  override fun getBrandAccessoriesUrl(): String? = getMarketSettings()?.brandAccessoriesUrl

  override fun getPairingErrorSupportChatUrl() = getMarketSettings()?.pairingErrorSupportChatUrl

  override fun getLegalWebViewVersion() = getMarketSettings()?.legalWebViewVersion

  /**
   * fromCallable defers the read until subscription, and because plain let is used rather than
   * ?.let, absent market settings still emit an SfmcConfiguration whose fields are all null, not
   * an error.
   */
  override fun getRing(): Single<SfmcConfiguration> = Single.fromCallable {
    getMarketSettings().let { SfmcConfiguration(it?.sfmcAccessToken, it?.isSfmcEnabled, it?.sfmcAppId) }
  }

  /**
   * The remaining overrides pass straight through to configurationApi without the fetch timeout.
   */
  override fun getAll() = configurationApi.getAll()

  override fun clearConfiguration(): Completable = configurationApi.clearConfiguration()

  override fun isConfigurationStored(): Boolean = configurationApi.isConfigurationStored()

  override fun getConfiguration(): Configuration? = configurationApi.getConfiguration()

}
