/*
 * Turns reported values keyed by external id into values keyed by universal id. A raw value is
 * swapped for the associated-values key whose list contains it. Ids matching no capability are
 * dropped.
 */
package com.zensavo.modiottuya.appliancecapabilities

import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability

internal fun mapExternalValues(
    externalValues: Map<String, Any?>,
    applianceCapabilities: List<SharedApplianceCapability>
) =
    externalValues.mapNotNull { (externalId, externalValue) ->
        var mutExternalValue = externalValue
        // Only the first capability whose report id equals the key is used.
        applianceCapabilities.firstOrNull { applianceCapability -> applianceCapability.externalIdReport == externalId }
            ?.let { applianceCapability ->
                applianceCapability.associatedValues?.let { associatedValues ->

                    @Suppress("MediumMethodSize")
                    associatedValues.filter { entry ->
                        entry.value.contains(
                            if (mutExternalValue is Int) {
                                (mutExternalValue as Int).toLong()
                            } else {
                                // An Int is widened to Long first, since Int 1 never equals Long 1
                                // in contains.
                                mutExternalValue
                            }
                        )
                    }.entries.firstOrNull()?.key?.let { key ->
                        mutExternalValue = key
                    }
                }

                // With no matching list the raw value passes through, so 3 stays 3.
                applianceCapability.universalId to mutExternalValue
            }
    }.toMap()
