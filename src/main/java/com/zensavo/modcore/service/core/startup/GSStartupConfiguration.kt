package com.zensavo.modcore.service.core.startup

/**
 * Describes how the current launch relates to earlier launches of the app.
 */
interface GSStartupConfiguration {
    /**
     * Exactly one type applies to each launch, and it decides which startup flags get stored.
     */
    enum class StartupType {
        FIRST_STARTUP, // The first startup ever
        AFTER_UPDATE_STARTUP, // The first startup after APK update
        NORMAL_STARTUP, // All other startup types
    }
}
