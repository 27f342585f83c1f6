/*
 * Declares the startup service: queries for launch kind and version codes, plus a method that
 * records a startup configuration.
 */
package com.zensavo.modcore.service.core.startup

import com.zensavo.modcore.service.core.GSServiceContract

interface GSStartupService : GSServiceContract {
    val isFirstStartup: Boolean
    val isAfterUpdateStartup: Boolean
    val previousVersionCode: Int
    val currentVersionCode: Int

    fun applyStartupConfiguration(configuration: GSStartupConfigurationImpl)
}
