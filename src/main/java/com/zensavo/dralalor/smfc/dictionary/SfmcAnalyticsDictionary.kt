/*
 * Builds the analytics event sent when an SFMC notification is handled, sent to a fixed
 * destination. It carries the notification type as a string, the campaign id and, if there is one,
 * the request id.
 */
package com.zensavo.dralalor.smfc.dictionary

import com.zensavo.dralalor.analytics.EventParamKey
import com.zensavo.dralalor.analytics.EventType
import com.zensavo.modeventcollector.events.GSEventImpl

class SfmcAnalyticsDictionary {

    class SfmcNotificationGsEvent(notificationType: SfmcNotificationType, campaignId: String, requestId: String?) :
        GSEventImpl(
            EventType.SFMC_NOTIFICATION.key,
            "SPECIFIC_EVENT_DESTINATION_SEBANA"
        ) {
        init {
            // Parameters
            parameters[EventParamKey.SFMC_NOTIFICATION_TYPE.key] =
                when (notificationType) {
                    SfmcNotificationType.PUSH -> { "notif_push" }
                    SfmcNotificationType.IN_APP -> { "in_app_message" }
                }

            parameters[EventParamKey.SFMC_CAMPAIGN_ID.key] = campaignId
            // A null request id leaves the key out of the parameters entirely instead of storing
            // null.
            requestId?.let {
                parameters[EventParamKey.SFMC_REQUEST_ID.key] = it
            }
        }
    }

    enum class SfmcNotificationType {
        PUSH,
        IN_APP
    }
}
