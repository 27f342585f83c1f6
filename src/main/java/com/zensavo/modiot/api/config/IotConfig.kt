package com.zensavo.modiot.api.config

import android.content.Context

/**
 * Configuration object used for sdk initialization
 * @property context app context
 * @property environment the environment to use
 * @property tooling custom implementations of some technical components used by the sdk
 * @property refreshTokensService the refresh service to call when the token needs to be refreshed
 */
data class IotConfig(
    val context: Context,
    val environment: IotEnvironment,
    val tooling: IotTooling,
    val refreshTokensService: RefreshTokensService
)
