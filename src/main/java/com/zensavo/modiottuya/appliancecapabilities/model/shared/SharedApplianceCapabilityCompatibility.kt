/*
 * Groups an appliance's feature and map-command firmware requirements; both lists default to
 * empty.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.shared

data class SharedApplianceCapabilityCompatibility(
    val features: List<SharedApplianceCapabilityCompatibilityFeature> = listOf(),
    val mapCommands: List<SharedApplianceCapabilityCompatibilityMapCommand> = listOf()
)
