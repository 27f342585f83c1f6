/*
 * Builds a deferred Single that hands its emitter to TuyaBleApplianceCommunicationService, which
 * then reports the pairing result through that emitter.
 */
package com.zensavo.modiottuya.pairing.usecase

import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService

import io.reactivex.SingleOnSubscribe
import io.reactivex.internal.operators.single.SingleCreate

class PairOverBleUseCaseImpl(
    private val tuyaBleApplianceCommunicationService: TuyaBleApplianceCommunicationService
) : PairOverBleUseCase {
    override fun pairOverBle(
        homeId: Long,
        tuyaActivatorToken: String,
        wifiSsid: String,
        wifiPassword: String,
        useBle: Boolean
    ): SingleCreate<Any?> {
        // The flag only chooses which activate overload is called: the BLE branch drops homeId,
        // and the other branch passes it on.
        if (useBle) {
            return SingleCreate(
                SingleOnSubscribe<Any?> { emitter ->
                    tuyaBleApplianceCommunicationService.activate(
                        emitter,
                        wifiSsid,
                        wifiPassword,
                        tuyaActivatorToken)
                }
            )
        } else {
            // As in the BLE branch, nothing runs until subscription, and each subscription calls
            // activate again with a fresh emitter.
            return SingleCreate(
                SingleOnSubscribe<Any?> { emitter ->
                    tuyaBleApplianceCommunicationService.activate(
                        emitter,
                        wifiSsid,
                        wifiPassword,
                        tuyaActivatorToken,
                        homeId
                    )
                }
            )
        }
    }
}
