package com.zensavo.moddatatracking.api

import okhttp3.Interceptor

/**
 * Module configuration
 *
 * @property [ssid] Fenlavel module ssid
 * @property [environment] the environment
 * @property [deviceLocale] User current country
 * @property [appMarket] User current market
 * @property [appLanguage] User current language
 * @property [testMode] whether test mode is enabled
 * @property [chuckEnable] whether Chuck is enabled
 * @property [interceptor] optional OkHttp interceptor
 */
class FenlaVelModuleConfig internal constructor(builder: Builder) {
    val ssid: String = builder.ssid
    val environment: String = builder.environment
    var deviceLocale: String = builder.deviceLocale
    var appMarket: String = builder.appMarket
    var appLanguage: String = builder.appLanguage
    /**
     * Not taken from the builder; always starts false and is set afterwards, for example through
     * ModuleConfigServiceImpl.setTestMode.
     */
    var testMode: Boolean = false
    /**
     * Null means no choice was made; ModuleConfigServiceImpl only stores the flag when it is
     * non-null.
     */
    var chuckEnable: Boolean? = null
    /**
     * When false, stored events wait until there are enough of them to send as one batch.
     */
    var batchEnabled: Boolean = false
    val interceptor = builder.interceptor
    val schemaVersion: String = builder.schemaVersion

    /**
     * Use to build a Config
     *
     * @param [ssid] Fenlavel module ssid
     * @param [environment] the environment
     * @param [appMarket] User current market
     * @param [appLanguage] User current language
     * @param [deviceLocale] User current country
     * @param [schemaVersion] the schema version
     */
    class Builder(val ssid: String, val environment: String, val appMarket: String, val appLanguage: String, val deviceLocale: String, val schemaVersion: String) {
        /**
         * Optional; leave null when no extra OkHttp interceptor is needed.
         */
        var interceptor: Interceptor? = null

        fun chuckInterceptor(interceptor: Interceptor?): Builder = apply { this.interceptor = interceptor }

        fun build(): FenlaVelModuleConfig = FenlaVelModuleConfig(this)
    }
}
