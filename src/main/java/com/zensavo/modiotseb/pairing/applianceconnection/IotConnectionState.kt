/*
 * Connection outcome: one shared OK object, or a fresh, field-less error instance.
 */
package com.zensavo.modiotseb.pairing.applianceconnection

sealed class IotConnectionState {
    object IotConnectionOk : IotConnectionState()
    class IotConnectionError : IotConnectionState()
}
