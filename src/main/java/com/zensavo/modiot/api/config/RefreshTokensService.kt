package com.zensavo.modiot.api.config

import com.zensavo.dralalor.iot.manager.IotAuthCallback

/**
 *  This constructor expects a [IotAuthCallback] to be provided.
 */
data class RefreshTokensService (
    val refreshTokensMethod: IotAuthCallback
)
