package com.zensavo.moduser.api.exception

import retrofit2.HttpException

/**
 * A failed HTTP call of the user APIs; the HttpException is its cause.
 */
open class GSNetworkException(val httpException: HttpException) : Exception(httpException)
