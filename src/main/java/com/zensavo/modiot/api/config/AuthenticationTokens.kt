/*
 * Holds the access token, ID token and account ID as one value.
 */
package com.zensavo.modiot.api.config

data class AuthenticationTokens(
    val accessToken: String,
    val idToken: String,
    val accountId: String
)
