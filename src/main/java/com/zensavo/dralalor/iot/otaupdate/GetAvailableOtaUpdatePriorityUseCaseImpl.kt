/*
 * Decides which OTA update priority to report for the current appliance. It combines the priority
 * returned by the IoT dispatcher with whether a local update request is stored for that appliance.
 * With no current appliance, or with a priority other than OPTIONAL or MANDATORY, the Maybe
 * completes empty. lookupOtaUpdateRequested turns the data source's Maybe of a stored date into a
 * Boolean.
 */
package com.zensavo.dralalor.iot.otaupdate

import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.singleton.IotAppliancesManager
import io.reactivex.Maybe

class GetAvailableOtaUpdatePriorityUseCaseImpl(
        private val iotRxActionsDispatcher: IotRxActionsDispatcher,
        private val iotApplianceManager: IotAppliancesManager,
        val otaUpdateRequestedDataSource: OtaUpdateRequestedDataSource
) : GetAvailableOtaUpdatePriorityUseCase {

    override operator fun invoke(): Maybe<SharedOtaUpdatePriority> =
            iotApplianceManager.getCurrentAppliance()?.let { currentAppliance ->
                iotRxActionsDispatcher.callForOtaUpdatePriority()
                        .flatMapMaybe { sharedPriority ->
                            when (sharedPriority) {
                                // An optional update the user has already requested is promoted.
                                // For example, OPTIONAL plus a stored date for this appliance
                                // yields MANDATORY, while OPTIONAL with nothing stored stays
                                // OPTIONAL.
                                SharedOtaUpdatePriority.OPTIONAL -> lookupOtaUpdateRequested(currentAppliance)
                                        .map { isOtaForApplianceRequested ->
                                            if (isOtaForApplianceRequested) {
                                                SharedOtaUpdatePriority.MANDATORY
                                            } else {
                                                SharedOtaUpdatePriority.OPTIONAL
                                            }
                                        }
                                        .toMaybe()
                                SharedOtaUpdatePriority.MANDATORY -> lookupOtaUpdateRequested(currentAppliance)
                                        .flatMapMaybe { isOtaForApplianceRequested ->
                                            // a mandatory update that was not requested is reported as optional
                                            if (!isOtaForApplianceRequested) {
                                                Maybe.just(SharedOtaUpdatePriority.OPTIONAL)
                                            } else {
                                                // A mandatory update that was already requested
                                                // yields nothing, so no priority is reported for it.
                                                Maybe.empty<SharedOtaUpdatePriority>()
                                            }
                                        }
                                else -> Maybe.empty<SharedOtaUpdatePriority>()
                            }
                        }
            } ?: Maybe.empty()

    /**
     * isEmpty is true when the Maybe completes without a date, so the negation is true only when a
     * request date is stored. Any error from the data source passes through unchanged.
     */
    private fun lookupOtaUpdateRequested(appliance: AspiIotAppliance) =
            otaUpdateRequestedDataSource.getRequestedOtaUpdate(appliance.applianceId)
                    .isEmpty()
                    .map { isEmpty -> !isEmpty }
}
