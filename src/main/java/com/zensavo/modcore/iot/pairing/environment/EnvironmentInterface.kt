/*
 * Mutable pairing settings: server URLs, country, language, API key and app ID.
 */
package com.zensavo.modcore.iot.pairing.environment

interface EnvironmentInterface {

    var baseUrl: String
    var iotServerUrl: String
    var ntpServerUrl: String
    var country: String
    var language: String
    var apiKey: String
    var appId: String

}
