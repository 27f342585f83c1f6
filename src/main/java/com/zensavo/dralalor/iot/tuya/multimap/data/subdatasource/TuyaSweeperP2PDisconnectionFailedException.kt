/*
 * Exception with no message, so only its class identifies the failure.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

class TuyaSweeperP2PDisconnectionFailedException : Exception()
