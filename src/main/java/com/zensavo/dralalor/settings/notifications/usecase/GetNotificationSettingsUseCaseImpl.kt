package com.zensavo.dralalor.settings.notifications.usecase

import com.zensavo.aspitefal.R
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType

/**
 * The smart suggestions section, for a robot that supports smart notifications.
 */
class GetNotificationSettingsUseCaseImpl(private val robotConfig: RobotConfig?) : GetNotificationSettingsUseCase {

    override fun invoke(): List<NotificationSettingsSection> =
        if (robotConfig?.isSmartNotificationSupported == true) {
            listOf(
                NotificationSettingsSection(
                    listOf(
                        NotificationSettingItem(
                            SettingsNotificationsType.SUGGESTED_CLEANING,
                            R.string.settings_notifications_suggested_cleaning_label,
                            R.string.settings_notifications_suggested_cleaning_description,
                        ),
                        NotificationSettingItem(
                            SettingsNotificationsType.SUGGESTED_SCHEDULE,
                            R.string.settings_notifications_suggested_schedule_label,
                            R.string.settings_notifications_suggested_schedule_description,
                        ),
                        NotificationSettingItem(
                            SettingsNotificationsType.SUGGESTED_NO_GO_ZONES,
                            R.string.settings_notifications_suggested_no_go_zones_label,
                            R.string.settings_notifications_suggested_no_go_zones_description,
                        ),
                    ),
                ),
            )
        } else {
            emptyList()
        }
}
