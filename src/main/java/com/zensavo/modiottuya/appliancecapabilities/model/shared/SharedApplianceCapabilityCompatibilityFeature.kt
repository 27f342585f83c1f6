/*
 * Pairs a feature name with a non-null minimum firmware version.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.shared

data class SharedApplianceCapabilityCompatibilityFeature(
    val name: String,
    override val minFirmwareVersion: String
) : ApplianceCapabilityFirmwareCompatibility
