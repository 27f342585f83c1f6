/*
 * Turns UpdatePriorities into a SharedOtaUpdatingStatus for the update status passed in.
 * OtaStatusMapper pairs mode 0 with Error statuses and mode 1 with Updating statuses. The status
 * is cast to the class its mode expects, so a mismatched pairing throws ClassCastException.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager

class UpdatePriorityMapper(
    val status: TuyaIotCommunicationManager.UpdateStatus,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Only the Updating branch ignores the available priority: with no update in progress it
        // reports NotStarted even when an update is available.
        return when (mode) {
            // The current update's priority wins over the available one, and with neither the
            // result is NotStarted. For example, current null and available OPTIONAL gives Error
            // with OPTIONAL and the status's error.
            0 -> (p1 as AspiIotRemoteTuyaDataSourceImpl.UpdatePriorities)
                .let { updatePriorities ->
                    updatePriorities
                        .currentUpdatePriority
                        ?.let { currentUpdatePriority ->
                            SharedOtaUpdatingStatus.Error(
                                updatePriority = currentUpdatePriority,
                                error = (status as TuyaIotCommunicationManager.UpdateStatus.Error).error
                            )
                        }
                        ?: updatePriorities
                            .availableUpdatePriority
                            ?.let { availableUpdatePriority ->
                                SharedOtaUpdatingStatus
                                    .Error(updatePriority = availableUpdatePriority, error = (status as TuyaIotCommunicationManager.UpdateStatus.Error).error)
                            }
                        ?: SharedOtaUpdatingStatus.NotStarted
                }
            else -> (p1 as AspiIotRemoteTuyaDataSourceImpl.UpdatePriorities)
                .let { updatePriorities ->
                    updatePriorities
                        .currentUpdatePriority
                        ?.let { currentUpdatePriority ->
                            SharedOtaUpdatingStatus
                                .Updating(
                                    updatePriority = currentUpdatePriority,
                                    progress = (status as TuyaIotCommunicationManager.UpdateStatus.Updating).progression
                                )
                        }
                        ?: SharedOtaUpdatingStatus.NotStarted
                }
        }
    }
}
