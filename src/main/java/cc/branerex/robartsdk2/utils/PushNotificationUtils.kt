package cc.branerex.robartsdk2.utils

import cc.branerex.robartsdk2.datatypes.EventType
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreference
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreferences
import cc.branerex.robartsdk2.retrofit.response.pushnotifications.PushNotificationPreferencesResponse
import io.reactivex.Observable

/**
 * Maps the relay's push notification preferences (event id -> enabled) to the SDK's datatypes.
 */
object PushNotificationUtils {
    @JvmStatic
    fun a(response: PushNotificationPreferencesResponse): Observable<PushNotificationPreferences> =
        Observable.just(
            PushNotificationPreferences(
                response.preferences.map { (eventId, enabled) ->
                    PushNotificationPreference(EventType.getEventTypeFromId(eventId.toIntOrNull() ?: 0), enabled)
                },
                response.robotId
            )
        )
}
