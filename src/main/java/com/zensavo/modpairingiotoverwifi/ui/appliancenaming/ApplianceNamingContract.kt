/*
 * Namespace holding the naming state: the current name text and the image URL to show.
 */
package com.zensavo.modpairingiotoverwifi.ui.appliancenaming

interface ApplianceNamingContract {
    data class ApplianceNamingState(
        val name: String,
        val imageUrl: String,
    )
}
