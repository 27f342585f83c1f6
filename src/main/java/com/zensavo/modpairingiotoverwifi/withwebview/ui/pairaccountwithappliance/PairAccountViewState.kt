package com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance

/**
 * Data class holding the states of the pairing.
 *
 * @param progressTotal Total pairing progression.
 * @param tips List of tips.
 */
data class PairAccountViewState(
    val progressTotal: Int,
    val tips: List<Int>
)
