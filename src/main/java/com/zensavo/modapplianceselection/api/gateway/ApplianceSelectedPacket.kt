package com.zensavo.modapplianceselection.api.gateway

/**
 * Takes an ArrayList rather than a List, so callers must build a mutable list.
 */
data class ApplianceSelectedPacket(val selectedAppliances: ArrayList<SelectedApplianceRemote>)
