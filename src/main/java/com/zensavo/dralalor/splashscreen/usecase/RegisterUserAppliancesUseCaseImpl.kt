package com.zensavo.dralalor.splashscreen.usecase

import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import timber.log.Timber

class RegisterUserAppliancesUseCaseImpl(
    private val userDataSource: AspiUserDataSource,
    val applianceSelectionApi: ApplianceSelectionApi,
) : RegisterUserAppliancesUseCase {

    override operator fun invoke(): SingleFlatMapCompletable<*> {
        // Subscribes to the registered products once, then completes only when the user appliances
        // made of them are stored; an error from either step fails the whole operation.
        return SingleFlatMapCompletable(userDataSource.getRegisteredProducts()) { products ->
            Timber.d("RegisterUserAppliancesUseCaseImpl # Registering user appliances with ${products.size} products: ${products.map { product -> product.appliance }}.")
            // Products without an appliance id are not registered.
            applianceSelectionApi.replaceUserAppliances(products.mapNotNull { product ->
                product.appliance?.let { applianceId ->
                    UserAppliance(applianceId, nickname = product.name, productId = product.identifier?.functionalId)
                }
            })
        }
    }
}
