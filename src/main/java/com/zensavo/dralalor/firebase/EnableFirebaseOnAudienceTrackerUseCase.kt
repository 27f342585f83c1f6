/*
 * Connects Firebase collection to audience consent carried on the bus. Construction subscribes to
 * tracker packets, then publishes an identity packet built with packetSource. Each tracker
 * packet's audience flag then turns Firebase Analytics and Crashlytics collection on or off.
 */
package com.zensavo.dralalor.firebase

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.moddatatracking.integration.autobus.TrackerPacket

import timber.log.Timber

class EnableFirebaseOnAudienceTrackerUseCase(val context: Context, autoBus: IAutoBus<BusPacket>) : BusPassenger<BusPacket> {

    private val packetSource = "FirebaseAudienceTrackerUseCase"

    init {
        // hopInTheBus runs before publish, so the tracker subscription already exists when the
        // identity packet goes out.
        autoBus.publish(hopInTheBus(autoBus))
    }

    fun hopInTheBus(autoBus: IAutoBus<BusPacket>): IdentityPacket {
        autoBus.listen(TrackerPacket::class.java).subscribe { trackerPacket ->
            Timber.d(trackerPacket.toString())
            enableFirebaseTools(context, (trackerPacket as TrackerPacket).audience)
        }
        return IdentityPacket(listOf(TrackerPacket::class.java), mutableListOf(), packetSource)
    }

}

/**
 * Turns Firebase Analytics and Crashlytics collection on or off with the audience consent.
 */
private fun enableFirebaseTools(context: Context, enabled: Boolean) {
    // One flag drives both tools, so a false audience stops Analytics and Crashlytics together.
    FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(enabled)
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
}
