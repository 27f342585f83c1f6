/*
 * Builds one of four fixed notification events from localized strings, chosen by kind: welcome,
 * theme, voice assistants, or AI features. Each event gets a constant id, the same id
 * StaticNotificationsFlow searches stored events for to see whether that notification already
 * exists. The welcome, voice assistant and AI messages insert the robot name from preferences. The
 * voice assistant message alone also reads the use case's enabled assistants.
 */
package app.notification.creation

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.usecase.CreateStaticNotificationsUseCaseImpl
import com.zensavo.aspitefal.R

// Builds the static notification selected by [kind].
class StaticNotificationFactory(
    val useCase: CreateStaticNotificationsUseCaseImpl,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val message = useCase.context.getString(
                    R.string.notification_center_cell_message_welcome,
                    GSApplicationPrefHelper.getRobotName()
                )
                val category = NotificationEvent.Category.Welcome
                // If this id changes, the duplicate check in StaticNotificationsFlow must change
                // with it, or the welcome event is inserted again.
                NotificationEvent(eventId = 461836158, message = message, category = category)
            }
            1 -> {
                // Unlike the other three messages, the theme string takes no format argument.
                val message = useCase.context.getString(R.string.notification_center_cell_message_theme)
                val category = NotificationEvent.Category.Theme
                NotificationEvent(eventId = 64173916, message = message, category = category)
            }
            2 -> {
                val message = useCase.context.getString(
                    R.string.notification_center_cell_message_voice_assistants,
                    GSApplicationPrefHelper.getRobotName()
                )
                // The category carries the list of enabled assistants as it is when the event is
                // built, not a live view of it.
                val list = useCase.getEnabledVoiceAssistants.invoke()
                val assistants = NotificationEvent.Category.VoiceAssistants(list)
                NotificationEvent(eventId = 81241212, message = message, category = assistants)
            }
            else -> {
                // Kind 3 and any other unknown kind build the AI features event.
                val message = useCase.context.getString(
                    R.string.notification_center_cell_message_ai_features,
                    GSApplicationPrefHelper.getRobotName()
                )
                val category = NotificationEvent.Category.AiFeatures
                NotificationEvent(eventId = 16211490, message = message, category = category)
            }
        }
    }
}
