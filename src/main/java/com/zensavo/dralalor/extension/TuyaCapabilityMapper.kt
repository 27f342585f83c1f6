/*
 * Turns Tuya appliance data into lists of DralaLor capabilities. With type 0 it takes an appliance
 * status and returns a Flowable. That Flowable is an empty list when the appliance is unknown or
 * offline; otherwise it is the device's command stream, mapped through a type-1 instance of this
 * class. Any other type takes a data-point map and pairs it with the device's declared
 * capabilities via mapExternalValues. It then resolves each entry to a capability by reflection
 * over DralaLorCapability's sealed subclasses and drops entries that resolve to nothing.
 */
package com.zensavo.dralalor.extension

import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.communication.beans.TuyaApplianceStatus

import io.reactivex.Flowable

/**
 * Maps the appliance status to a stream of capabilities (type 0),
 * or the raw data points to the robot capabilities (other types)
 */
internal class TuyaCapabilityMapper(private val manager: TuyaIotCommunicationManager, private val deviceId: String, private val type: Int) : (Any) -> Any {

    override fun invoke(t: Any): Any = when (type) {
        0 -> when (t as TuyaApplianceStatus) {
            TuyaApplianceStatus.UNKNOWN, TuyaApplianceStatus.OFFLINE -> Flowable.just(emptyList<UniversalCapability>())
            // Each command emission is cast to a map and decoded by the non-zero branch below.
            TuyaApplianceStatus.ONLINE -> manager.observeCommands(deviceId, true).map { TuyaCapabilityMapper(manager, deviceId, 1).invoke(it) }
        }
        else -> (t as Map<String, Any?>).let { status ->
            mapExternalValues(status, manager.getApplianceCapabilities(deviceId))
                    .mapNotNull { map ->
                        run capability@{
                            // The first capability class matching the key decides the result
                            for (capability in DralaLorCapability::class.sealedSubclasses) {
                                // Data capabilities are built by calling the first constructor
                                // with the entry value. If the call throws, the next subclass is
                                // tried; if the built capability's universalId differs from the
                                // key, it is discarded.
                                if (capability.isData) {
                                    try {
                                        val dataCapability = capability.constructors
                                                .first()
                                                .call(map.value) as UniversalCapability
                                        if (dataCapability.universalId == map.key) {
                                            return@capability dataCapability
                                        }
                                    } catch (e: Exception) {
                                        // The value does not fit this capability, try the next one
                                    }
                                } else if ((capability.sealedSubclasses.firstOrNull()?.objectInstance as UniversalCapability?)?.universalId == map.key) {
                                    // The key matched this subclass through its first object, so
                                    // the search ends here. It returns the object whose
                                    // associatedValue equals the entry value, or null, and later
                                    // subclasses are not tried.
                                    return@capability capability.sealedSubclasses.firstOrNull {
                                        (it.objectInstance as UniversalCapability?)?.associatedValue == map.value
                                    }?.objectInstance as UniversalCapability?
                                }
                            }
                            // No subclass matched the key, so mapNotNull drops this entry.
                            null
                        }
                    }
        }
    }
}
