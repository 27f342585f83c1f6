/*
 * Links a capability id to an optional protocol version and an optional firmware minimum; a null
 * minimum always passes.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.shared

data class SharedApplianceCapabilityCompatibilityMapCommandItem(
    val id: ApplianceCapabilityUniversalId,
    val protocolVersion: String?,
    override val minFirmwareVersion: String?
) : ApplianceCapabilityFirmwareCompatibility
