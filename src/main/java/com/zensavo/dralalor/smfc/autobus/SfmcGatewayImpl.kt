/*
 * Bridges the bus to the SFMC gateway by keeping the latest SFMC packet in a behavior subject. On
 * creation it subscribes to SFMC packets and then announces itself on the bus as a passenger that
 * takes SFMC and app-info packets and emits none.
 */
package com.zensavo.dralalor.smfc.autobus

import com.zensavo.dralalor.sfmc.autobus.SfmcGateway
import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.AppInfoPacket
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.SFMCPacket
import io.reactivex.subjects.BehaviorSubject

class SfmcGatewayImpl(autoBus: IAutoBus<BusPacket>) : SfmcGateway, BusPassenger<BusPacket> {

    /**
     * A new subscriber gets the most recent packet at once; until the first packet arrives it gets
     * nothing.
     */
    val stateSubject = BehaviorSubject.create<SFMCPacket>()

    init {
        // The cast assumes this listen delivers only SFMC packets; any other type would throw
        // inside the subscriber.
        autoBus
            .listen(SFMCPacket::class.java)
            .subscribe { packet -> stateSubject.onNext(packet as SFMCPacket) }
        autoBus.publish(
            IdentityPacket(
                inputTypes = listOf(
                    SFMCPacket::class.java,
                    AppInfoPacket::class.java
                ),
                outTypes = mutableListOf(),
                packetSource = "InitSfmc"
            )
        )
    }

    override fun statusSubject(): BehaviorSubject<SFMCPacket> = stateSubject
}
