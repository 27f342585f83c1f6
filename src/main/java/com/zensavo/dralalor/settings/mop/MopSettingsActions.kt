package com.zensavo.dralalor.settings.mop

/**
 * The mop settings screen's callbacks, each sent to the view model as a user intent.
 */
interface MopSettingsActions {
    fun onPickMopWashFrequency(oldMopWashFrequency: String?, newMopWashFrequency: String)

    fun onToggleAutoMopDrying(isEnabled: Boolean)

    fun onPickMopDryingDuration(oldMopDryingDuration: String?, newMopDryingDuration: String)

    fun onToggleMopsExtension(isEnabled: Boolean)
}
