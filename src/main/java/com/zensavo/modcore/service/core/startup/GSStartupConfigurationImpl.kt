/*
 * Carries a launch type, which must be set before reading, and the previous version code.
 */
package com.zensavo.modcore.service.core.startup

class GSStartupConfigurationImpl : GSStartupConfiguration {
    lateinit var startupType: GSStartupConfiguration.StartupType
    var previousVersionCode: Int = 0
}
