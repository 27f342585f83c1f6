/*
 * Pairs a value captured at construction (localAppliances) with the value passed to invoke
 * (remoteKeys), with caseIndex choosing the shape of the result.
 */
package com.zensavo.modapplianceselection.api

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.CacheMetadata
import com.zensavo.modapplianceselection.api.data.selection.FullQualifiedUserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance

class SelectionMapper(
    val localAppliances: Any,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(remoteKeys: Any?): Any =
        when (caseIndex) {
            0 -> {
                val listOfKitchenList = remoteKeys as List<Iterable<Any?>>
                // For example, [[k1], [k2, k3]] with a captured list L gives ([k1, k2, k3], L); an
                // empty outer list gives ([], L).
                listOfKitchenList.flatten() to (localAppliances as List<*>)
            }

            // The captured value must be a UserAppliance and the incoming one an Appliance, or the
            // cast throws.
            1 -> FullQualifiedUserAppliance(localAppliances as UserAppliance, remoteKeys as Appliance)

            else -> Pair(localAppliances as CacheMetadata, remoteKeys as CacheMetadata)
        }
}
