/*
 * Declares a builder for the pairing-over-Wi-Fi error event, taking the success flag, collected
 * errors, last error, an optional throwable, the session id and an optional sub-mode.
 */
package com.zensavo.modpairingiotoverwifi.usecase

import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modpairingiotoverwifi.error.PairingOverWifFirebaseGSEvent

import java.util.ArrayList

interface BuildFirebasePairingErrorEventUseCase {

    fun buildEvent(isSuccess: Boolean, errors: ArrayList<GlobalFlowErrorElement>, lastError: GlobalFlowErrorElement, throwable: Throwable?, sessionId: String, pairingSubMode: String?): PairingOverWifFirebaseGSEvent
}
