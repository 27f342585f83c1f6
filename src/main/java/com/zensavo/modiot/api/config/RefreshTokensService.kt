package com.zensavo.modiot.api.config

/**
 *  This constructor expects the callback that refreshes the tokens and hands them to the given
 *  [OnTokensRefreshed].
 */
data class RefreshTokensService (
    val refreshTokens: (OnTokensRefreshed) -> Any?
)
