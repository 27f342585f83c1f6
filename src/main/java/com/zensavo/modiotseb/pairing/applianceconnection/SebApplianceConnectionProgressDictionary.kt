/*
 * Progress entries for the appliance connection, grouped by sealed subclass into Connecting,
 * Securing, Linking and BLE steps, each carrying a progress value and an ApplianceConnectionStep.
 * Every group but the BLE one fixes the step for all its entries. The Connecting entries are
 * objects sharing 17, while the others are classes whose companion INSTANCE holds a preset value.
 * emitProgress turns an entry into an ApplianceConnectionProgress.
 */
package com.zensavo.modiotseb.pairing.applianceconnection

import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionStep

/**
 * This class stores the keys that are matched with dictionary
 * from the what the machine is doing.
 */
sealed class SebApplianceConnectionProgressDictionary(
    val progress: Int,
    val step: ApplianceConnectionStep
) {
    /**
     * Both objects inherit the same progress and step, so they differ only by class.
     */
    sealed class Connecting :
        SebApplianceConnectionProgressDictionary(17, ApplianceConnectionStep.CONNECTING) {

        object ConnectToHomeWifiNetwork : Connecting()

        object CheckApplianceConnectedToHomeWifi : Connecting()
    }

    sealed class Securing(progress: Int) :
        SebApplianceConnectionProgressDictionary(progress, ApplianceConnectionStep.SECURING) {

        /**
         * INSTANCE is one shared entry; constructing with another value gives a distinct entry,
         * compared by identity since no equals is defined.
         */
        class StartPairing(progress: Int) : Securing(progress) {
            companion object {
                val INSTANCE = StartPairing(7)
            }
        }

        class RemoveNetwork(progress: Int) : Securing(progress) {
            companion object {
                val INSTANCE = RemoveNetwork(7)
            }
        }

        class ReconnectToHomeWifi(progress: Int) : Securing(progress) {
            companion object {
                val INSTANCE = ReconnectToHomeWifi(10)
            }
        }

        /**
         * connect emits this INSTANCE once the appliance info is fetched.
         */
        class WaitForInternetConnection(progress: Int) : Securing(progress) {
            companion object {
                val INSTANCE = WaitForInternetConnection(10)
            }
        }
    }

    /**
     * Same pattern as Securing, with the step fixed to LINKING.
     */
    sealed class Linking(progress: Int) :
        SebApplianceConnectionProgressDictionary(progress, ApplianceConnectionStep.LINKING) {

        class AttachPolicies(progress: Int) : Linking(progress) {
            companion object {
                val INSTANCE = AttachPolicies(4)
            }
        }

        class PublishFinalize(progress: Int) : Linking(progress) {
            companion object {
                val INSTANCE = PublishFinalize(7)
            }
        }

        class WaitUntilProductCreation(progress: Int) : Linking(progress) {
            companion object {
                val INSTANCE = WaitUntilProductCreation(7)
            }
        }

        class DoReadyStatus(progress: Int) : Linking(progress) {
            companion object {
                val INSTANCE = DoReadyStatus(7)
            }
        }

        class AcknowledgeStatus(progress: Int) : Linking(progress) {
            companion object {
                val INSTANCE = AcknowledgeStatus(7)
            }
        }
    }

    /**
     * Progress steps used within the BLE (bluetooth) pairing process.
     */
    sealed class BleConnecting(progress: Int, step: ApplianceConnectionStep) :
        SebApplianceConnectionProgressDictionary(progress, step) {

        /**
         * Unlike the other groups, the caller picks the step too; INSTANCE pairs 100 with
         * CONNECTING.
         */
        class FinishPairing(progress: Int, step: ApplianceConnectionStep) :
            BleConnecting(progress, step) {
            companion object {
                val INSTANCE = FinishPairing(100, ApplianceConnectionStep.CONNECTING)
            }
        }
    }
}
