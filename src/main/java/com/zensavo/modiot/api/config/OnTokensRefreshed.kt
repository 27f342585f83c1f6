/*
 * Single-method interface, so it can be passed as a lambda that receives refreshed tokens.
 */
package com.zensavo.modiot.api.config

fun interface OnTokensRefreshed {
    fun onTokensRefreshed(tokens: AuthenticationTokens)
}
