/*
 * Holds the pairing setup for one selected appliance as a data class value, which the Available
 * case carries.
 */
package com.zensavo.modpairingiotcore.appliance

import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import com.zensavo.modpairingiotcore.pairingresources.model.OnboardingTip
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources

/**
 * additionalPages is a mutable ArrayList, so copy() gives a new instance that still shares the
 * same list with the original.
 */
data class SelectedApplianceConfiguration(
    val applianceName: String,
    val applianceKey: String,
    val thingType: String,
    val pairingType: PairingType,
    val additionalPages: ArrayList<AdditionalPage>,
    val overriddenResources: OverriddenResources,
    val onboardingTips: List<OnboardingTip>,
    val canProvideWifiList: Boolean,
    val isPairingModeEnabledByDefault: Boolean,
    val videoHowToConfiguration: VideoHowToConfiguration,
    val iotApplianceProductId: String?
    )
