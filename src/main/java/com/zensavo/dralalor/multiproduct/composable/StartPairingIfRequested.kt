/*
 * Turns a ShouldStartPairingAutomatically value into a view-model call: when pairing is requested,
 * it sends a StartPairingAutomatically intent carrying the robot config to pair; otherwise it does
 * nothing.
 */
package com.zensavo.dralalor.multiproduct.composable

import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically

internal suspend fun startPairingIfRequested(
    shouldStartPairing: ShouldStartPairingAutomatically,
    viewModel: MultiProductBottomSheetModalViewModel,
) {
    when (shouldStartPairing) {
        // Declining pairing is an explicit branch that does nothing.
        ShouldStartPairingAutomatically.DoNotStartPairingAutomatically -> Unit
        is ShouldStartPairingAutomatically.StartPairingAutomatically -> {
            viewModel.onUserIntent(MultiProductBottomSheetModalUserIntent.StartPairingAutomatically(shouldStartPairing.robotConfigToPair))
        }
    }
}
