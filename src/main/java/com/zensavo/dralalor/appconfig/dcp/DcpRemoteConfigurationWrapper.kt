package com.zensavo.dralalor.appconfig.dcp

import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.dralalor.sfmc.model.SfmcConfiguration
import io.reactivex.Single

/**
 * Wrapper around [ConfigurationApi]. It gives a centralized access to the app accessors (computed, adapted ...)
 * of the DCP data.
 */
interface DcpRemoteConfigurationWrapper : ConfigurationApi {
  /**
   * Retrieve the Salesforce API version.
   *
   * @return the Salesforce API version
   */
  fun getSalesforceApiVersion(): String?


  /**
   * Fetches the configuration and returns the mapped result as a [Single].
   */
  fun getMappedConfiguration(): Single<Unit>

  /**
   * Indicate if [ConfigurationApi] is configured with Alexa Feature
   */
  fun isVoiceAlexaEnabled(): Boolean?

  /**
   * get Alexa Client Id
   */
  fun getVoiceAlexaClientId(): String?

  /**
   * get Alexa Skill Id
   */
  fun getVoiceAlexaSkillId(): String?

  /**
   * Retrieve the brand accessories website URL from the market specific settings.
   *
   * @return The brand accessories website URL
   */
  fun getBrandAccessoriesUrl(): String?

  /**
   * Returns pairing error support chat url from marketSpecificSettings
   */
  fun getPairingErrorSupportChatUrl(): String?

  /**
   * Returns the legal web view version from marketSpecificSettings
   */
  fun getLegalWebViewVersion(): String?

  /**
   * Returns the SFMC settings (enabled flag, access token, application id) from marketSpecificSettings
   */
  fun getRing(): Single<SfmcConfiguration>
}
