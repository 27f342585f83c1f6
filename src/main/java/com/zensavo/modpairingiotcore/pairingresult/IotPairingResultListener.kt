/*
 * Callbacks for a finished pairing result or a user cancellation.
 */
package com.zensavo.modpairingiotcore.pairingresult

interface IotPairingResultListener {
    fun onPairingFinished(result: IotPairingFinishResult)
    fun onPairingCanceled()
}
