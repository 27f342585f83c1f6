package com.zensavo.dralalor.settings.notifications

import androidx.annotation.StringRes
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType

/**
 * MVI contract of the notification settings screen: sections of switches, one a notification
 * type, whose value is null while it is read or sent.
 */
interface SettingsNotificationsContract {

    sealed class SettingsNotificationsUserIntent : MviUserIntent {
        data class SettingsNotificationsCheckedChange(
            val type: SettingsNotificationsType,
            val isEnabled: Boolean
        ) : SettingsNotificationsUserIntent()
    }

    data class SettingsNotificationsState(
        val sections: List<SettingsNotificationsSection>
    ) : MviState

    data class SettingsNotificationsSection(
        @StringRes val title: Int,
        val items: List<SettingsNotificationsSwitchItem>
    )

    data class SettingsNotificationsSwitchItem(
        val type: SettingsNotificationsType,
        @StringRes val label: Int,
        @StringRes val description: Int,
        val isEnabled: Boolean?
    )
}
