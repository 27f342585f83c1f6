/*
 * Two function objects that serve as Rx callbacks for the product connection step. The first turns
 * a connection failure into the product-connection error page on the fragment's view model. The
 * second resolves a product id to a single appliance from a list.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import io.reactivex.Single
import timber.log.Timber

class ConnectionStepHandler(private val fragment: ProductConnectionFragment) : (Throwable) -> Unit {
    override fun invoke(connectToDeviceError: Throwable) {
        Timber.d("Connection to the device failed", connectToDeviceError)
        fragment.viewModel.onError(ErrorPageKeys.PRODUCT_CONNECTION_ERROR.key)
    }
}

// Picks the selectable appliance matching the given product id
class SelectableApplianceFinder(private val productId: String) : (List<ApplianceInterface>) -> Single<ApplianceInterface> {
    override fun invoke(selectableAppliances: List<ApplianceInterface>): Single<ApplianceInterface> {
        // Matches on firmwareVersion, not on an id field, and the first match wins, so any later
        // duplicates are ignored.
        val appliance = selectableAppliances.firstOrNull { it.firmwareVersion == productId }
        return if (appliance != null) {
            Single.just(appliance)
        } else {
            // An empty list or no match ends the Single with an error rather than a null value.
            Single.error(Exception("No appliance found for product id $productId"))
        }
    }
}
