/*
 * Carries the API key, market, language, brand and application name, plus two optional URLs.
 */
package com.zensavo.modpairingiot.configuration.bean

data class PairingEnvironmentConfiguration(
    val apiKey: String,
    val market: String,
    val language: String,
    val brand: String,
    val applicationName: String,
    val dcpUrl: String?,
    val errorSupportChatUrl: String?
)
