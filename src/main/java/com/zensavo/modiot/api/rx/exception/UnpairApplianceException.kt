/*
 * Throwable subclass that carries just the given message, with no cause attached.
 */
package com.zensavo.modiot.api.rx.exception

class UnpairApplianceException(message: String) : Throwable(message)
