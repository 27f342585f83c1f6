/*
 * Turns command updates from the currently selected Tuya appliance into universal capability
 * objects, and lets a robot test suspend until one of a set of statuses is reported.
 * observeCapabilityChanges builds the stream from the current appliance's asset id.
 * awaitCapabilityStatus consumes that stream. findUniversalCapability converts each id/value pair
 * by reflection over the sealed subclasses of DralaLorCapability.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

internal class TuyaRobotTestCaseCapabilityObserverImpl(
    val iotAppliancesManager: IotAppliancesManager,
    val tuyaIotCommunicationManager: TuyaIotCommunicationManager
) : TuyaRobotTestCaseCapabilityObserver {

    /**
     * The appliance lookup runs when this is called, not when the flow is collected, so a missing
     * appliance or asset id throws immediately. Each command batch is mapped against the
     * appliance's capabilities, and pairs that yield no capability are dropped.
     */
    override fun observeCapabilityChanges(): Flow<List<UniversalCapability>> =
        iotAppliancesManager.getCurrentAppliance()?.assetId?.let { assetId ->
            tuyaIotCommunicationManager.observeCommands(assetId, true).asFlow()
                .map { commands ->
                    mapExternalValues(commands, tuyaIotCommunicationManager.getApplianceCapabilities(assetId))
                        .mapNotNull { findUniversalCapability(it.key, it.value) }
                }
                .onEach { Timber.d("TuyaRobotTest # New appliance capabilities received.") }
        } ?: throw IllegalStateException("There is no appliance found.") //TODO: rework to avoid crashes ?

    /**
     * Only the first Status in each emitted list is checked. Because the timeout follows the
     * filter, it limits the wait for a matching status; non-matching statuses do not reset it. If
     * it expires, the flow fails with a timeout exception.
     */
    override suspend fun awaitCapabilityStatus(timeOut: Duration, vararg status: DralaLorCapability.Status) {
        observeCapabilityChanges()
            .mapNotNull { capabilities -> capabilities.filterIsInstance<DralaLorCapability.Status>().firstOrNull() }
            .onEach { receivedStatus -> Timber.d("TuyaRobotTest # WaitForStatus # Received status: $receivedStatus, waiting for any of [${status.joinToString(", ")}]") }
            .filter { receivedStatus -> receivedStatus in status }
            .timeout(timeOut)
            .first()

        Timber.d("TuyaRobotTest # WaitForStatus # Received one of the expected status.")
    }

    //TODO: put this logic in modiot-tuya ?
    private fun findUniversalCapability(universalId: String, capabilityValue: Any?): UniversalCapability? {
        // Subclasses are tried in declaration order, and the first one that yields a capability
        // wins.
        return DralaLorCapability::class.sealedSubclasses.firstNotNullOfOrNull { capabilityClass ->
            if (capabilityClass.isData) {
                // A data class is built by passing the raw value to its first constructor. A value
                // of the wrong type makes the call throw, which counts as no match.
                try {
                    capabilityClass.constructors.first().call(capabilityValue) as UniversalCapability?
                } catch (exception: Exception) {
                    null
                }?.takeIf { capability -> capability.universalId == universalId }

            } else {
                // The first capability family matching the id decides the result, even when no value matches
                capabilityClass.sealedSubclasses.firstOrNull()?.objectInstance
                    ?.takeIf { capability -> (capability as UniversalCapability).universalId == universalId }
                    ?.let {
                        // Object capabilities in the family are matched by comparing
                        // associatedValue with the raw value using equals.
                        return capabilityClass.sealedSubclasses.firstOrNull { subClass ->
                            (subClass.objectInstance as? UniversalCapability)?.associatedValue == capabilityValue
                        }?.objectInstance as UniversalCapability?
                    }
            }
        }
    }
}
