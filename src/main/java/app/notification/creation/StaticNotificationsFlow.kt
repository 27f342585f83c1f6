/*
 * Decides which static notifications to add to the repository and returns the work as one
 * Completable. Kind 0 takes the list of stored events and chains four inserts in a fixed order:
 * welcome, theme, voice assistants and AI features. Each insert depends on the event id being
 * absent and on a launch count threshold. For the Alexa case, kind 0 creates a kind 1 instance and
 * hands it the linked flag.
 */
package app.notification.creation

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.usecase.CreateStaticNotificationsUseCaseImpl
import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import io.reactivex.Completable
import io.reactivex.internal.functions.Functions

class StaticNotificationsFlow(
    val useCase: CreateStaticNotificationsUseCaseImpl,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Insert each static notification that is not stored yet once its conditions are met; errors are ignored.
                val list = input as List<NotificationEvent>
                val repository = useCase.notificationCenterRepository
                val completed = Completable.complete()
                // Because the predicate accepts every error, each failed insert completes instead,
                // and the later inserts still run.
                val predicate = Functions.alwaysTrue<Throwable>()

                // Welcome has no launch threshold, so it is inserted on the first run where its id
                // is missing.
                val welcome = if (list.any { it.eventId == 461836158 }) completed
                else repository.insertNotificationEvent(useCase.welcomeNotification.value)
                val welcomeSafe = welcome.onErrorComplete(predicate)

                val theme = if (list.any { it.eventId == 64173916 }) completed
                else if (GSApplicationPrefHelper.launchesCounter + 1 >= 3)
                    repository.insertNotificationEvent(useCase.themeNotification.value)
                else completed
                // andThen subscribes to the theme insert only after the welcome step completes,
                // which keeps the inserts in order.
                val welcomeAndTheme = welcomeSafe.andThen(theme.onErrorComplete(predicate))

                val hasVoice = list.any { it.eventId == 81241212 }
                // The enabled assistants and the robot config are read when invoke runs, not when
                // the Completable is subscribed.
                val voiceAssistants = useCase.getEnabledVoiceAssistants.invoke()
                val assistants = if (voiceAssistants.contains(VoiceAssistantProductType.ALEXA) &&
                    !hasVoice && GSApplicationPrefHelper.launchesCounter + 1 >= 7
                ) {
                    val map = useCase.isAlexaLinked.invoke()
                    // The result of isAlexaLinked is passed to a kind 1 instance, which decides
                    // whether to insert.
                    map.flatMapCompletable { StaticNotificationsFlow(useCase, 1).invoke(it) as Completable }
                } else completed
                val welcomeThemeAndAssistants = welcomeAndTheme.andThen(assistants.onErrorComplete(predicate))

                val config = useCase.getRobotConfig.invoke()
                // A missing robot config counts as not remotely pairable, so the AI features
                // notification is not added.
                val isRemotePairable = config?.isRemotePairable ?: false

                val hasAi = list.any { it.eventId == 16211490 }
                val ai = if (isRemotePairable && !hasAi && GSApplicationPrefHelper.launchesCounter + 1 >= 2)
                    repository.insertNotificationEvent(useCase.aiFeaturesNotification.value)
                else completed
                welcomeThemeAndAssistants.andThen(ai.onErrorComplete(predicate))
            }
            else -> {
                // The voice assistant notification is only added while Alexa is not linked.
                val alexaLinked = input as Boolean
                if (alexaLinked) Completable.complete()
                else useCase.notificationCenterRepository.insertNotificationEvent(useCase.voiceAssistantsNotification.value)
            }
        }
    }
}
