/*
 * Declares the mutable tips and overridden-resource properties that a pairing resource holder must
 * expose for reading and replacing.
 */
package com.zensavo.modpairingiotcore.pairingresources

import com.zensavo.modpairingiotcore.pairingresources.model.OnboardingTip
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources

interface PairingResourcesInterface {
    var tips: List<OnboardingTip>
    var overriddenResources: OverriddenResources
}
