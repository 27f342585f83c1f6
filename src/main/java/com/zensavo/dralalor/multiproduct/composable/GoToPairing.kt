/*
 * Handles a GoToPairing event: it calls the dismiss callback first, then has the event's own
 * launch helper start pairing with the event's robot config and nickname, reporting the outcome to
 * a listener built from the finish callback and the view model.
 */
package com.zensavo.dralalor.multiproduct.composable

import android.app.Activity
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent

internal suspend fun goToPairing(
    onDismiss: () -> Unit,
    event: MultiProductBottomSheetModalEvent.GoToPairing,
    activity: Activity,
    onPairingFinished: () -> Unit,
    viewModel: MultiProductBottomSheetModalViewModel,
) {
    onDismiss.invoke()
    with(event) {
        pairingOverWifiLaunchHelper.launchPairing(activity, robotConfig, nickName, MultiProductPairingResultListener(onPairingFinished, viewModel))
    }
}
