package com.zensavo.modiottuya.appliancecapabilities.universalcapability

/**
 * Plain alias, so any String is accepted where a capability id is expected.
 */
typealias UniversalCapabilityId = String

/**
 * Represent one Appliance Capability, identified by its [universalId] and holding its
 * [associatedValue].
 */
open class UniversalCapability(
    // Identifier of this Capability.
    val universalId: UniversalCapabilityId,

    // Value associated with this Capability.
    open val associatedValue: Any?
)
