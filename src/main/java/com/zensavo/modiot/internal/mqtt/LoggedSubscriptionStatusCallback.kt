/*
 * Logs the outcome of an MQTT topic subscription through Timber: success at debug level, failure
 * at error level with the exception attached.
 */
package com.zensavo.modiot.internal.mqtt

import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import timber.log.Timber

internal class LoggedSubscriptionStatusCallback : AWSIotMqttSubscriptionStatusCallback {
    override fun onSuccess() {
        Timber.d("subscribeToTopic subscription success")
    }

    override fun onFailure(exception: Throwable) {
        Timber.e(exception, "Error on subscribeToTopic subscription")
    }
}
