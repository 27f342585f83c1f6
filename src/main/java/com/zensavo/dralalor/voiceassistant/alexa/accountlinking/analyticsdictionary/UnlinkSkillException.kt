/*
 * Exceptions for a failed skill disable, each holding a DCP error element in error. SkillFailed
 * and SkillMissingData expose shared instances wrapping DisableSkillFailed and
 * DisableSkillMissingData; any other DCP element must be passed to a constructor.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary

sealed class UnlinkSkillException(val error: AlexaAnalyticsErrorElement.DCP) : Exception() {

    class SkillFailed constructor(dcp: AlexaAnalyticsErrorElement.DCP) : UnlinkSkillException(dcp) {
        companion object {
            @JvmField
            val instance = SkillFailed(AlexaAnalyticsErrorElement.DCP.DisableSkillFailed.element)
        }
    }

    class SkillMissingData constructor(dcp: AlexaAnalyticsErrorElement.DCP) : UnlinkSkillException(dcp) {
        companion object {
            @JvmField
            val instance = SkillMissingData(AlexaAnalyticsErrorElement.DCP.DisableSkillMissingData.element)
        }
    }

}
