/*
 * Names the four consent categories, visible only within this module.
 */
package com.zensavo.modiotseb.communication.model

internal enum class SebIotConsentType {
    AUDIENCE_MEASUREMENT, PERSONALIZATION, ADVERTISING, CONNECT
}
