/*
 * Sends every BLE log line both to Timber and to a PublishSubject, so subscribers can watch
 * pairing logs as Debug or Error entries.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modcore.iot.pairing.global.error.BleCommunicationException
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

internal object BleLogger {

    /**
     * A PublishSubject replays nothing, so a subscriber only receives entries logged after it
     * subscribes.
     */
    val subject = PublishSubject.create<Log>()

    sealed class Log {
        data class Debug(val text: String): Log()
        data class Error(val text: String): Log()
    }

    fun logDebug(text: String) {
        Timber.d(text)
        subject.onNext(Log.Debug(text))
    }

    fun logError(text: String) {
        Timber.e(text)
        subject.onNext(Log.Error(text))
    }

    fun logDeviceStatusError(throwable: BleCommunicationException) {
        handleDeviceErrors(throwable.errorElement)
    }

    /**
     * Builds the text from the error element's label and description, then logs it the same way as
     * logError.
     */
    private fun handleDeviceErrors(error: GlobalFlowErrorElement) {
        val deviceStatusError = "${error.errorLabel} - ${error.errorDescription}: "

        val errorText = "$deviceStatusError: Received a device status error"

        Timber.e(errorText)
        subject.onNext(Log.Error(errorText))
    }
}
