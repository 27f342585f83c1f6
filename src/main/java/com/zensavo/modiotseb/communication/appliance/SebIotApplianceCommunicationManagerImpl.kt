package com.zensavo.modiotseb.communication.appliance

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.Gson
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.internal.di.ConfigurationModule
import com.zensavo.modiot.internal.di.DaggerIotComponent
import com.zensavo.modiot.internal.di.DebugModule
import com.zensavo.modiotseb.communication.model.SebIotConsent
import com.zensavo.modiotseb.communication.model.SebIotConsentType
import com.zensavo.modiotseb.communication.serviceavailability.IotServiceAvailability
import com.zensavo.modiotseb.communication.serviceavailability.flatMapWhenServiceAvailable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SebIotApplianceCommunicationManagerImpl(val iotRxManager: IotRxManager, val iotServiceAvailability: IotServiceAvailability) : SebIotApplianceCommunicationManager {

    /**
     * Protocols keyed by asset id; insertion order is kept, so disconnectAll walks appliances in
     * the order they were first used.
     */
    val cacheProtocols = LinkedHashMap<String, IotApplianceCommunicationCacheProtocol>()

    override fun isInitialized(): Boolean {
        return iotRxManager.service.initialized
    }

    /**
     * Builds the IoT dependency graph from the given configuration and marks the service as initialized.
     *
     * @param config IoT configuration
     */
    override fun initialize(config: IotConfig) {
        val iotService = iotRxManager.service

        // The component is injected into the service before the initialized flag is set, so a
        // caller seeing the flag finds the dependencies in place.
        iotService.component = DaggerIotComponent.builder()
                .configurationModule(ConfigurationModule(config))
                .debugModule(DebugModule())
                .build()
                .also { it.inject(iotService) }

        iotService.initialized = true
    }

    override fun authenticate(accessToken: String, idToken: String, accountId: String): CompletableFromAction {
        // The SDK keeps the new tokens and refreshes its credentials with them.
        return CompletableFromAction { iotRxManager.updateAuthentication(accessToken, idToken, accountId) }
    }

    override fun subscribeAppliance(appliance: AspiIotAppliance): Completable {
        // The connect completable is only wrapped here; it runs once the service is reported
        // available.
        val connectCompletable = iotRxManager.connect(appliance)
        return iotServiceAvailability.flatMapWhenServiceAvailable(connectCompletable)
    }

    /**
     * Handles every cached appliance protocol, then disconnects the IoT manager.
     * Completes immediately when the manager is not initialized.
     */
    override fun disconnectAll(): Completable {
        // Skips the availability wait entirely when not initialized, so it never blocks on a
        // service that was never set up.
        return if (isInitialized()) {
            // Every cached protocol key is handled before the final manager action runs, because
            // andThen starts only after the flatMap completes.
            // The SDK holds no disconnection: each cached protocol is dropped, so the next use of
            // an appliance opens its streams anew.
            iotServiceAvailability.flatMapWhenServiceAvailable(
                    Observable.fromIterable(cacheProtocols.keys.toList())
                            .flatMapCompletable { assetId -> Completable.fromAction { cacheProtocols.remove(assetId) } }
                            .andThen(Completable.fromAction { Timber.d("IoT appliances disconnected") }.subscribeOn(Schedulers.io())))
        } else {
            Completable.complete()
        }
    }

    fun prepareAppliance(appliance: IotAppliance): Completable {
        // The callable runs on a background scheduler, not on the subscribing thread.
        val single = Single.fromCallable {
            Timber.d("Is %s connected to the IoT SDK?", appliance.assetId)
            // Throws if the SDK is not initialized; false when the SDK cannot ensure a connection.
            val service = iotRxManager.service
            service.checkInitialized()
            service.ensureConnected() && service.applianceService.applianceHolderStore.holderFor(appliance).subscribed
        }.subscribeOn(Schedulers.io())
        // An appliance not yet subscribed is connected first.
        return single.flatMapCompletable { connected -> if (connected) Completable.complete() else iotRxManager.connect(appliance) }
    }

    /**
     * One protocol per asset id: later calls for the same id return the cached instance, even if
     * the appliance object differs. Entries are never removed here.
     */
    fun getOrCreateProtocol(appliance: IotAppliance): IotApplianceCommunicationCacheProtocol {
        val assetId = appliance.assetId
        if (cacheProtocols.containsKey(assetId)) {
            return cacheProtocols.getValue(assetId)
        }
        val protocol = IotApplianceCommunicationCacheProtocol(appliance, iotRxManager)
        cacheProtocols[assetId] = protocol
        return protocol
    }

    companion object {

        /**
         * Publishes one consent value on the consent topic; publishing errors are swallowed.
         */
        @JvmStatic
        internal fun sendConsent(manager: SebIotApplianceCommunicationManagerImpl, topic: String, gson: Gson, timestamp: Long,
                        consentType: SebIotConsentType, consent: Boolean): Completable {
            // Maps each consent type to the name sent in the JSON payload; the when is exhaustive,
            // so a new enum value must be added here.
            val consentValue = when (consentType) {
                SebIotConsentType.AUDIENCE_MEASUREMENT -> "AUDIENCE_MEASUREMENT"
                SebIotConsentType.PERSONALIZATION -> "PERSONALIZATION"
                SebIotConsentType.ADVERTISING -> "ADVERTISING"
                SebIotConsentType.CONNECT -> "CONNECT"
            }
            val json = gson.toJson(SebIotConsent(consentValue, consent, timestamp))
            // Publishes at QOS0 with no delivery guarantee; any error is logged through the
            // consumer and then turned into completion, so one failed consent does not stop the
            // others.
            return manager.iotRxManager.publish(topic, json, AWSIotMqttQos.QOS0)
                    .doOnError { Timber.e(it, "Consent %s (%s) not sent", consentType, consent) }
                    .onErrorComplete()
        }
    }

}
