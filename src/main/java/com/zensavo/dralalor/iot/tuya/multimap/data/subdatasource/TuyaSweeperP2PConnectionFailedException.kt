/*
 * Exception with a caller-given message, told apart from others only by its class.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

class TuyaSweeperP2PConnectionFailedException(message: String) : Exception(message)
