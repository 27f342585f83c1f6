/*
 * Tells whether the signed-in user has a product registered under an id, answering false for an
 * invalid session or any failure.
 */
package com.zensavo.dralalor.appliances.service

import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.service.OwnedApplianceService
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DralalorOwnedApplianceService : OwnedApplianceService, KoinComponent {
    internal val userDataSource: AspiUserDataSource by inject()

    override fun isOwned(productId: String): Single<Boolean> =
        userDataSource
            .isSessionValid()
            .flatMap { sessionValid ->
                if (sessionValid) {
                    // The list is fetched only for a valid session; products with a null
                    // identifier never match, so an empty list gives false.
                    userDataSource
                        .getRegisteredProducts()
                        .map { list -> list.find { it.identifier?.functionalId == productId } != null }
                } else {
                    Single.just(false)
                }
            }.onErrorReturnItem(false)
}
