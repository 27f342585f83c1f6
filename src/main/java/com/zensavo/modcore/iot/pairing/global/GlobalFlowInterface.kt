/*
 * Mutable pairing flow state: type, RCU association, prerequisites, optional steps, video setup,
 * auto-pairing and restart flags.
 */
package com.zensavo.modcore.iot.pairing.global

interface GlobalFlowInterface {

    var pairingType: PairingType
    var rcuAssociationMode: PairingRcuAssociationMode
    var prerequisites: List<*>
    var optionalSteps: List<*>?
    var videoHowToConfiguration: VideoHowToConfiguration
    var isAutoPairing: Boolean
    var isRestarting:Boolean
}
