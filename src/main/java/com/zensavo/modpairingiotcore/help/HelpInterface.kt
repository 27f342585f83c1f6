/*
 * Contract for showing help of a given type from the pairing activity.
 */
package com.zensavo.modpairingiotcore.help

import com.zensavo.modpairingiotcore.ui.PairingIotActivity

interface HelpInterface {
    fun showHelp(pairingIotActivity: PairingIotActivity, helpType: HelpTypeContent, typeExtraction: String)
}
