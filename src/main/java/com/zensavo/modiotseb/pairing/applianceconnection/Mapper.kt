/*
 * Rx and error helpers for the connection flow.
 */
package com.zensavo.modiotseb.pairing.applianceconnection

import com.zensavo.modcore.iot.pairing.global.ApplianceConnectionException
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.jakewharton.rxrelay2.Relay

/**
 * Pushes one ApplianceConnectionProgress to the relay, keyed by the element's toString(), which no
 * dictionary class overrides, and carrying its progress and step.
 */
fun Relay<ApplianceConnectionProgress>.emitProgress(applianceConnectionProgressDictionaryElement: SebApplianceConnectionProgressDictionary) {
    this.accept(
        ApplianceConnectionProgress(
            applianceConnectionProgressDictionaryElement.toString(),
            applianceConnectionProgressDictionaryElement.progress,
            applianceConnectionProgressDictionaryElement.step
        )
    )
}

/**
 * A connection exception gives its own message, possibly null; anything else gives toString(), the
 * class name plus message.
 */
fun Throwable.getErrorMessage(): String? {
    return if (this is ApplianceConnectionException) {
        this.message
    } else {
        this.toString()
    }
}
