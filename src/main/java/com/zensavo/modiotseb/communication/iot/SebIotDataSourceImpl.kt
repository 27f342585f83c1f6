package com.zensavo.modiotseb.communication.iot

import app.actions2.TaskCallable
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.Gson
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.api.rx.IotRxMessage
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.communication.model.SebIotConsentType
import com.zensavo.modiotseb.communication.serviceavailability.IotServiceAvailability
import com.zensavo.modiotseb.communication.serviceavailability.flatMapCompletableWhenServiceAvailable
import com.zensavo.modiotseb.communication.serviceavailability.flatMapFlowableWhenServiceAvailable
import dispatch.ShadowCallback
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.internal.operators.completable.CompletableFromPublisher
import io.reactivex.internal.operators.flowable.FlowableRetryWhen
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import iot.appliance.ApplianceCommunicationCallable

class SebIotDataSourceImpl(val iotRxManager: IotRxManager,
                           val iotAppliancesCommunicationManager: SebIotApplianceCommunicationManagerImpl,
                           val iotServiceAvailability: IotServiceAvailability) : SebIotDataSource {

    /**
     * Deferred so the stream is built per subscription, after the service becomes available.
     */
    override fun observeAppliance(appliance: AspiIotAppliance): FlowableRetryWhen {
        return iotServiceAvailability.flatMapFlowableWhenServiceAvailable(
                Flowable.defer(TaskCallable(11, iotAppliancesCommunicationManager, appliance)))
    }

    /**
     * The appliance is prepared first; the shadow is sent only after preparation completes.
     */
    override fun sendShadow(appliance: IotAppliance, shadow: String): CompletableFromPublisher {
        return iotServiceAvailability.flatMapCompletableWhenServiceAvailable(
                iotAppliancesCommunicationManager.prepareAppliance(appliance)
                        .andThen(Completable.create(ShadowCallback(13, iotAppliancesCommunicationManager.iotRxManager, appliance, shadow)).subscribeOn(Schedulers.c)))
    }

    override fun observeEvents(appliance: IotAppliance): FlowableRetryWhen {
        return iotServiceAvailability.flatMapFlowableWhenServiceAvailable(
                Flowable.defer(ApplianceCommunicationCallable(iotAppliancesCommunicationManager, appliance, 0)))
    }

    override fun observeStatus(appliance: IotAppliance): FlowableRetryWhen {
        return iotServiceAvailability.flatMapFlowableWhenServiceAvailable(
                Flowable.defer(ApplianceCommunicationCallable(iotAppliancesCommunicationManager, appliance, 1)))
    }

    override fun publish(topic: String, message: String, qos: AWSIotMqttQos): CompletableFromPublisher {
        return iotServiceAvailability.flatMapCompletableWhenServiceAvailable(iotRxManager.publish(topic, message, qos))
    }

    override fun subData(topic: String): Flowable<IotRxMessage> =
            iotServiceAvailability.flatMapFlowableWhenServiceAvailable(iotRxManager.subscribeToTopic(topic))

    override fun updateConsent(appliance: IotAppliance, audienceMeasurement: Boolean, advertising: Boolean, personalization: Boolean): CompletableFromPublisher {
        // For example thing type "T" and asset id "42" give the topic "T/42/consent".
        val prefixTopic = appliance.thingType + "/" + appliance.assetId + "/consent"
        // Connect consent is true when at least one of the three other consents is granted; all
        // false gives false.
        val isConnected = audienceMeasurement || advertising || personalization
        // Consent timestamp in seconds.
        val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val gson = Gson()
        // The appliance is prepared before publishing; the four consents are sent one after
        // another in a fixed order, and since each swallows its errors the chain always reaches
        // the last.
        return iotServiceAvailability.flatMapCompletableWhenServiceAvailable(
                iotAppliancesCommunicationManager.prepareAppliance(appliance)
                        .andThen(Completable.concatArray(
                                SebIotApplianceCommunicationManagerImpl.sendConsent(iotAppliancesCommunicationManager, prefixTopic, gson, timestamp, SebIotConsentType.AUDIENCE_MEASUREMENT, audienceMeasurement),
                                SebIotApplianceCommunicationManagerImpl.sendConsent(iotAppliancesCommunicationManager, prefixTopic, gson, timestamp, SebIotConsentType.PERSONALIZATION, personalization),
                                SebIotApplianceCommunicationManagerImpl.sendConsent(iotAppliancesCommunicationManager, prefixTopic, gson, timestamp, SebIotConsentType.ADVERTISING, advertising),
                                SebIotApplianceCommunicationManagerImpl.sendConsent(iotAppliancesCommunicationManager, prefixTopic, gson, timestamp, SebIotConsentType.CONNECT, isConnected))
                        ))
    }
}
