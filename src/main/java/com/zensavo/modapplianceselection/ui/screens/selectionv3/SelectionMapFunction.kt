/*
 * Maps selection data in three modes chosen by kind. Kind 0 narrows a default-appliances map to
 * one appliance id. Kind 1 converts Kitchenware to UserKitchenware for the payload's user
 * appliance id. Any other kind tests whether a default appliance's id is in the payload list.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.toUserKitchenware
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance

class SelectionMapFunction(
    val payload: Any?,
    val kind: Int
) : Function1<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any =
        if (kind != 0) {
            if (kind != 1) {
                // A default appliance is kept only when the payload list holds its appliance id.
                val defaultAppliance = value as DefaultAppliance
                (payload as List<Any?>).contains(defaultAppliance.applianceId)
            } else {
                val kitchenware = value as Kitchenware
                kitchenware.toUserKitchenware(payload as String)
            }
        } else {
            val defaultAppliancesMap = value as Map<*, *>
            val primaryApplianceId = payload as String?
            if (primaryApplianceId != null) {
                // For example, {"a": x, "b": y} with payload "b" gives {"b": y}. An id that is
                // absent gives an empty map, and a null payload keeps the whole map.
                defaultAppliancesMap.filter { it.key == primaryApplianceId }
            } else {
                defaultAppliancesMap
            }
        }
}
