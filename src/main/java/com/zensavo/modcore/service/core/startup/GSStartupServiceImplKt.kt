/*
 * Holds the Hawk keys under which the startup service saves its three launch flags, both version
 * codes and the configured marker.
 */
package com.zensavo.modcore.service.core.startup

object GSStartupServiceConstants {
    const val KEY_STARTUP_CONFIGURED = "STARTUP_CONFIGURED";
    const val KEY_NORMAL_STARTUP = "NORMAL_STARTUP";
    const val KEY_AFTER_UPDATE_STARTUP = "AFTER_UPDATE_STARTUP";
    const val KEY_FIRST_STARTUP = "FIRST_STARTUP";
    const val KEY_PREVIOUS_VERSION_CODE = "PREVIOUS_VERSION_CODE_SAVED";
    const val KEY_CURRENT_VERSION_CODE = "CURRENT_VERSION_CODE_SAVED";
}
