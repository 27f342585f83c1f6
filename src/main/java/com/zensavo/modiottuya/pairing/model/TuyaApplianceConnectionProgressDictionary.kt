/*
 * Maps each stage of Tuya pairing to a constant progress number and an ApplianceConnectionStep
 * through a sealed hierarchy of singleton objects, which lets consumers match on them
 * exhaustively. Linking stages share progress 10 and LINKING. Wi-Fi stages take their step from
 * the Connecting or Securing subclass and their progress from each object. BLE stages set both
 * values per object, and nothing here holds mutable state.
 */
package com.zensavo.modiottuya.pairing.model

import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionStep

/**
 * Links each stage of the Tuya pairing flow with the progress value and the
 * [ApplianceConnectionStep] to provide to the consumers.
 */
internal sealed class TuyaApplianceConnectionProgressDictionary private constructor(
    open val progress: Int,
    open val step: ApplianceConnectionStep
) {
    /**
     * The private constructor keeps the Linking stages to the two objects below; both report
     * identical values and differ only by type.
     */
    sealed class Linking private constructor() :
        TuyaApplianceConnectionProgressDictionary(
            progress = 10,
            step = ApplianceConnectionStep.LINKING
        ) {

        object CreateProduct : Linking()

        object PairingDone : Linking()
    }

    /**
     * Progress and step are overridden as final, so the values passed down from each object are
     * the ones exposed; the base properties are open only to allow this.
     */
    sealed class PairingWifi(
        final override val progress: Int,
        final override val step: ApplianceConnectionStep
    ) : TuyaApplianceConnectionProgressDictionary(progress = progress, step = step) {

        sealed class Connecting(progress: Int) :
            PairingWifi(progress = progress, step = ApplianceConnectionStep.CONNECTING) {

            object RemoveHotspotNetwork : Connecting(progress = 20)

            /**
             * Progress values are set per stage, not accumulated: StartPairing reports 10 while
             * RemoveHotspotNetwork, declared above it, reports 20.
             */
            object StartPairing : Connecting(progress = 10)
        }

        sealed class Securing(progress: Int) :
            PairingWifi(progress = progress, step = ApplianceConnectionStep.SECURING) {

            object ReconnectToHomeWifi : Securing(progress = 10)

            object WaitForPairingSuccess : Securing(progress = 20)

            // TODO Why having the same value as the above one ?
            object WaitForPairingSuccess2: Securing(progress = 20)
        }
    }

    sealed class PairingBle(
        final override val progress: Int,
        final override val step: ApplianceConnectionStep
    ) :
        TuyaApplianceConnectionProgressDictionary(progress = progress, step = step) {
        object ScanBle : PairingBle(
            progress = 10,
            step = ApplianceConnectionStep.CONNECTING
        )

        object WaitForPairingBleSuccess : PairingBle(
            progress = 35,
            step = ApplianceConnectionStep.CONNECTING
        )

        /**
         * Shares progress 35 with WaitForPairingBleSuccess and differs only in reporting SECURING
         * instead of CONNECTING.
         */
        object WaitForPairingBleSuccess2 : PairingBle(
            progress = 35,
            step = ApplianceConnectionStep.SECURING
        )
    }
}
