package com.zensavo.moddatatracking.integration.autobus

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.AppInfoPacket
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.extension.isTrackerEnabled
import com.zensavo.moddatatracking.api.legal.gateway.LegalMutableGateway
import io.reactivex.subjects.BehaviorSubject

internal class LegalGatewayImpl(val autoBus: IAutoBus) : LegalMutableGateway, BusPassenger<BusPacket> {

    val advertisingSubject: BehaviorSubject<String?> = BehaviorSubject.create()
    val apiKeySubject: BehaviorSubject<String?> = BehaviorSubject.create()
    val trackerSelectionSubject: BehaviorSubject<Array<Tracker>> = BehaviorSubject.create()
    val consentSubject: BehaviorSubject<String?> = BehaviorSubject.create()
    val customSubject: BehaviorSubject<String?> = BehaviorSubject.create()
    val audienceSubject: BehaviorSubject<String?> = BehaviorSubject.create()

    init {
        // The URL and version are published together, and only when both are non-empty, so the two
        // subjects never get one without the other.
        autoBus.listen(LegalPacket::class.java).a {
            if (it.legalBaseUrl != "" && it.legalWebViewVersion != "") {
                advertisingSubject.onNext(it.legalBaseUrl)
                apiKeySubject.onNext(it.legalWebViewVersion)
            }
        }
        // Empty strings are dropped here, as with the environment packet below, so subscribers
        // keep the last non-empty value.
        autoBus.listen(LocalePacket::class.java).a {
            if (it.locale != "") {
                consentSubject.onNext(it.locale)
            }
        }
        autoBus.listen(SebEnvPacket::class.java).a {
            if (it.sebEnv != "") {
                customSubject.onNext(it.sebEnv)
            }
        }
        // The version is forwarded without an emptiness check, unlike the other packets.
        autoBus.listen(AppInfoPacket::class.java).a {
            audienceSubject.onNext(it.version)
        }

        // Declares four packet types it listens for and TrackerPacket as the command it sends, so
        // the data-tracking side can pair with it.
        autoBus.publish(IdentityPacket(
            responseTypes = listOf(
                LegalPacket::class.java,
                LocalePacket::class.java,
                SebEnvPacket::class.java,
                AppInfoPacket::class.java),
            commandTypes = listOf(TrackerPacket::class.java),
            source = SOURCE
        ))
    }

    override fun observeLoaded() = advertisingSubject

    override fun observeError() = consentSubject

    override fun observeLegalVersion() = customSubject

    /**
     * trackerSelectionSubject is never fed in this class, so this stream stays empty unless
     * something else emits on it.
     */
    override fun observeSelection() = trackerSelectionSubject

    override fun getApiKey() = apiKeySubject

    override fun observeTrackers() = audienceSubject

    /**
     * Turns the selection into three booleans; any tracker name other than the three shown is
     * ignored.
     */
    override fun setTrackers(selectedTrackers: List<Tracker>) {
        autoBus.publish(TrackerPacket(
            advertising = isTrackerEnabled("advertising", selectedTrackers),
            custom = isTrackerEnabled("custom", selectedTrackers),
            audience = isTrackerEnabled("audience", selectedTrackers)
        ))
    }
}
