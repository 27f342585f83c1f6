package com.zensavo.dralalor.pairingoverwifi.branerex

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.functions.Action

// Emits the progress step selected by [id].
class BranerexPairingStepAction(
        val service: ApplianceConnectionBranerexService,
        val dispatcher: PublishRelay<ApplianceConnectionProgress>,
        val id: Int
) : Action {
    /**
     * Ids above 2 all emit CreateProduct, so each id maps to exactly one progress step.
     */
    override fun run() {
        when (id) {
            0 -> service.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Connecting.ConnectionInProgress)
            1 -> service.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Securing.RegisterDevice)
            2 -> service.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Securing.PairThroughIot)

            else -> service.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Linking.CreateProduct)
        }
    }

}
