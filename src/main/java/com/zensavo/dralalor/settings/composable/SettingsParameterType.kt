/*
 * Picks the trailing control: None draws nothing, Switch holds checked state and its callback.
 */
package com.zensavo.dralalor.settings.composable

internal sealed class SettingsParameterType {
    data object None : SettingsParameterType()

    data class Switch(val isChecked: Boolean, val onCheckedChange: (Boolean) -> Unit) : SettingsParameterType()
}
