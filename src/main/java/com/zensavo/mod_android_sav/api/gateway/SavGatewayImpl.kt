/*
 * Bridges a packet bus to RxJava. The init block subscribes to locale, network and SebEnv packets
 * and pushes each packet into its BehaviorSubject, so a late subscriber still gets the latest
 * value. It then publishes an identity packet listing those three packet types under the "MOD-Sav"
 * name. The overridden properties expose the subjects as plain observables.
 */
package com.zensavo.mod_android_sav.api.gateway

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SavGatewayImpl(autoBus: IAutoBus<BusPacket>) : SavGateway, BusPassenger<BusPacket> {

    // Input queue
    @JvmField val sebEnvSubject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()
    @JvmField val localeSubject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()
    @JvmField val deviceStateSubject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()
    @JvmField val networkSubject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()

    // Output queue
    override val activeSets: BehaviorSubject<Set<Any>> =
            BehaviorSubject.createDefault<Set<Any>>(emptySet())

    override val locale: Observable<Any>
        get() = localeSubject

    override val network: Observable<Any>
        get() = networkSubject


    override val sebEnv: Observable<Any>
        get() = sebEnvSubject

    override val deviceState: Observable<Any>
        get() = deviceStateSubject

    /**
     * Each listener forwards the packet object as it is, so subscribers receive packet instances
     * typed as Any.
     */
    init {
        autoBus.listen(LocalePacket::class.java).subscribe { localeSubject.onNext(it) }
        autoBus.listen(NetworkPacket::class.java).subscribe { networkSubject.onNext(it) }
        autoBus.listen(SebEnvPacket::class.java).subscribe { sebEnvSubject.onNext(it) }


        val inputQueueBusPackets = listOf(
                LocalePacket::class.java,
                NetworkPacket::class.java,
                SebEnvPacket::class.java
        )
        // Announces to the bus the packet types this gateway consumes.
        val identityPacket = IdentityPacket(inputQueueBusPackets, mutableListOf(), "MOD-Sav")
        autoBus.publish(identityPacket)
    }

}
