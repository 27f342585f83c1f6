/*
 * Exception types for a failed skill enable, each carrying a DCP error element in error. The three
 * fixed failures each expose one shared, prebuilt instance wrapping the matching DCP element,
 * while DcpDynamicErrorException builds its element from a message and code supplied when it is
 * created.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary

import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.AlexaAnalyticsErrorElement.DCP

sealed class ActivateSkillException(val error: DCP) : Exception() {

    class SkillFailedException constructor(dcp: DCP) : ActivateSkillException(dcp) {
        companion object {
            @JvmField
            val instance = SkillFailedException(DCP.EnableSkillFailed.element)
        }
    }

    class LinkStatusInvalidException constructor(dcp: DCP) : ActivateSkillException(dcp) {
        companion object {
            @JvmField
            val instance =
                LinkStatusInvalidException(DCP.EnableSkillLinkStatusInvalid.element)
        }
    }

    class MissingDataException constructor(dcp: DCP) : ActivateSkillException(dcp) {
        companion object {
            @JvmField
            val instance = MissingDataException(DCP.EnableSkillMissingData.element)
        }
    }

    /**
     * As a data class, two instances with the same message and code compare equal, and each builds
     * its own EnableSkillDynamicError element.
     */
    data class DcpDynamicErrorException(
        val dcpErrorMessage: String,
        val dcpErrorCode: String
    ) : ActivateSkillException(DCP.EnableSkillDynamicError(dcpErrorMessage, dcpErrorCode))

}
