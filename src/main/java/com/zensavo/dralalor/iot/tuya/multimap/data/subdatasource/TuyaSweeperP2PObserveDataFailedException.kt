/*
 * Exception with a caller-given message, distinguished from others solely by its type.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

class TuyaSweeperP2PObserveDataFailedException(message: String) : Exception(message)
