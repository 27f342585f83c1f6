package com.zensavo.modapplianceselection.api.gateway

/**
 * Carries the ids of the appliances chosen on the selection screens.
 */
data class ApplianceSelectedPacket(val selectedAppliances: List<String>)
