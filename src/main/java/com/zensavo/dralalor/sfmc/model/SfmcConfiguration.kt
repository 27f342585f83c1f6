/*
 * Holds the remote settings that decide whether and how the Marketing Cloud SDK is configured;
 * every field may be null. Equality compares all three fields, and the hash folds them in with
 * factor 31, with null counting as 0.
 */
package com.zensavo.dralalor.sfmc.model

class SfmcConfiguration(val accessToken: String?, val isEnabled: Boolean?, val applicationId: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SfmcConfiguration) return false
        return isEnabled == other.isEnabled &&
            accessToken == other.accessToken &&
            applicationId == other.applicationId
    }

    /**
     * Example: with all three fields null the result is 0, because each step computes 0 * 31 + 0.
     */
    override fun hashCode(): Int {
        var result = isEnabled?.hashCode() ?: 0
        result = result * 31 + (accessToken?.hashCode() ?: 0)
        result = result * 31 + (applicationId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SfmcConfiguration(isEnabled=$isEnabled, accessToken=$accessToken, applicationId=$applicationId)"
}
