/*
 * Routes appliance IoT operations through the service-availability gate, since every method wraps
 * its stream in flatMapWhenServiceAvailable. Appliance methods first run the manager's
 * prepareAppliance, which connects an appliance not yet subscribed. They then use its cached
 * protocol streams from getOrCreateProtocol, whose map is shared with the manager's disconnectAll.
 * Topic publishing and subscription skip preparation and call the IoT manager directly.
 */
package com.zensavo.modiotseb.communication.iot

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.Gson
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.modiot.api.rx.CompletionResultHandler
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.api.rx.IotRxMessage
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.communication.model.SebIotConsentType
import com.zensavo.modiotseb.communication.serviceavailability.IotServiceAvailability
import com.zensavo.modiotseb.communication.serviceavailability.flatMapWhenServiceAvailable
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Takes the concrete manager because prepareAppliance, getOrCreateProtocol and the companion's
 * sendConsent are not part of the SebIotApplianceCommunicationManager interface.
 */
class SebIotDataSourceImpl(val iotRxManager: IotRxManager,
                           val iotAppliancesCommunicationManager: SebIotApplianceCommunicationManagerImpl,
                           val iotServiceAvailability: IotServiceAvailability) : SebIotDataSource {

    override fun observeAppliance(appliance: AspiIotAppliance): Flowable<*> {
        // The appliance's messages, once it is prepared.
        return iotServiceAvailability.flatMapWhenServiceAvailable(
                Flowable.defer {
                    // Inside defer, preparation and the cache lookup run once per subscription, so
                    // a subscriber arriving after disconnectAll emptied the cache gets a newly
                    // created protocol. andThen reaches the event stream's processor only after
                    // preparation completes, and a preparation error ends the flowable.
                    iotAppliancesCommunicationManager.prepareAppliance(appliance)
                            .andThen(iotAppliancesCommunicationManager.getOrCreateProtocol(appliance).eventStream.getOrCreateProcessor())
                })
    }

    override fun sendShadow(appliance: IotAppliance, shadow: String): Completable {
        // prepareAppliance is lazy, so nothing connects until subscription, and the create block
        // then runs on the computation scheduler.
        return iotServiceAvailability.flatMapWhenServiceAvailable(
                iotAppliancesCommunicationManager.prepareAppliance(appliance)
                        .andThen(Completable.create { emitter ->
                            // The shadow goes out, at least once, as the appliance's desired state once the
                            // connection is ensured; the SDK's result, or the failed connection, ends the emitter.
                            val handler = CompletionResultHandler(iotRxManager, emitter, 0)
                            // Completable.create catches a throw here and delivers it as onError,
                            // so an uninitialized SDK fails the Completable rather than throwing
                            // at the caller.
                            iotRxManager.service.checkInitialized()
                            if (iotRxManager.service.ensureConnected()) {
                                iotRxManager.service.shadowService.updateShadow(appliance, shadow, AWSIotMqttQos.QOS1, handler)
                            } else {
                                // This Result is kotlin.Result, not the util Result, which this
                                // package does not import; the handler is invoked with it
                                // directly.
                                handler(Result.failure<Unit>(IllegalStateException("Something wrong happened while trying to send a message")))
                            }
                        }.subscribeOn(Schedulers.computation())))
    }

    /**
     * The appliance's connection statuses ([com.zensavo.modiot.api.entity.IotApplianceStatus]), once it is prepared.
     */
    override fun observeEvents(appliance: IotAppliance): Flowable<*> {
        // Same deferred prepare-then-subscribe flow as observeAppliance, but reading the
        // protocol's connectionState processor.
        return iotServiceAvailability.flatMapWhenServiceAvailable(
                Flowable.defer {
                    iotAppliancesCommunicationManager.prepareAppliance(appliance)
                            .andThen(iotAppliancesCommunicationManager.getOrCreateProtocol(appliance).connectionState.getOrCreateProcessor())
                })
    }

    /**
     * The appliance's shadows ([com.zensavo.modiot.api.rx.IotRxShadow]), once it is prepared.
     */
    override fun observeStatus(appliance: IotAppliance): Flowable<*> {
        // Same flow again, reading the protocol's shadowStream processor.
        return iotServiceAvailability.flatMapWhenServiceAvailable(
                Flowable.defer {
                    iotAppliancesCommunicationManager.prepareAppliance(appliance)
                            .andThen(iotAppliancesCommunicationManager.getOrCreateProtocol(appliance).shadowStream.getOrCreateProcessor())
                })
    }

    override fun publish(topic: String, message: String, qos: AWSIotMqttQos): Completable {
        // Publishing names no appliance, so no preparation runs and only service availability is
        // awaited.
        return iotServiceAvailability.flatMapWhenServiceAvailable(iotRxManager.publish(topic, message, qos))
    }

    /**
     * The cast is unchecked, so element types from subscribeToTopic are not verified here, only
     * where the items are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subData(topic: String): Flowable<IotRxMessage> =
            iotServiceAvailability.flatMapWhenServiceAvailable(iotRxManager.subscribeToTopic(topic)) as Flowable<IotRxMessage>

    override fun updateConsent(appliance: IotAppliance, audienceMeasurement: Boolean, advertising: Boolean, personalization: Boolean): Completable {
        // For thingType "oven" and assetId "A1" the topic is "oven/A1/consent", and all four
        // messages share it.
        val prefixTopic = appliance.thingType + "/" + appliance.assetId + "/consent"
        // CONNECT is true when any of the three flags is true: only advertising true gives true,
        // while all false gives false.
        val isConnected = audienceMeasurement || advertising || personalization
        // Consent timestamp in seconds.
        val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // One Gson and one timestamp serve all four messages, and a resubscription reuses them.
        // The timestamp is taken at call time, for example 1_700_000_123_456 ms becomes
        // 1_700_000_123 s.
        val gson = Gson()
        // concatArray sends AUDIENCE_MEASUREMENT, PERSONALIZATION, ADVERTISING, then CONNECT, each
        // after the previous one completes. Because sendConsent swallows publish errors, one
        // failure does not stop the rest and the whole still completes. A preparation failure
        // skips all four.
        return iotServiceAvailability.flatMapWhenServiceAvailable(
                iotAppliancesCommunicationManager.prepareAppliance(appliance)
                        .andThen(Completable.concatArray(
                                SebIotApplianceCommunicationManagerImpl.sendConsent(iotAppliancesCommunicationManager, prefixTopic, gson, timestamp, SebIotConsentType.AUDIENCE_MEASUREMENT, audienceMeasurement),
                                SebIotApplianceCommunicationManagerImpl.sendConsent(iotAppliancesCommunicationManager, prefixTopic, gson, timestamp, SebIotConsentType.PERSONALIZATION, personalization),
                                SebIotApplianceCommunicationManagerImpl.sendConsent(iotAppliancesCommunicationManager, prefixTopic, gson, timestamp, SebIotConsentType.ADVERTISING, advertising),
                                SebIotApplianceCommunicationManagerImpl.sendConsent(iotAppliancesCommunicationManager, prefixTopic, gson, timestamp, SebIotConsentType.CONNECT, isConnected))
                        ))
    }
}
