/*
 * Looks up step-by-step help for a pairing error code through the use case and copies the result
 * into the pairing module's PairingAlertStepByStepData. An empty failure handler drops a failed
 * lookup, so callers receive null instead of an exception.
 */
package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.pairingoverwifi.usecase.GetPairingErrorStepByStepDataByErrorCodeUseCase
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.error.model.PairingAlertStepByStepData
import java.util.Locale

class DralalorStepByStepPairingErrorDataInterface(private val getPairingErrorStepByStepDataByErrorCode: GetPairingErrorStepByStepDataByErrorCodeUseCase) :
    StepByStepPairingErrorDataInterface {
    /**
     * runCatching wraps only the use case call, not the mapping below, so an exception thrown
     * while mapping still reaches the caller.
     */
    override suspend fun loadPairingError(errorCode: String, macAddress: String): PairingAlertStepByStepData? =
        runCatching {
            // The help is looked up in the phone's language; the appliance does not change it.
            getPairingErrorStepByStepDataByErrorCode.getStepByStepData(errorCode, Locale.getDefault().language)
        }.onFailureExceptCancellation { }.getOrNull()?.run {
            // Fields are copied one to one and step order is kept; a step without a link keeps a
            // null link rather than an empty one.
            PairingAlertStepByStepData(
                title = title,
                description = description,
                steps = steps.map { step ->
                    PairingAlertStepByStepData.Step(
                        description = step.description,
                        link = step.link?.let { link ->
                            PairingAlertStepByStepData.Step.Link(
                                uri = link.uri,
                                title = link.title
                            )
                        },
                        imageUri = step.imageUri,
                        videoUri = step.videoUri
                    )
                }
            )
        }
}
