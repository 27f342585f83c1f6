package com.zensavo.modiot.api.config

import com.google.gson.Gson

import okhttp3.OkHttpClient

/**
 * Defines some custom implementation of technical components used by the sdk.
 */
data class IotTooling(
    val gson: Gson,
    val httpClient: OkHttpClient
)
