/*
 * Serves three mapping steps of the Tuya data source, chosen by mode and sharing the data source
 * and appliance given at construction. Mode 0 turns a raw data-point map into a list of DralaLor
 * capability objects. Mode 1 turns a communication-manager update status into a Flowable of the
 * shared OTA updating status, asking the device for its firmware info when the status is an error
 * or in progress. Any other mode starts an OTA refresh when the appliance is connected. The
 * private toUpdatePriorities helper and UpdatePriorityMapper finish the status branch.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.modiottuya.communication.beans.TuyaUpgradeStatus
import com.zensavo.modiottuya.communication.beans.TuyaUpgradeType
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.communication.TuyaMultiFunction
import com.zensavo.modiottuya.communication.TuyaOtaRefreshFunction
import io.reactivex.Completable
import io.reactivex.Flowable

class OtaStatusMapper(
    val dataSource: AspiIotRemoteTuyaDataSourceImpl,
    val appliance: AspiIotAppliance,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> (p1 as Map<*, *>).let { dps ->
                val capabilities = ArrayList<UniversalCapability>()
                // Each key and value that mapExternalValues produces from the dps and the
                // appliance's device capabilities is matched by reflection against every sealed
                // subclass of DralaLorCapability; pairs that match no subclass are left out, so
                // the list can be shorter than the map.
                for ((key, value) in mapExternalValues(dps as Map<String, Any?>, dataSource.getDeviceCapabilities(appliance.assetId))) {
                    // Data classes are built from the dp value; other groups resolve to the object holding that value
                    var capability: UniversalCapability? = null
                    for (capabilityClass in DralaLorCapability::class.sealedSubclasses) {
                        if (capabilityClass.isData) {
                            try {
                                // Calls the first constructor with the raw value; a call that
                                // throws, such as one whose parameter type differs from the value,
                                // is treated as no match and the scan moves on.
                                val built = capabilityClass.constructors.first().call(value) as UniversalCapability
                                if (built.universalId == key) {
                                    capability = built
                                    break
                                }
                            } catch (e: Exception) {
                            }
                        } else if ((capabilityClass.sealedSubclasses.firstOrNull()?.objectInstance as UniversalCapability?)?.universalId == key) {
                            // A non-data group is identified by the universalId of its first
                            // object subclass, and the value then picks the object whose
                            // associatedValue equals it. The loop stops at this group even when no
                            // object matches, and the pair is then dropped.
                            capability = capabilityClass
                                .sealedSubclasses
                                .firstOrNull { (it.objectInstance as UniversalCapability?)?.associatedValue == value }
                                ?.objectInstance as UniversalCapability?
                            break
                        }
                    }
                    if (capability != null) {
                        capabilities.add(capability)
                    }
                }
                capabilities
            }
            // Done and NotStarted map straight across; Error and Updating need the firmware list
            // to learn which update priority applies, and each chain is converted to a Flowable so
            // every branch returns the same type.
            1 -> (p1 as TuyaIotCommunicationManager.UpdateStatus).let { updateStatus ->
                when (updateStatus) {
                    TuyaIotCommunicationManager.UpdateStatus.Done -> Flowable.just(SharedOtaUpdatingStatus.Done)
                    TuyaIotCommunicationManager.UpdateStatus.NotStarted -> Flowable.just(SharedOtaUpdatingStatus.NotStarted)
                    is TuyaIotCommunicationManager.UpdateStatus.Error ->
                        dataSource.communicationManager.getFirmwaresInfo(appliance.assetId)
                            .map(::toUpdatePriorities)
                            .map(UpdatePriorityMapper(updateStatus, 0))
                            .toFlowable()
                    is TuyaIotCommunicationManager.UpdateStatus.Updating ->
                        dataSource.communicationManager.getFirmwaresInfo(appliance.assetId)
                            .map(::toUpdatePriorities)
                            .map(UpdatePriorityMapper(updateStatus, 1))
                            .toFlowable()
                }
            }
            else -> (p1 as Boolean).let { connected ->
                if (connected) {
                    // The firmware list is filtered with TuyaMultiFunction(2) as the predicate,
                    // and the result goes to TuyaOtaRefreshFunction, whose Completable becomes the
                    // outcome.
                    val communicationManager = dataSource.communicationManager
                    val tuyaDeviceId = appliance.assetId
                    communicationManager
                        .getFirmwaresInfo(tuyaDeviceId)
                        .filterToSingleList { TuyaMultiFunction(2).invoke(it) as Boolean }
                        .flatMapCompletable { TuyaOtaRefreshFunction(communicationManager, tuyaDeviceId).invoke(it) as Completable }
                } else {
                    // An offline appliance fails at once with an IllegalStateException naming its
                    // asset id, without contacting the device.
                    Completable.error(IllegalStateException("Could not start OTA update for Tuya product ${appliance.assetId} because the product is offline!"))
                }
            }
        }
    }
}

/**
 * The priority of the first available update and of the first update in progress; either is null
 * when no entry has that status. Only FORCED upgrades are mandatory.
 */
private fun toUpdatePriorities(upgradeInfo: List<UpgradeInfoBean>): AspiIotRemoteTuyaDataSourceImpl.UpdatePriorities {
    fun priorityOf(status: TuyaUpgradeStatus) = upgradeInfo.find { it.upgradeStatus == status.value }?.let {
        if (it.upgradeType == TuyaUpgradeType.FORCED.value) SharedOtaUpdatePriority.MANDATORY else SharedOtaUpdatePriority.OPTIONAL
    }
    return AspiIotRemoteTuyaDataSourceImpl.UpdatePriorities(
        availableUpdatePriority = priorityOf(TuyaUpgradeStatus.UPDATE_AVAILABLE),
        currentUpdatePriority = priorityOf(TuyaUpgradeStatus.UPDATING)
    )
}
