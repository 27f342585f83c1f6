/*
 * Exception type with no message or cause, named for failed sweeper route decoding.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

internal class TuyaSweeperRouteDecodingException : Exception()
