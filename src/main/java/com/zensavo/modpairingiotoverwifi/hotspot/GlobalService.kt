/*
 * Holds the global pairing-flow settings that GlobalFlowInterface exposes, as plain mutable
 * properties with no logic of their own.
 */
package com.zensavo.modpairingiotoverwifi.hotspot

import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingRcuAssociationMode
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration

internal class GlobalService : GlobalFlowInterface {
    /**
     * The lateinit values must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var pairingType: PairingType
    override lateinit var rcuAssociationMode: PairingRcuAssociationMode
    override var isAutoPairing: Boolean = false
    override var isRestarting: Boolean = false
    override lateinit var prerequisites: List<*>
    override var optionalSteps: List<*>? = null
    override lateinit var videoHowToConfiguration: VideoHowToConfiguration
}
