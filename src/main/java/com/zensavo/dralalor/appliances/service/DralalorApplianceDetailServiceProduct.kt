package com.zensavo.dralalor.appliances.service

import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailRemoteData
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.service.ApplianceDetailService
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Dependencies are resolved lazily through Koin on first use, so they must be registered before
 * any method here runs.
 */
class DralalorApplianceDetailServiceProduct :
    ApplianceDetailService.Product, ApplianceDetailService.Manual, KoinComponent {

    private val applianceSelectionApi: ApplianceSelectionApi by inject()
    private val userDataSource: AspiUserDataSource by inject()
    private val rxActionsDispatcher: RobotInfoRxActionsDispatcher by inject()
    private val productsContentApi: ContentApi by inject()

    override fun updateApplianceCompletable(
        userApplianceId: String,
        selectedEditionType: String?
    ): Completable =
        userDataSource
            .isSessionValid()
            .flatMapCompletable {
                // Without a valid session the update is skipped and the call still completes, so
                // callers see success.
                if (it) {
                    applianceSelectionApi.updateApplianceInfo(userApplianceId, selectedEditionType)
                } else {
                    Completable.complete()
                }
            }

    /**
     * Deletion always uses the DELETE edition type, whatever the appliance id.
     */
    override fun getDeleteEditionType(userApplianceId: String) =
        Single
            .just(ApplianceDetailService.Product.RemoteEditionType.DELETE)

    /**
     * Fails with IllegalStateException when no IoT appliance is current.
     */
    override fun getProductDetail(productId: String): Single<ApplianceDetailRemoteData> =
        get<IotAppliancesManager>()
            .getCurrentIotAppliance()
            ?.let { applianceInfo ->
                val builder = ApplianceDetailRemoteData.Builder()
                builder.addEntry(
                    TextResource.fromResourceId(
                        when (applianceInfo.getRobotTechnology()) {
                            // The label for the asset id depends on the robot technology: SEB and
                            // BRANEREX show a serial number, TUYA a virtual id.
                            RobotTechnology.SEB, RobotTechnology.BRANEREX -> R.string.appliance_detail_serial_number
                            RobotTechnology.TUYA -> R.string.appliance_detail_virtual_id
                        },
                        null
                    ),
                    applianceInfo.assetId
                )
                // Exactly one registered product must match productId. Zero or several matches
                // make singleOrError fail, and the whole detail request fails with them.
                userDataSource
                    .getRegisteredProducts()
                    .flatMapObservable { Observable.fromIterable(it) }
                    .filter { it.id == productId }
                    .singleOrError()
                    .flatMap { aspiProduct ->
                        rxActionsDispatcher
                            .fetchProductInfo(aspiProduct)
                            .map { productInfo -> builder.apply { addProductInfo(productInfo) } }
                    }
                    .map(ApplianceDetailRemoteData.Builder::build)
            } ?: Single.error(IllegalStateException("current iot appliance is null"))
}
