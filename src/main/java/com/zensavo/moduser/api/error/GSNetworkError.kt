package com.zensavo.moduser.api.error

import com.google.gson.Gson
import com.zensavo.moduser.api.error.dcp.DcpError
import retrofit2.HttpException
import timber.log.Timber

/**
 * Wraps an HttpException so callers keep the original through httpException.
 */
class GSNetworkError(error: HttpException) {

    val httpException: HttpException = error

    init {
        val message: String = httpException.message()

        val response = httpException.response()
        if (response != null) {
            val responseObjectUrl = response.raw().request.url

            // The error body is only read when a response is attached, and a parse failure is
            // logged rather than thrown out of the constructor.
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val gson = Gson()

                try {
                    // The body stream can be read once, so this parses a peek of it; later reads
                    // of the error body still find it whole.
                    val dcpError = gson.fromJson(errorBody.source().peek().readUtf8(), DcpError::class.java)
                } catch (e: Exception) {
                    Timber.tag("GSNetworkError").e(
                        e,
                        "Get unexpected error response when trying to parse NetworkError : \n"
                                + "responseBody= " + errorBody + " \n" + "& exception= " + e
                    )
                }

            }
        }
    }

    companion object
}
