package com.zensavo.modiotseb.communication.appliance

import actions.TaskAction
import app.actions2.TaskCallable
import binding.ApplianceCompletableFunction
import app.callbacks2.DispatchCallback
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
import com.zensavo.modiotseb.communication.serviceavailability.flatMapCompletableWhenServiceAvailable
import com.zensavo.moduser.ui.information.ResultMapper
import consumers.ErrorConsumer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromPublisher
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.schedulers.Schedulers
import mappers.ProtocolKeyFunction
import iot.appliance.CacheFlatMapFunction
import app.data.schedule.MultiTaskAction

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
        return CompletableFromAction(MultiTaskAction(this, accessToken, idToken, accountId, 3))
    }

    override fun subscribeAppliance(appliance: AspiIotAppliance): CompletableFromPublisher {
        // The connect completable is only wrapped here; it runs once the service is reported
        // available.
        val connectCompletable = iotRxManager.connect(appliance)
        return iotServiceAvailability.flatMapCompletableWhenServiceAvailable(connectCompletable)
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
            iotServiceAvailability.flatMapCompletableWhenServiceAvailable(
                    Observable.fromIterable(cacheProtocols.keys)
                            .flatMapCompletable(CacheFlatMapFunction(ProtocolKeyFunction(this, 13), 0))
                            .andThen(Completable.fromAction(TaskAction(iotRxManager, 23)).subscribeOn(Schedulers.b)))
        } else {
            Completable.complete()
        }
    }

    fun prepareAppliance(appliance: IotAppliance): SingleFlatMapCompletable {
        // The callable runs on a background scheduler, not on the subscribing thread.
        val single = Single.fromCallable(TaskCallable(6, iotRxManager, appliance)).subscribeOn(Schedulers.b)
        return SingleFlatMapCompletable(single, ResultMapper(ApplianceCompletableFunction(5, this, appliance), 29))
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
        fun sendConsent(manager: SebIotApplianceCommunicationManagerImpl, topic: String, gson: Gson, timestamp: Long,
                        consentType: SebIotConsentType, consent: Boolean): CompletableOnErrorComplete {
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
            return CompletableOnErrorComplete(
                    manager.iotRxManager.publish(topic, json, AWSIotMqttQos.QOS0)
                            .n(ErrorConsumer(21, DispatchCallback(consent, consentType, 8))),
                    Functions.alwaysTrue())
        }
    }

}
