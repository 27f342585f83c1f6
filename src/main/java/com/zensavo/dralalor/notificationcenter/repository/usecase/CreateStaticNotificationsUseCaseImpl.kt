package com.zensavo.dralalor.notificationcenter.repository.usecase

import android.content.Context
import app.notification.creation.StaticNotificationFactory
import app.notification.creation.StaticNotificationsFlow
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCase
import io.reactivex.Completable

/**
 * Inserts the static notifications (welcome, theme, voice assistants, AI features) that are not
 * stored yet once their conditions are met ([StaticNotificationsFlow] case 0); each notification is
 * built by [StaticNotificationFactory] on first use.
 */
class CreateStaticNotificationsUseCaseImpl(
    val context: Context,
    val notificationCenterRepository: NotificationCenterRepository,
    val getEnabledVoiceAssistants: GetEnabledVoiceAssistantsUseCase,
    val isAlexaLinked: IsAlexaLinkedUseCase,
    val getRobotConfig: GetRobotConfigUseCase
) : CreateStaticNotificationsUseCase {

    val welcomeNotification: Lazy<NotificationEvent> = lazy { StaticNotificationFactory(this, 0).invoke() as NotificationEvent }
    val themeNotification: Lazy<NotificationEvent> = lazy { StaticNotificationFactory(this, 1).invoke() as NotificationEvent }
    val voiceAssistantsNotification: Lazy<NotificationEvent> = lazy { StaticNotificationFactory(this, 2).invoke() as NotificationEvent }
    val aiFeaturesNotification: Lazy<NotificationEvent> = lazy { StaticNotificationFactory(this, 3).invoke() as NotificationEvent }

    override fun invoke(): Completable =
        notificationCenterRepository.getAllNotificationEvents()
            .flatMapCompletable { StaticNotificationsFlow(this, 0).invoke(it) as Completable }
}
