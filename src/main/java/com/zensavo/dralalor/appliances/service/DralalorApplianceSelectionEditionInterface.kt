/*
 * Answers the appliance-selection edit callbacks, with every collaborator injected lazily by Koin.
 * resolveRedirection picks the post-edit destination from the edit kind alone. unpairAppliance
 * matches the id against the user's registered products and the current IoT appliance, runs
 * ApplianceUnpairFunction on the main thread with this instance, and then reports OWNED_APPLIANCE.
 */
package com.zensavo.dralalor.appliances.service

import android.app.Activity
import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotActivityLogsManager
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiottuya.usecase.UnpairTuyaDeviceUseCase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxCompletable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DralalorApplianceSelectionEditionInterface : ApplianceSelectionEditionInterface, KoinComponent {
    /**
     * Each of these is resolved by Koin on first access, not when the class is constructed.
     */
    internal val iotRxManager: IotRxManager by inject()
    internal val iotConfigurationRepository: IotConfigurationRepository by inject()
    internal val userDataSource: AspiUserDataSource by inject()
    internal val appliancesManager: IotAppliancesManager by inject()
    internal val activityLogsManager: RobotActivityLogsManager by inject()
    internal val unpairTuyaDeviceUseCase: UnpairTuyaDeviceUseCase by inject()
    internal val robotConfigRepository: RobotConfigRepository by inject()

    /**
     * Addition and deletion both end with QUIT, and a change returns to OWNED_APPLIANCE; the
     * Single is already resolved, so nothing runs on subscribe.
     */
    override fun resolveRedirection(editionType: ApplianceSelectionEditionInterface.EditionType): Single<ApplianceSelectionEditionInterface.ProductChangePostRedirection> =
        when (editionType) {
            is ApplianceSelectionEditionInterface.EditionType.AdditionType,
            is ApplianceSelectionEditionInterface.EditionType.DeletionType -> Single.just(ApplianceSelectionEditionInterface.ProductChangePostRedirection.QUIT)
            is ApplianceSelectionEditionInterface.EditionType.ChangeType -> Single.just(
                ApplianceSelectionEditionInterface.ProductChangePostRedirection.OWNED_APPLIANCE,
            )
        }

    override fun unpairAppliance(
        activity: Activity,
        userApplianceId: String,
        applianceId: String?,
    ): Single<ApplianceSelectionEditionInterface.ProductChangePostRedirection> {
        // With no appliance id there is nothing to unpair, so the call goes straight to the
        // OWNED_APPLIANCE result at the end.
        if (applianceId != null) {
            // Both values are read once here, at call time, and not when the returned Single is
            // subscribed.
            val iotAppliance = appliancesManager.getCurrentAppliance()
            val robotConfig = appliancesManager.getRobotConfig()

            return userDataSource
                .getRegisteredProducts()
                .filterToSingleList { it.identifier?.functionalId == applianceId && iotAppliance?.productId == applianceId }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(
                    ApplianceUnpairFunction(
                        appliance = iotAppliance,
                        robotConfig = robotConfig,
                        editionInterface = this,
                        userId = applianceId,
                    ),
                ).toSingle { ApplianceSelectionEditionInterface.ProductChangePostRedirection.OWNED_APPLIANCE }
        }
        return Single.just(ApplianceSelectionEditionInterface.ProductChangePostRedirection.OWNED_APPLIANCE)
    }

    /**
     * rxCompletable runs the suspending reset on subscribe, completes once it returns, and errors
     * if it throws.
     */
    internal fun finalizeUnpairing(): Completable = rxCompletable {
        robotConfigRepository.reset()
    }
}
