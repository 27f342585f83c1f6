package com.zensavo.modiottuya.appliancecapabilities.repository

import com.zensavo.modiottuya.appliancecapabilities.model.local.ApplianceCapabilitiesRootLocalModel
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibility
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibilityFeature
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibilityMapCommand
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibilityMapCommandItem

/**
 * The external ids are the data point ids the device sends and reports.
 */
internal fun ApplianceCapabilitiesRootLocalModel.toSharedCapabilities(): List<SharedApplianceCapability> =
    capabilities.map {
        SharedApplianceCapability(
            it.universalId, it.external.send?.id, it.external.report?.id, it.unit, it.associatedValues, it.range, it.properties
        )
    }

internal fun ApplianceCapabilitiesRootLocalModel.toSharedCompatibilities(): SharedApplianceCapabilityCompatibility =
    SharedApplianceCapabilityCompatibility(
        compatibilities?.features.orEmpty().map { SharedApplianceCapabilityCompatibilityFeature(it.name, it.minFirmwareVersion) },
        compatibilities?.mapCommands.orEmpty().map { mapCommand ->
            SharedApplianceCapabilityCompatibilityMapCommand(
                mapCommand.name,
                mapCommand.commands.mapTo(ArrayList()) {
                    SharedApplianceCapabilityCompatibilityMapCommandItem(it.id, it.protocolVersion, it.minFirmwareVersion)
                }
            )
        }
    )
