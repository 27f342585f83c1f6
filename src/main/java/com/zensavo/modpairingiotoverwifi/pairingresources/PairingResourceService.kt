/*
 * Holds the pairing resources for the over-Wi-Fi flow: onboarding tips start as an empty list, and
 * overridden resources have no default value.
 */
package com.zensavo.modpairingiotoverwifi.pairingresources

import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OnboardingTip
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources

class PairingResourceService : PairingResourcesInterface {
    override var onboardingTips: List<OnboardingTip> = emptyList()
    /**
     * Reading this before a caller assigns it throws UninitializedPropertyAccessException.
     */
    override lateinit var overriddenResources: OverriddenResources
}
