package com.zensavo.modcore.iot.pairing.global.error

/**
 * Two instances are equal when they wrap an equal error element, so each element object maps to
 * one exception identity. The message carries the label, code and description.
 */
class BleCommunicationException(val error: GlobalFlowErrorElement) :
    Throwable("${error.errorLabel} (code ${error.errorCode}): ${error.errorDescription}") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleCommunicationException) return false
        if (error != other.error) return false
        return true
    }

    /**
     * This matches equals, which compares only the wrapped error.
     */
    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String {
        return "BleCommunicationException(error=$error)"
    }
}
