package com.zensavo.moddatatracking.integration.autobus

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.gateway.FenlaVelGateway
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class FenlaVelGatewayImpl(autoBus: IAutoBus) : FenlaVelGateway, BusPassenger<BusPacket> {

    /**
     * Each subject replays its latest value to late subscribers; none has an initial value, so
     * observers get nothing until a first emission.
     */
    val trackersSubject: BehaviorSubject<List<Tracker>> = BehaviorSubject.create()
    val legalSubject: BehaviorSubject<String?> = BehaviorSubject.create()
    val apiKeySubject: BehaviorSubject<String?> = BehaviorSubject.create()

    init {
        val trackerObservable: Observable<TrackerPacket> = autoBus.listen(TrackerPacket::class.java)
        // Builds the list from the three flags in a fixed order. For example, advertising=true,
        // custom=false, audience=true gives [advertising, audience], and all false gives an empty
        // list, which is still emitted.
        trackerObservable.a { (advertising, custom, audience) ->
            val list = mutableListOf<Tracker>()
            if (advertising) {
                list.add(Tracker("advertising", true))
            }
            if (custom) {
                list.add(Tracker("custom", true))
            }
            if (audience) {
                list.add(Tracker("audience", true))
            }
            trackersSubject.onNext(list)
        }

        // Announces this passenger on the bus and declares TrackerPacket as the only response type
        // it consumes.
        autoBus.publish(IdentityPacket(
            responseTypes = listOf(TrackerPacket::class.java),
            commandTypes = listOf(),
            source = "MOD-FenlaVel"
        ))
    }

    /**
     * Nothing in this class ever emits on legalSubject or apiKeySubject, so these observers
     * receive no values from here.
     */
    override fun observeCookiePurposes() = legalSubject

    override fun observeTrackingState() = trackersSubject

    override fun observeExpiration() = apiKeySubject
}
