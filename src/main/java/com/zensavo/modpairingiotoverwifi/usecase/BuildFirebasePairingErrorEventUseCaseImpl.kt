/*
 * Builds the event by passing every argument unchanged, in the same order, to the event
 * constructor, with no validation; the errors list is handed over as the same reference.
 */
package com.zensavo.modpairingiotoverwifi.usecase

import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modpairingiotoverwifi.error.PairingOverWifFirebaseGSEvent

import java.util.ArrayList

class BuildFirebasePairingErrorEventUseCaseImpl: BuildFirebasePairingErrorEventUseCase {
    override fun buildEvent(isSuccess: Boolean, errors: ArrayList<GlobalFlowErrorElement>, lastError: GlobalFlowErrorElement, throwable: Throwable?, sessionId: String, pairingSubMode: String?): PairingOverWifFirebaseGSEvent {
        return PairingOverWifFirebaseGSEvent(isSuccess, errors, lastError, throwable, sessionId, pairingSubMode)
    }
}
