package com.zensavo.modapplianceselection.api.data.selection

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance

class DomainAndAppliances(
    val domainId: String,
    val defaultAppliance: DefaultAppliance?,
    val appliances: List<Appliance>,
    val isDefault: Boolean
) {

    /**
     * Chosen once at construction; later changes to appliance thumbs are not reflected. Null when
     * appliances is empty.
     */
    val thumbs: String?

    init {
        // Thumbs of the first appliance without id; falls back to the first appliance.
        thumbs = appliances.firstOrNull { it.id == null }?.thumbs ?: appliances.firstOrNull()?.thumbs
    }
}
