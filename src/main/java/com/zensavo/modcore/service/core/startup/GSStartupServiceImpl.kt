package com.zensavo.modcore.service.core.startup

import com.orhanobut.hawk.Hawk

internal class GSStartupServiceImpl : GSStartupService {

    companion object {

        /**
         * Exactly one of the three stored flags ends up true for each valid startup type.
         */
        fun saveStartupFlags(isFirstStartup: Boolean, isAfterUpdateStartup: Boolean) {
            Hawk.b(isFirstStartup, GSStartupServiceConstants.KEY_FIRST_STARTUP)
            Hawk.b(isAfterUpdateStartup, GSStartupServiceConstants.KEY_AFTER_UPDATE_STARTUP)
            // The normal flag is derived from the other two, so it can never disagree with them.
            if (!isFirstStartup && !isAfterUpdateStartup) {
                Hawk.b(true, GSStartupServiceConstants.KEY_NORMAL_STARTUP)
            } else {
                Hawk.b(false, GSStartupServiceConstants.KEY_NORMAL_STARTUP)
            }
        }

        /**
         * The previous code is written before the current one; the order of the arguments is
         * current first, previous second.
         */
        fun saveVersionCodes(currentVersionCode: Int, previousVersionCode: Int) {
            Hawk.b(previousVersionCode, GSStartupServiceConstants.KEY_PREVIOUS_VERSION_CODE)
            Hawk.b(currentVersionCode, GSStartupServiceConstants.KEY_CURRENT_VERSION_CODE)
        }

        fun readSavedCurrentVersionCode(): Int = Hawk.a.d(-1, GSStartupServiceConstants.KEY_CURRENT_VERSION_CODE)
    }

    /**
     * Set this before applyStartupConfiguration, because that method stores whatever value it
     * holds at that moment.
     */
    override var currentVersionCode: Int = 0

    /**
     * Before any configuration has been stored, the default of true reports a first startup.
     */
    override val isFirstStartup: Boolean
        get() = Hawk.a.d(true, GSStartupServiceConstants.KEY_FIRST_STARTUP)

    override val isAfterUpdateStartup: Boolean
        get() = Hawk.a.d(false, GSStartupServiceConstants.KEY_AFTER_UPDATE_STARTUP)

    /**
     * -1 is returned when no previous version code has been stored.
     */
    override val previousVersionCode: Int
        get() = Hawk.a.d(-1, GSStartupServiceConstants.KEY_PREVIOUS_VERSION_CODE)

    /**
     * The configured marker is written last, after the flags and the version codes.
     */
    override fun applyStartupConfiguration(configuration: GSStartupConfigurationImpl) {
        when (configuration.startupType) {
            GSStartupConfiguration.StartupType.FIRST_STARTUP -> saveStartupFlags(true, false)
            GSStartupConfiguration.StartupType.AFTER_UPDATE_STARTUP -> saveStartupFlags(false, true)
            GSStartupConfiguration.StartupType.NORMAL_STARTUP -> saveStartupFlags(false, false)
        }
        // The current code comes from this service, while the previous code comes from the
        // configuration.
        saveVersionCodes(currentVersionCode, configuration.previousVersionCode)
        Hawk.b(true, GSStartupServiceConstants.KEY_STARTUP_CONFIGURED)
    }
}
