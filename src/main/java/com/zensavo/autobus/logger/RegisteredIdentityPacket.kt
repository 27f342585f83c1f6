/*
 * Holds an identity string and its list of inputs as data.
 */
package com.zensavo.autobus.logger

data class RegisteredIdentityPacket(
    val identity: String,
    val inputs: List<Any>
)
