/*
 * Exception built for error code "105" or "USER_SESSION_LOSS".
 */
package com.zensavo.modiottuya.scheduling

class TuyaUserSessionException(message: String) : Exception(message)
