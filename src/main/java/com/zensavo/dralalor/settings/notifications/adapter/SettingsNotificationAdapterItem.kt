/*
 * Rows of a notification settings list: Section headers and per-type SwitchItem toggles, whose
 * null isChecked the adapter shows as loading.
 */
package com.zensavo.dralalor.settings.notifications.adapter

import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType

sealed class SettingsNotificationAdapterItem {
    data class Section(
        val title: String
    ) : SettingsNotificationAdapterItem()

    data class SwitchItem(
        val type: SettingsNotificationsType,
        val title: String,
        val description: String,
        val isChecked: Boolean?
    ) : SettingsNotificationAdapterItem()
}
