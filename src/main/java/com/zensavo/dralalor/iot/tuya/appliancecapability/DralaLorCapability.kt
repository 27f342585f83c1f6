package com.zensavo.dralalor.iot.tuya.appliancecapability

import com.zensavo.modiottuya.appliancecapabilities.model.local.ApplianceCapabilityRange
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability

/**
 * Returns the range of the first capability with the same universalId, or null when none matches.
 */
fun DralaLorCapability.getRange(applianceCapabilities: List<SharedApplianceCapability>): ApplianceCapabilityRange? =
    applianceCapabilities.firstOrNull { it.universalId == this.universalId }?.range
