/*
 * Keeps the pairing-done flag as a boolean under one preference key, which is read from the shared
 * preferences and written through the helper.
 */
package com.zensavo.dralalor.iot.branerex.pairingdone

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

internal class BranerexPairingDoneRepositoryImpl: BranerexPairingDoneRepository {
    /**
     * Defaults to false when the key was never written.
     */
    override fun isPairingDoneSent(): Boolean = GSGenericPrefHelper.getPrefs().getBoolean("branerex_was_pairing_done_command_sent", false)

    override fun markPairingDoneSent() = GSGenericPrefHelper.writeToPref(true, "branerex_was_pairing_done_command_sent")

    override fun clearPairingDoneFlag() = GSGenericPrefHelper.writeToPref(false, "branerex_was_pairing_done_command_sent")
}
