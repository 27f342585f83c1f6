/*
 * Catalogue of error descriptors for Alexa account linking, grouped by source: Amazon, Salesforce
 * and DCP. Each descriptor holds a code, a message and an optional detail. Fixed failures expose a
 * single shared element built from literal strings, while the Unknown and dynamic cases create a
 * new descriptor for each occurrence from a supplied message. The exception classes in this
 * package carry these descriptors, so a caught exception leads back to a code and message.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary

/**
 * Because this class and every group under it are sealed, a when over them can be exhaustive; code
 * and errorMessage are nullable by type, but every subclass here passes a non-null value for both.
 */
sealed class AlexaAnalyticsErrorElement(val code: String?, val errorMessage: String?, val detail: String?) {

    sealed class Amazon(code: String?, message: String?, detail: String?) :
        AlexaAnalyticsErrorElement(code, message, detail) {

        /**
         * The public constructor accepts any values, but element is the shared instance with the
         * fixed code and message and a null detail.
         */
        class RetrieveAuthCode constructor(code: String?, message: String?, detail: String?) :
            Amazon(code, message, detail) {
            companion object {
                @JvmField
                val element = RetrieveAuthCode("RetrieveAuthCode", "Unable to retrieve Amazon Authentication Code", null)
            }
        }
    }

    sealed class Salesforce(code: String?, message: String?, detail: String?) :
        AlexaAnalyticsErrorElement(code, message, detail) {

        class RetrieveAuthCodeFailed constructor(code: String?, message: String?, detail: String?) :
            Salesforce(code, message, detail) {
            companion object {
                @JvmField
                val element = RetrieveAuthCodeFailed("RetrieveAuthCodeFailed", "Unable to retrieve SalesForce Authentication Code", null)
            }
        }

        class PreparationFailed constructor(code: String?, message: String?, detail: String?) :
            Salesforce(code, message, detail) {
            companion object {
                @JvmField
                val element = PreparationFailed("PreparationFailed", "Something went wrong with RcuBaseUrl and RcuAccessToken", null)
            }
        }

        /**
         * A null message falls back to "Unknown Error", so Unknown(null) has code "Unknown" and
         * errorMessage "Unknown Error", while its own message property keeps the null.
         */
        data class Unknown(val message: String?) : Salesforce("Unknown", message ?: "Unknown Error", null)
    }

    /**
     * Failures reported while enabling or disabling the skill; only EnableSkillDynamicError fills
     * detail.
     */
    sealed class DCP(code: String?, message: String?, detail: String?) :
        AlexaAnalyticsErrorElement(code, message, detail) {

        class EnableSkillFailed constructor(code: String?, message: String?, detail: String?) :
            DCP(code, message, detail) {
            /**
             * Same shared-element pattern as the other fixed cases: reuse element rather than
             * constructing new copies, so comparisons by reference stay meaningful.
             */
            companion object {
                @JvmField
                val element = EnableSkillFailed("EnableSkillFailed", "The request to enable Alexa Skill failed", null)
            }
        }

        class EnableSkillMissingData constructor(code: String?, message: String?, detail: String?) :
            DCP(code, message, detail) {
            companion object {
                @JvmField
                val element =
                    EnableSkillMissingData(
                        "EnableSkillMissingData", "Response body does not contain Alexa Endpoint and Amazon RefreshToken", null
                    )
            }
        }

        class EnableSkillLinkStatusInvalid constructor(code: String?, message: String?, detail: String?) :
            DCP(code, message, detail) {
            companion object {
                @JvmField
                val element =
                    EnableSkillLinkStatusInvalid("EnableSkillLinkStatusInvalid", "The status in AlexaSuccessBody is not linked", null)
            }
        }

        class DisableSkillFailed constructor(code: String?, message: String?, detail: String?) :
            DCP(code, message, detail) {
            companion object {
                @JvmField
                val element = DisableSkillFailed(
                    "DisableSkillFailed", "The request to disable Alexa Skill failed", null
                )
            }
        }

        class DisableSkillMissingData constructor(code: String?, message: String?, detail: String?) :
            DCP(code, message, detail) {
            companion object {
                @JvmField
                val element = DisableSkillMissingData(
                    "DisableSkillMissingData", "No Alexa Endpoint and Amazon RefreshToken stored locally", null
                )
            }
        }

        /**
         * Uses the same null fallback to "Unknown Error" as Salesforce.Unknown, and its code
         * records that the failure happened while enabling.
         */
        data class EnableSkillUnknown(val message: String?) : DCP("EnableSkillUnknown", message ?: "Unknown Error", null)

        data class DisableSkillUnknown(val message: String?) : DCP("DisableSkillUnknown", message ?: "Unknown Error", null)


        /**
         * The supplied error code goes into detail, while code is fixed; for example, message "x"
         * and code "42" give code EnableSkillDynamicError, errorMessage "x" and detail "42".
         */
        data class EnableSkillDynamicError(val dcpErrorMessage: String, val dcpErrorCode: String) :
            DCP("EnableSkillDynamicError", dcpErrorMessage, dcpErrorCode)
    }
}
