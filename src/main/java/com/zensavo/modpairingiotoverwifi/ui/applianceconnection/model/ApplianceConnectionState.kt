/*
 * Immutable value holding a progress total, animation and title resource ids, a progress-only flag
 * and untyped tips.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.model

data class ApplianceConnectionState(
    val progressTotal: Int,
    val animationResId: Int,
    val titleResId: Int,
    val updateProgressOnly: Boolean,
    val tips: ArrayList<*>,
)
