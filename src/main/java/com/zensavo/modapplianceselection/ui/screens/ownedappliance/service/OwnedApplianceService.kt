package com.zensavo.modapplianceselection.ui.screens.ownedappliance.service

import io.reactivex.Single

/**
 * Service contract for owned appliances, implemented by the app.
 */
interface OwnedApplianceService {
    /**
     * Emits whether the user's registered products hold [productId].
     */
    fun isOwned(productId: String): Single<Boolean>
}
