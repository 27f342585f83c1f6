/*
 * Holds an owned appliance's chosen capacity as an optional quantity and unit.
 */
package com.zensavo.modapplianceselection.api.gateway

data class OwnedApplianceCapacity(val quantity: Float?, val unit: String?)
