/*
 * Supplies the wifi repository's error hooks as plain functions. Ids 0 and 1 record the Throwable
 * in the repository's pairing error handler under a fixed error element.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.dralalor.activities.SwitchDelegate
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement

import io.reactivex.Single

// Error reporting and retry callbacks of the appliance wifi repository; [id] selects the callback.
class BranerexWifiErrorFunction(
        val repository: BranerexApplianceWifiCommunicationRepository,
        val id: Int
) : Function1<Any?, Any> {
    /**
     * Ids 0 and 1 need a Throwable, or the cast throws. They return Unit. Any other id ignores its
     * argument and returns a new Single built from SwitchDelegate with selector 21.
     */
    override fun invoke(o: Any?): Any = when (id) {
        0 -> {
            repository.pairingErrorHandler.addError(GlobalFlowErrorElement.Hotspot.InitProductConnectionFailed, o as Throwable)
            Unit
        }
        1 -> {
            repository.pairingErrorHandler.addError(GlobalFlowErrorElement.Appliance.GetWifiListRequestFailed, o as Throwable)
            Unit
        }

        else -> Single.create(SwitchDelegate(repository, 21))
    }

}
