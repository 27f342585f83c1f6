/*
 * Declares the contract for recording whether the pairing-done command was sent.
 */
package com.zensavo.dralalor.iot.branerex.pairingdone

interface BranerexPairingDoneRepository {
    fun isPairingDoneSent(): Boolean

    fun markPairingDoneSent()

    fun clearPairingDoneFlag()
}
