package com.zensavo.dralalor.multiproduct.composable

import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.modpairingiotcore.pairingresult.IotPairingFinishResult
import com.zensavo.modpairingiotcore.pairingresult.IotPairingResultListener

/**
 * Forwards the IoT pairing result to the [MultiProductBottomSheetModalViewModel].
 *
 * @param onSuccess Action invoked by [onPairingCanceled].
 * @param viewModel receives the pairing finish result.
 */
class MultiProductPairingResultListener(
    private val onSuccess: () -> Unit,
    private val viewModel: MultiProductBottomSheetModalViewModel
) : IotPairingResultListener {
    /**
     * A cancelled pairing invokes the callback named onSuccess; nothing is sent to the view model.
     */
    override fun onPairingCanceled() {
        onSuccess()
    }

    /**
     * Only a finished pairing reaches the view model, wrapped as an OnIotPairingFinish user
     * intent.
     */
    override fun onPairingFinished(result: IotPairingFinishResult) {
        viewModel.onUserIntent(MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent.OnIotPairingFinish(result))
    }
}
