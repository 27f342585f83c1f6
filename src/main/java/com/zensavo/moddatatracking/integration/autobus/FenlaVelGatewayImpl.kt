/*
 * Turns TrackerPacket consent flags from the bus into observable streams for the FenlaVel side. On
 * construction it subscribes to TrackerPacket and then announces itself with an IdentityPacket.
 * Each packet rebuilds the tracker list and pushes three values to BehaviorSubjects: the list, a
 * tracking on/off flag and a joined string. Those subjects hand their latest value to late
 * subscribers.
 */
package com.zensavo.moddatatracking.integration.autobus

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.gateway.FenlaVelGateway
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class FenlaVelGatewayImpl(autoBus: IAutoBus<BusPacket>) : FenlaVelGateway, BusPassenger<BusPacket> {

    val trackersSubject: BehaviorSubject<List<Tracker>> = BehaviorSubject.create()
    val trackingStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val legalSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val expirationSubject: BehaviorSubject<Long> = BehaviorSubject.create()

    init {
        val trackerObservable = autoBus.listen(TrackerPacket::class.java) as Observable<TrackerPacket>
        // Example: advertising=true, custom=false, audience=true gives two trackers and a tracking
        // state of true; all three false gives an empty list and false.
        trackerObservable.subscribe { (advertising, custom, audience) ->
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
            trackingStateSubject.onNext(list.isNotEmpty())
            legalSubject.onNext(list.joinToString(",") { it.cookiePurposes.orEmpty() })
        }

        // Its first list matches the TrackerPacket type listened for above.
        autoBus.publish(IdentityPacket(
            listOf(TrackerPacket::class.java),
            mutableListOf(),
            "MOD-FenlaVel"
        ))
    }

    /**
     * The consented cookie purposes, comma separated (for example "advertising,audience"); nothing
     * in this class emits on expirationSubject.
     */
    override fun observeCookiePurposes() = legalSubject

    override fun observeTrackingState() = trackingStateSubject

    override fun observeExpiration() = expirationSubject
}
