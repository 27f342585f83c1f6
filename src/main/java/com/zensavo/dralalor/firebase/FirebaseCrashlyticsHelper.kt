/*
 * Records a pairing-over-Wi-Fi event to Crashlytics. It first sets custom keys for the last error,
 * the error history and the session, then records a synthetic exception that carries the error.
 * The keys are set before recordException so that they are attached to that report.
 */
package com.zensavo.dralalor.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zensavo.dralalor.pairingoverwifi.firebase.FirebasePairingErrorException
import com.zensavo.modpairingiotoverwifi.error.PairingOverWifFirebaseGSEvent

private const val VERSION_FW_WIFI = "version_fw_wifi"

internal object FirebaseCrashlyticsHelper {
    fun recordPairingError(event: PairingOverWifFirebaseGSEvent) {
        FirebaseCrashlytics.getInstance().setCustomKey("PAIRING_ERROR_TYPE", event.type)
        val lastError = event.lastError
        FirebaseCrashlytics.getInstance().setCustomKey("LAST_ERROR_CODE", lastError.errorCode)
        // Stores all error codes as one list string; for example, codes 3 then 7 give "[3, 7]".
        FirebaseCrashlytics.getInstance().setCustomKey("ERROR_STACK", event.errors.map { it.errorCode }.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("LAST_ERROR_LABEL", lastError.errorLabel)
        FirebaseCrashlytics.getInstance().setCustomKey("LAST_ERROR_DESCRIPTION", lastError.errorDescription)
        FirebaseCrashlytics.getInstance().setCustomKey("session_id", event.sessionId)

        // The firmware key is set only when a version is present; otherwise any value set earlier
        // stays.
        event.firmwareVersion?.apply {
            FirebaseCrashlytics.getInstance().setCustomKey(
                VERSION_FW_WIFI,
                this
            )
        }

        with(event.additionalThrowable) {
            val throwable = FirebasePairingErrorException(this.toString())
            // With no additional throwable, the message becomes "null" and the new exception's own
            // stack is used.
            val ct = this?.stackTrace ?: throwable.stackTrace
            val errorName = if (event.isSuccess) "PairingSuccessWithWarnings" else event.lastError.errorLabel
            // A fake top frame uses the error code as the method name and the label as the file
            // name. For example, code 12 with the label Timeout reads ErrorCode.12(Timeout:0). On
            // success, the label is replaced with PairingSuccessWithWarnings.
            throwable.stackTrace = arrayOf(StackTraceElement("ErrorCode", lastError.errorCode.toString(), errorName, 0)) + ct
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
