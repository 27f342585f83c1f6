/*
 * Pairing outcome event for the Firebase destination. When isSuccess is true it is named
 * PAIRING_SUCCESS, otherwise PAIRING_ERROR, and it carries the errors, session id and firmware
 * version.
 */
package com.zensavo.modpairingiotoverwifi.error

import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modeventcollector.events.GSEventImpl

data class PairingOverWifFirebaseGSEvent(
    val isSuccess: Boolean,
    val errors: ArrayList<GlobalFlowErrorElement>,
    val lastError: GlobalFlowErrorElement,
    val additionalThrowable: Throwable?,
    val sessionId: String,
    val firmwareVersion: String?
) : GSEventImpl(isSuccess.takeIf { it }?.let { "PAIRING_SUCCESS" } ?: kotlin.run { "PAIRING_ERROR"}, "destination_firebase")
