/*
 * Sealed hierarchy of the progress entries reported during Branerex appliance connection. Each
 * leaf takes a default code and keeps a shared instance in its companion, which is what callers
 * pass to emitProgress. Securing and Connecting fix the step for all their leaves, while Linking
 * takes the step as a parameter.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionStep

/**
 * Progress steps reported while connecting a Branerex appliance, each with its progress code and step.
 */
sealed class BranerexApplianceConnectionProgressDictionary(val code: Int, val step: ApplianceConnectionStep) {
    /**
     * Every leaf here reports SECURING; only the code differs.
     */
    sealed class Securing(code: Int) : BranerexApplianceConnectionProgressDictionary(code, ApplianceConnectionStep.SECURING) {
        /**
         * The shared instance uses the default code. A leaf built with another code is a separate
         * object, and since no equals is overridden it never compares equal to instance.
         */
        class PairThroughIot(code: Int = 20) : Securing(code) {
            companion object {
                val instance = PairThroughIot()
            }
        }

        /**
         * RemoveNetwork and ConnectToHomeWifiNetwork both default to code 5, so the code alone
         * cannot tell them apart; the class can.
         */
        class RemoveNetwork(code: Int = 5) : com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceConnectionProgressDictionary.Securing(code) {
            companion object {
                val instance = RemoveNetwork()
            }
        }

        class InitBranerexConfiguration(code: Int = 4) : com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceConnectionProgressDictionary.Securing(code) {
            companion object {
                val instance = InitBranerexConfiguration()
            }
        }

        class ConnectToHomeWifiNetwork(code: Int = 5) : com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceConnectionProgressDictionary.Securing(code) {
            companion object {
                val instance = ConnectToHomeWifiNetwork()
            }
        }

        class RegisterDevice(code: Int = 14) : com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceConnectionProgressDictionary.Securing(code) {
            companion object {
                val instance = RegisterDevice()
            }
        }
    }

    /**
     * Every leaf here reports CONNECTING.
     */
    sealed class Connecting(code: Int) : BranerexApplianceConnectionProgressDictionary(code, ApplianceConnectionStep.CONNECTING) {

        /**
         * Emitted by connect before any network work starts.
         */
        class ApplianceCommunicationPartLaunched(code: Int = 13) : Connecting(code) {
            companion object {
                val instance = ApplianceCommunicationPartLaunched()
            }
        }

        class ConnectionInProgress(code: Int = 24) : Connecting(code) {
            companion object {
                val instance = ConnectionInProgress()
            }
        }
    }

    /**
     * Unlike Securing and Connecting, Linking passes the step through, so a leaf can report a step
     * other than LINKING.
     */
    sealed class Linking(code: Int, step: ApplianceConnectionStep) : BranerexApplianceConnectionProgressDictionary(code, step) {
        /**
         * Both code and step can be overridden; the shared instance uses 15 and LINKING.
         */
        class CreateProduct(code: Int = 15, step: ApplianceConnectionStep = ApplianceConnectionStep.LINKING) : Linking(code, step) {
            companion object {
                val instance = CreateProduct()
            }
        }
    }
}
