/*
 * Turns an appliance id chosen on the home screen into a product-selected intent for the view
 * model, tagged with the home source for analytics.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent

class HomeScreenProductSelectedAction(private val receiver: HomeScreenActions) : (String) -> Unit {
    override fun invoke(iotApplianceId: String) {
        receiver.viewModel.onUserIntent(
                HomeContract.HomeUserIntent.OnProductSelected(
                        iotApplianceId,
                        DralalorCustomEvent.MultiProductEvent.MultiProductEventSource.FROM_HOME)
        )
    }
}
