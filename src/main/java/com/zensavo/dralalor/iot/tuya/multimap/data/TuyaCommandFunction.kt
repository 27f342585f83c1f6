package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty

import timber.log.Timber

/** Groups several small functions; [kind] selects the one that runs. */
class TuyaCommandFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) :
    Function1<Any?, Any?> {
    /**
     * Every branch casts its inputs unchecked, so a kind paired with the wrong first or second
     * throws ClassCastException only when invoked.
     */
    @Suppress("unchecked_cast")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Maps the incoming values against the latest commands recorded for this appliance's
            // asset id.
            0 -> mapExternalValues(
                p1 as Map<String, Any?>,
                (first as TuyaCommandsSenderImpl).tuyaIotCommunicationManager.getApplianceCapabilities(
                    (second as AspiIotAppliance).assetId,
                ),
            )
            // Logs only; the result is whatever Timber.d returns, not a value for the caller.
            1 -> {
                Timber.d("Tuya # Sending Tuya Map Command ${first as TuyaMapCommandId}, data: ${second as String}")
            }
            else -> {
                // A null expected response accepts any answer; otherwise the answer must pass startsWith
                // against it.
                val responseData = p1 as String
                val expectedResponse = first as String?
                if (expectedResponse == null || responseData.startsWith(expectedResponse)) {
                    CompletableEmpty.INSTANCE
                } else {
                    // The error message carries both strings so a mismatch can be traced to its
                    // command.
                    Completable.error(
                        Throwable(
                            "Fail to retrieve the answer of cmd=${second as String}: " +
                                "responseData=$responseData | expectedResponse=$expectedResponse",
                        ),
                    )
                }
            }
        }
}
