/*
 * Bridges the bus and the legal consent screens in both directions. On construction it subscribes
 * to legal, locale, environment and app info packets, drops incomplete ones and caches the rest in
 * BehaviorSubjects, then announces itself with an IdentityPacket. The observe methods return those
 * subjects, so a late subscriber still gets the latest value. setTrackers goes the other way,
 * turning a selection into a TrackerPacket that FenlaVelGatewayImpl listens for.
 */
package com.zensavo.moddatatracking.integration.autobus

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.AppInfoPacket
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.api.legal.data.extension.isTrackerEnabled
import com.zensavo.moddatatracking.api.legal.gateway.LegalMutableGateway
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class LegalGatewayImpl(val autoBus: IAutoBus<BusPacket>) : LegalMutableGateway, BusPassenger<BusPacket> {

    val legalUrlSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val legalVersionSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val trackerSelectionSubject: BehaviorSubject<TrackerSelectionLite> = BehaviorSubject.create()
    val trackersSubject: BehaviorSubject<MutableList<Tracker>> = BehaviorSubject.create()
    val localeSubject: BehaviorSubject<LocalePacket> = BehaviorSubject.create()
    val apiKeySubject: BehaviorSubject<String> = BehaviorSubject.create()
    val appVersionSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val loadedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()

    init {
        (autoBus.listen(LegalPacket::class.java) as Observable<LegalPacket>).subscribe {
            // Both fields must be non-empty; a packet missing either is dropped whole, so URL and
            // version are always emitted together, and loadedSubject here only ever receives true.
            if (it.legalBaseUrl != "" && it.legalWebViewVersion != "") {
                legalUrlSubject.onNext(it.legalBaseUrl)
                legalVersionSubject.onNext(it.legalWebViewVersion)
                loadedSubject.onNext(true)
            }
        }
        (autoBus.listen(LocalePacket::class.java) as Observable<LocalePacket>).subscribe {
            // Packets with an empty language are ignored, keeping the last usable locale.
            if (it.lang != "") {
                localeSubject.onNext(it)
            }
        }
        (autoBus.listen(SebEnvPacket::class.java) as Observable<SebEnvPacket>).subscribe {
            // An empty API key never replaces one already received.
            if (it.apiKey != "") {
                apiKeySubject.onNext(it.apiKey)
            }
        }
        (autoBus.listen(AppInfoPacket::class.java) as Observable<AppInfoPacket>).subscribe {
            appVersionSubject.onNext(it.appVersion)
        }

        // The first list names the four packet types subscribed above and the second the
        // TrackerPacket published by setTrackers.
        autoBus.publish(IdentityPacket(
            listOf(
                LegalPacket::class.java,
                LocalePacket::class.java,
                SebEnvPacket::class.java,
                AppInfoPacket::class.java),
            mutableListOf(TrackerPacket::class.java),
            SOURCE
        ))
    }

    override fun observeLoaded() = loadedSubject

    override fun observeError() = errorSubject

    override fun observeLegalVersion() = legalVersionSubject

    override fun observeLegalUrl() = legalUrlSubject

    override fun observeSelection() = trackerSelectionSubject

    override fun getApiKey() = apiKeySubject

    override fun observeTrackers() = trackersSubject

    /**
     * Emits the full list locally first, then publishes only the advertising, custom and audience
     * flags, so other tracker names never reach the bus; the packet's source defaults to SOURCE.
     */
    override fun setTrackers(selectedTrackers: MutableList<Tracker>) {
        trackersSubject.onNext(selectedTrackers)
        autoBus.publish(TrackerPacket(
            advertising = selectedTrackers.isTrackerEnabled("advertising"),
            custom = selectedTrackers.isTrackerEnabled("custom"),
            audience = selectedTrackers.isTrackerEnabled("audience")
        ))
    }
}
