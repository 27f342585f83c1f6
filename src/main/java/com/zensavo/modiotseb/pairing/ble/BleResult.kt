/*
 * Result wrapper for BLE streams: a success value, a loading marker, or a failure with its
 * throwable.
 */
package com.zensavo.modiotseb.pairing.ble

internal sealed class BleResult<out Type> {
    data class Success<Type : Any>(val value: Type) : BleResult<Type>()
    class Loading : BleResult<Nothing>()
    data class Error(
        val throwable: Throwable
    ) : BleResult<Nothing>()
}
