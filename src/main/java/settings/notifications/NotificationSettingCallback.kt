package settings.notifications

import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsRepositoryImpl
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

/**
 * Callback with two roles chosen by kind; payload is a Boolean for kind 0 and a Throwable otherwise.
 */
class NotificationSettingCallback(
    val repository: SettingsNotificationsRepositoryImpl,
    val type: LocalPushNotificationPreferenceType,
    private val kind: Int
) : (Any) -> Any {

    override fun invoke(payload: Any): Any {
        return when (kind) {
            0 -> {
                val toCheck = payload as Boolean
                val action = repository.remoteCacheDataSource.setPreference(type, toCheck)
                // Errors from the remote update are swallowed, and the chosen value is emitted
                // afterwards.
                CompletableOnErrorComplete(action, Functions.alwaysTrue()).toSingleDefault(toCheck)
            }
            else -> {
                // The throwable is only type-checked; its content is not used. The cached value
                // stands in, as the repository's own fallback reads it.
                payload as Throwable
                repository.remoteCacheDataSource.getPreference(type)
            }
        }
    }
}
