package com.zensavo.dralalor.splashscreen.usecase

import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

class RegisterUserAppliancesUseCaseImpl(
    private val userDataSource: AspiUserDataSource,
    private val applianceSelectionApi: ApplianceSelectionApi,
) : RegisterUserAppliancesUseCase {

    override operator fun invoke(): SingleFlatMapCompletable<*> {
        // Subscribes to the registered products once, then completes only when setAppliances on
        // the mapped result completes; an error from either step fails the whole operation.
        return SingleFlatMapCompletable(userDataSource.getRegisteredProducts()) { result ->
            result.mapCompletable(applianceSelectionApi::setAppliances)
        }
    }
}
