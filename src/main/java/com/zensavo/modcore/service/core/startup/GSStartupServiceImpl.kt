/*
 * Records in Hawk storage what kind of launch this is, along with the version codes, and reads
 * them back. A caller sets currentVersionCode, then passes a configuration to
 * applyStartupConfiguration. That call turns the startup type into three boolean flags, saves both
 * version codes and finally marks startup as configured. The getters read the stored values and
 * fall back to defaults when nothing was written, for example true for first startup and -1 for
 * the previous version.
 */
package com.zensavo.modcore.service.core.startup

import com.orhanobut.hawk.Hawk

internal class GSStartupServiceImpl : GSStartupService {

    companion object {

        /**
         * The normal flag is true only when both other flags are false, e.g. (false, false) stores
         * true and (true, false) stores false.
         */
        fun saveStartupFlags(isFirstStartup: Boolean, isAfterUpdateStartup: Boolean) {
            Hawk.put(GSStartupServiceConstants.KEY_FIRST_STARTUP, isFirstStartup)
            Hawk.put(GSStartupServiceConstants.KEY_AFTER_UPDATE_STARTUP, isAfterUpdateStartup)
            if (!isFirstStartup && !isAfterUpdateStartup) {
                Hawk.put(GSStartupServiceConstants.KEY_NORMAL_STARTUP, true)
            } else {
                Hawk.put(GSStartupServiceConstants.KEY_NORMAL_STARTUP, false)
            }
        }

        fun saveVersionCodes(currentVersionCode: Int, previousVersionCode: Int) {
            Hawk.put(GSStartupServiceConstants.KEY_PREVIOUS_VERSION_CODE, previousVersionCode)
            Hawk.put(GSStartupServiceConstants.KEY_CURRENT_VERSION_CODE, currentVersionCode)
        }

        fun readSavedCurrentVersionCode(): Int = Hawk.get(GSStartupServiceConstants.KEY_CURRENT_VERSION_CODE, -1)
    }

    override var currentVersionCode: Int = 0

    override val isFirstStartup: Boolean
        get() = Hawk.get(GSStartupServiceConstants.KEY_FIRST_STARTUP, true)

    override val isAfterUpdateStartup: Boolean
        get() = Hawk.get(GSStartupServiceConstants.KEY_AFTER_UPDATE_STARTUP, false)

    override val previousVersionCode: Int
        get() = Hawk.get(GSStartupServiceConstants.KEY_PREVIOUS_VERSION_CODE, -1)

    override fun applyStartupConfiguration(configuration: GSStartupConfigurationImpl) {
        when (configuration.startupType) {
            GSStartupConfiguration.StartupType.FIRST_STARTUP -> saveStartupFlags(true, false)
            GSStartupConfiguration.StartupType.AFTER_UPDATE_STARTUP -> saveStartupFlags(false, true)
            GSStartupConfiguration.StartupType.NORMAL_STARTUP -> saveStartupFlags(false, false)
        }
        // Stores 0 as the current code unless currentVersionCode was set before this call.
        saveVersionCodes(currentVersionCode, configuration.previousVersionCode)
        Hawk.put(GSStartupServiceConstants.KEY_STARTUP_CONFIGURED, true)
    }
}
