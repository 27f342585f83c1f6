/*
 * Logs a reported internet connection state and writes it into the view model's
 * internetConnectionStateMemory; a null state throws at the assertion instead of clearing memory.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection

import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import timber.log.Timber

private class MemoryStateUpdater(
    val viewModel: ProductConnectionViewModel) : (InternetConnectionState?) -> Unit {

    override fun invoke(state: InternetConnectionState?) {
        Timber.d("HotspotConnection # defaultMemoryState $state")
        (viewModel.internetConnectionStateMemory).also { memory ->
            memory.state = state!!
        }
    }
}
