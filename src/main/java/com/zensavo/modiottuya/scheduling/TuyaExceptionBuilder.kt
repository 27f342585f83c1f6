/*
 * Maps an SDK error code and message to one of three exception types.
 */
package com.zensavo.modiottuya.scheduling

class TuyaExceptionBuilder(
    private val errorCode: String?,
    private val errorMessage: String?
) {

    fun buildException(): Exception {
        val error = "${errorCode ?: "No error code"}: ${errorMessage ?: "No error message"}"

        // For example, "105" with a null message gives TuyaUserSessionException("105: No error
        // message"), a null code with "boom" gives TuyaUnknownException("boom"), and "42" with
        // "bad" gives TuyaGenericException("42: bad").
        return when(errorCode) {
            "105", "USER_SESSION_LOSS" -> TuyaUserSessionException(error)
            else -> {
                if (errorCode == null) TuyaUnknownException(errorMessage ?: "No error message")
                else TuyaGenericException(error)
            }
        }


    }
}
