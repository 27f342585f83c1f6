/*
 * Carries a user UUID and password; the private countryCode defaults to "250" yet still counts in
 * equality.
 */
package com.zensavo.modiottuya.pairing.model

internal data class TuyaAuthenticationData(
    private val countryCode: String = "250",
    val userUuid: String,
    val password: String
)
