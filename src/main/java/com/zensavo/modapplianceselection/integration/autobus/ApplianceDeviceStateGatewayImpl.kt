/*
 * Turns device-state packets from the bus into a stream that replays the latest list, and
 * announces on the bus that it listens for them.
 */
package com.zensavo.modapplianceselection.integration.autobus

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.api.gateway.ApplianceDeviceStateGateway

import io.reactivex.subjects.BehaviorSubject

internal class ApplianceDeviceStateGatewayImpl(autoBus: IAutoBus<BusPacket>) : ApplianceDeviceStateGateway,
    BusPassenger<BusPacket> {

    /**
     * Starts with an empty list, so subscribers get a value even before any packet arrives.
     */
    private val deviceState = BehaviorSubject.createDefault(listOf<ApplianceDeviceState>())

    override val deviceStateSubject: BehaviorSubject<List<ApplianceDeviceState>>
        get() = deviceState

    init {
        // Keeps only ApplianceDeviceState items; elements of any other type in devicesState are
        // silently dropped.
        autoBus.listen(ApplianceConnectionStateBusPacket::class.java).subscribe { packet ->
            deviceState.onNext((packet as ApplianceConnectionStateBusPacket).devicesState.filterIsInstance<ApplianceDeviceState>())
        }

        // Registers on the bus as listening for connection-state packets and publishing no packet
        // types.
        autoBus.publish(
            IdentityPacket(
                listOf(ApplianceConnectionStateBusPacket::class.java),
                mutableListOf(),
                packetSource = "ApplianceSelection"
            )
        )
    }
}
