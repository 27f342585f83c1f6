/*
 * Groups a mutable list of command items under one name.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.shared

data class SharedApplianceCapabilityCompatibilityMapCommand(
    val name: String,
    val commands: ArrayList<SharedApplianceCapabilityCompatibilityMapCommandItem>
)
