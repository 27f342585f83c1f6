/*
 * Passes the HttpException held by a GSNetworkError to the GSNetworkException constructor.
 */
package com.zensavo.moduser.api.exception

import com.zensavo.moduser.api.error.GSNetworkError

class HttpCallFailureException(error: GSNetworkError) : GSNetworkException(error.httpException)
