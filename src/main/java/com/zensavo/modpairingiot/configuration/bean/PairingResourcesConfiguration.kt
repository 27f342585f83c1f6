/*
 * Pairs a map of overridden resources with a list of onboarding tips.
 */
package com.zensavo.modpairingiot.configuration.bean

class PairingResourcesConfiguration(
    val overriddenResources: LinkedHashMap<Any, Any>,
    val onboardingTips: List<Any>
) {

    class Builder {
        val overriddenResources: LinkedHashMap<Any, Any> =
            linkedMapOf()
        var onboardingTips: List<Any> = listOf()

        /**
         * Passes the builder's own map instance, so later changes made through the builder also
         * show in the built object.
         */
        fun build() = PairingResourcesConfiguration(overriddenResources, onboardingTips)
    }
}
