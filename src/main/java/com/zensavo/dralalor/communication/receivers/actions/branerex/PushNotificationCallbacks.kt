/*
 * Handles the outcomes of setting and reading one event type's push notification preference for
 * BranerexIotActionsReceiver. Ids 0 and 1 log a failure of the set or the get request and publish
 * the matching intent with a false flag. Any other id searches the returned preferences for this
 * eventType. It publishes the get intent, adding the preference's enabled value when one is found.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.Intent
import cc.branerex.robartsdk2.datatypes.EventType
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreference
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreferences
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import timber.log.Timber

// Callbacks of the push notification preference requests, selected by callbackId
class PushNotificationCallbacks(val receiver: BranerexIotActionsReceiver, val eventType: EventType, val callbackId: Int) : Function1<Any, Any> {
  override fun invoke(argument: Any): Any {
    when(callbackId) {
      0-> {
        val t: Throwable = argument as Throwable
        Timber.e(t)
        val intent: Intent = BranerexIotActionsReceiver.setPushNotificationPreferenceIntent(this.eventType)
        this.receiver.publishResults(intent, IotDictionnary.Results.SET_PUSH_NOTIFICATION_PREFERENCE.key, false)
        return Unit
      }
      1-> {
        val t: Throwable = argument as Throwable
        Timber.e(t)
        val intent: Intent = BranerexIotActionsReceiver.getPushNotificationPreferenceIntent(this.eventType)
        this.receiver.publishResults(intent, IotDictionnary.Results.GET_PUSH_NOTIFICATION_PREFERENCE.key, false)
        return Unit
      }
      else-> {
        val pushNotificationPreferences: PushNotificationPreferences = argument as PushNotificationPreferences
        val pushNotificationPreferencesList = pushNotificationPreferences.preferences
        var value: Boolean? = null
        if (pushNotificationPreferencesList != null) {
          var pushNotificationPref: PushNotificationPreference? = null
          // Only the first preference with an equal eventType is used; later duplicates are
          // ignored.
          val iterator = pushNotificationPreferencesList.iterator()
          while (iterator.hasNext()) {
            val preference = iterator.next()
            if (preference.eventType == this.eventType) {
              pushNotificationPref = preference
              break
            }
          }
          if (pushNotificationPref != null) {
            value = pushNotificationPref.enabled
          }
        }
        // Example: with preferences [A enabled, B disabled] and eventType B, false is put as the
        // extra and the intent is published with true. The flag means a preference was found, not
        // that it is enabled. A null list or no match adds no extra and publishes with false.
        val intent: Intent = BranerexIotActionsReceiver.getPushNotificationPreferenceIntent(this.eventType)
        if (value != null) {
          intent.putExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_VALUE.key, value)
        }
        this.receiver.publishResults(intent, IotDictionnary.Results.GET_PUSH_NOTIFICATION_PREFERENCE.key, value != null)
        return Unit
      }
    }
  }
}
