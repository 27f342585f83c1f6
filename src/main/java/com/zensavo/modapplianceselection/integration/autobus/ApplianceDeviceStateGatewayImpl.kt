package com.zensavo.modapplianceselection.integration.autobus

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.modapplianceselection.api.gateway.ApplianceDeviceStateGateway

import io.reactivex.subjects.BehaviorSubject

internal class ApplianceDeviceStateGatewayImpl(autoBus: IAutoBus) : ApplianceDeviceStateGateway,
    BusPassenger<BusPacket> {

    /**
     * Starts with an empty list, so new subscribers always get a value straight away.
     */
    private val deviceState = BehaviorSubject.createDefault(listOf<ApplianceState>())

    override val deviceStateSubject: BehaviorSubject<List<ApplianceState>>
        get() = deviceState

    init {
        autoBus.listen(ApplianceConnectionStateBusPacket::class.java).a { packet ->
            onPacketReceived(packet)
        }

        // Announces that this passenger listens for connection-state packets and publishes
        // nothing.
        autoBus.publish(
            IdentityPacket(
                listenedTypes = listOf(ApplianceConnectionStateBusPacket::class.java),
                publishedTypes = emptyList(),
                packetSource = "ApplianceSelection"
            )
        )
    }
}
