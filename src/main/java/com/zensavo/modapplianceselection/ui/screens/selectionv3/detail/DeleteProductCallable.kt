/*
 * Chooses which delete-product warning string resource to show. It emits the IoT variant when the
 * owned-appliance service's isOwned check emits true for the presenter's appliance id, and the
 * plain warning otherwise.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import com.zensavo.aspitefal.R

import io.reactivex.Single

import java.util.concurrent.Callable

internal class DeleteProductCallable(private val presenter: ApplianceSelectionV3ApplianceDetailPresenter) : Callable<Single<Int>> {

    override fun call(): Single<Int> =
        presenter.applianceId?.let { applianceId ->
            presenter.dependencies.ownedApplianceService?.isOwned(applianceId)?.map { isDevice ->
                if (isDevice)
                    R.string.applianceselection_detail_delete_product_warning_iot
                else
                    R.string.applianceselection_detail_delete_product_warning
            } ?: Single.just(R.string.applianceselection_detail_delete_product_warning)
        } ?: run {
            Single.just(R.string.applianceselection_detail_delete_product_warning)
        }
}
