/*
 * Connects an autobus to the gateway streams. The constructor subscribes to locale, network and
 * environment packets and pushes each one into its own BehaviorSubject. It then publishes an
 * identity packet that names those three packet classes as its inputs. Because each subject keeps
 * its latest value, a subscriber that arrives late still receives the most recent packet of each
 * kind.
 */
package com.zensavo.mod.content.api.gateway

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import io.reactivex.subjects.BehaviorSubject

class ContentGatewayImpl : ContentGateway, BusPassenger<BusPacket>
{
    override val localeState: BehaviorSubject<LocalePacket> =
        BehaviorSubject.create()
    override val networkState: BehaviorSubject<NetworkPacket> =
        BehaviorSubject.create()
    override val sebEnvState: BehaviorSubject<SebEnvPacket> =
        BehaviorSubject.create()
    override val contentState: BehaviorSubject<Any> =
        BehaviorSubject.create()
    /**
     * Starts with an empty set, so subscribers get a value at once; nothing in this class pushes
     * another set.
     */
    override val enabledModules: BehaviorSubject<Set<*>> =
        BehaviorSubject.createDefault(setOf<String>())

    constructor(autoBus: IAutoBus<BusPacket>)
    {
        autoBus.listen(LocalePacket::class.java).subscribe { localePacket ->
            localeState.onNext(
                localePacket as LocalePacket
            )
        }
        autoBus.listen(NetworkPacket::class.java).subscribe { networkPacket ->
            networkState.onNext(
                networkPacket as NetworkPacket
            )
        }
        autoBus.listen(SebEnvPacket::class.java).subscribe { sebEnvPacket ->
            sebEnvState.onNext(
                sebEnvPacket as SebEnvPacket
            )
        }

        // Announce on the bus which packets this module consumes
        val inputPackets = listOf<Class<*>>(
            LocalePacket::class.java,
            NetworkPacket::class.java,
            SebEnvPacket::class.java
        )
        // The identity packet carries the input classes, an empty output list and the module name.
        autoBus.publish(
            IdentityPacket(inputPackets, mutableListOf<Any>(), "MOD-Content")
        )
    }
}
