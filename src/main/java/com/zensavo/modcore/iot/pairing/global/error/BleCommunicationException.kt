/*
 * Wraps a pairing error element in a throwable whose message is built from it, e.g.
 * "Hotspot.WifiScan.Timeout (code 10702): The Wifi scan ended because of a timeout without any
 * result."
 */
package com.zensavo.modcore.iot.pairing.global.error

class BleCommunicationException(val errorElement: GlobalFlowErrorElement) :
    Throwable("${errorElement.errorLabel} (code ${errorElement.errorCode}): ${errorElement.errorDescription}") {

    /**
     * Equality and hash follow errorElement only, so the message and stack trace never count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleCommunicationException) return false
        if (errorElement != other.errorElement) return false
        return true
    }

    override fun hashCode(): Int = errorElement.hashCode()

    override fun toString(): String {
        return "BleCommunicationException(errorElement=$errorElement)"
    }
}
