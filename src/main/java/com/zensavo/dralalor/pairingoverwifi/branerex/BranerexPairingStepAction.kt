/*
 * Emits one fixed progress step into the dispatcher relay each time it runs as an Rx Action,
 * through the service's static emitProgress helper.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import com.jakewharton.rxrelay2.PublishRelay
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress

import io.reactivex.functions.Action

// Emits the progress step selected by [id].
class BranerexPairingStepAction(
        val service: ApplianceConnectionBranerexService,
        val dispatcher: PublishRelay<ApplianceConnectionProgress>,
        val id: Int
) : Action {
    override fun run() {
        // Ids 0, 1 and 2 pick ConnectionInProgress, RegisterDevice and PairThroughIot. Every other
        // id, such as 3 or a negative value, falls to CreateProduct, so an unexpected id never
        // throws.
        when (id) {
            0 -> ApplianceConnectionBranerexService.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Connecting.ConnectionInProgress.instance)
            1 -> ApplianceConnectionBranerexService.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Securing.RegisterDevice.instance)
            2 -> ApplianceConnectionBranerexService.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Securing.PairThroughIot.instance)

            else -> ApplianceConnectionBranerexService.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Linking.CreateProduct.instance)
        }
    }

}
