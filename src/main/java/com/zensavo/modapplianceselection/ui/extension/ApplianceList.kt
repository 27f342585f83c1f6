package com.zensavo.modapplianceselection.ui.extension

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance

/**
 * The appliances by the id of their family, in the order they come; appliances without a family
 * are left out.
 */
internal fun List<Appliance>.groupByFamily(): Map<String, List<Appliance>> =
    filter { it.applianceFamily?.getId() != null }.groupBy { it.applianceFamily!!.getId()!! }
