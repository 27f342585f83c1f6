/*
 * Describes one appliance capability: a required universal id plus nullable external ids, unit,
 * associated value lists, range and free-form properties.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.shared

import com.zensavo.modiottuya.appliancecapabilities.model.local.ApplianceCapabilityRange

data class SharedApplianceCapability(
    val universalId: ApplianceCapabilityUniversalId,
    val externalIdSend: String?,
    val externalIdReport: String?,
    val unit: String?,
    val associatedValues: Map<String, List<Any>>?,
    val range: ApplianceCapabilityRange?,
    val properties: Map<String, Any>?
)
