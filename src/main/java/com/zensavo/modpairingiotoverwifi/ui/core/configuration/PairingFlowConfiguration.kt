/*
 * Immutable set of options describing one pairing flow: pairing type, remote association mode,
 * Wi-Fi list support, default pairing mode, how-to video, optional prerequisites and extra pages.
 * Trailing defaulted fields let callers omit them.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.configuration

import com.zensavo.modcore.iot.pairing.global.PairingRcuAssociationMode
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import com.zensavo.modpairingiotcore.appliance.AdditionalPage

data class PairingFlowConfiguration(
    val pairingType: PairingType,
    val rcuAssociationMode: PairingRcuAssociationMode,
    val canProvideWifiList: Boolean,
    val isPairingModeEnabledByDefault: Boolean,
    val videoHowToConfiguration: VideoHowToConfiguration,
    val prerequisites: List<CharSequence>?,
    val additionalPages: List<AdditionalPage>,
    val isCalledFromApplianceSelection: Boolean = false,
    val isApplianceAutoDetected: Boolean = false,
    val allowedIotApplianceProductIds: List<Short> = emptyList(),
    val additionalNavigationGraphResourceId: Int = 0
)
