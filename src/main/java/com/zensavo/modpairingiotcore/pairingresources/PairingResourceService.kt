/*
 * Stores onboarding tips and overridden resources as lateinit properties, so reading either before
 * assignment throws UninitializedPropertyAccessException.
 */
package com.zensavo.modpairingiotcore.pairingresources

import com.zensavo.modpairingiotcore.pairingresources.model.OnboardingTip
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources

class PairingResourceService : PairingResourcesInterface {
    override lateinit var tips: List<OnboardingTip>
    override lateinit var overriddenResources: OverriddenResources
}
