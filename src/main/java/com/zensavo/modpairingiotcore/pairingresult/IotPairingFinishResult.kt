/*
 * Outcomes a pairing flow can finish with; only ApplianceNotSupported carries data, the appliance
 * id.
 */
package com.zensavo.modpairingiotcore.pairingresult

sealed class IotPairingFinishResult {
    data object Success: IotPairingFinishResult()
    data class ApplianceNotSupported(val applianceId:String): IotPairingFinishResult()
    data object CanceledByUser: IotPairingFinishResult()
    data object Error: IotPairingFinishResult()
}
