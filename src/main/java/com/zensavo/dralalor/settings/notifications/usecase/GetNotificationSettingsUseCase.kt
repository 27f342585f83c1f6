package com.zensavo.dralalor.settings.notifications.usecase

import androidx.annotation.StringRes
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType

/**
 * The notification settings the current robot offers, by section; empty when it offers none (the
 * settings list then has no notifications entry).
 */
interface GetNotificationSettingsUseCase {
    operator fun invoke(): List<NotificationSettingsSection>
}

data class NotificationSettingsSection(val items: List<NotificationSettingItem>)

data class NotificationSettingItem(
    val type: SettingsNotificationsType,
    @StringRes val labelRes: Int,
    @StringRes val descriptionRes: Int,
)
