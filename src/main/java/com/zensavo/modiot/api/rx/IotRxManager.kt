package com.zensavo.modiot.api.rx

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.modcore.coroutines.rx.createCompletable
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.IotManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.EmptyCoroutineContext
import timber.log.Timber

class IotRxManager(val service: IotManager) {

    companion object {
        /**
         * Completes the emitter from a Result. A disposed emitter is skipped so nothing is
         * signalled after the subscriber left. A failure with no exception falls back to an
         * IllegalStateException carrying the message.
         */
        internal fun completeFromResult(result: Result<*>, emitter: CompletableEmitter, message: String) = when {
            emitter.isDisposed -> Unit
            result.isSuccess -> emitter.onComplete()
            else -> emitter.onError(result.exceptionOrNull() ?: IllegalStateException(message))
        }
    }

    internal val protocolFactory = ProtocolFactory()
    internal val platformFactory = PlatformFactory()

    /**
     * The SDK's platform status, the current one first when known.
     */
    val serviceStatus: Flowable<IotSdkStatus>
        get() = Flowable.create(PlatformCallbackOnSubscribe(this, 1), BackpressureStrategy.LATEST).cast(IotSdkStatus::class.java)

    /**
     * Connects to AWS service as generic appliance if not already done.
     *
     * @param appliance [IotAppliance]
     * @return [Completable]
     */
    fun connect(appliance: IotAppliance): Completable = createCompletable(EmptyCoroutineContext) {
        Timber.d("Connect %s", appliance.assetId)

        // Throws before any connection attempt if the manager is not initialized.
        service.checkInitialized()
        // The appliance is connected only when ensureConnected reports true. On false the
        // Completable still completes without an error.
        when(service.ensureConnected()) {
            true -> service.applianceService.connect(appliance)
            false -> Unit
        }
    }.subscribeOn(Schedulers.computation())

    /**
     * Publish a message in AWS IoT service through MQTT.
     *
     * @param topic String
     * @param message String
     * @param qos AWSIotMqttQos
     * @return [Completable]
     */
    fun publish(topic: String, message: String, qos: AWSIotMqttQos): Completable {
        // The callback result is routed through completeFromResult, so the Completable ends
        // exactly once, or not at all if already disposed.
        return CompletableCreate { emitter ->
            service.publish(topic, message, qos) { result ->
                completeFromResult(result, emitter, "Publish failed")
            }
        }.subscribeOn(Schedulers.computation())
    }

    /**
     * Subscribes to a AWS IoT topic to be sure that your are listening to messages from AWS IoT on this topic.
     *
     * @param topic String
     * @return [Flowable] IotRxMessage if successful and error otherwise
     */
    fun subscribeToTopic(topic: String): Flowable<IotRxMessage> {
        // BUFFER keeps every topic message until the subscriber consumes it, so memory grows if
        // the consumer is slow.
        return Flowable.create<IotRxMessage>({ emitter ->
            @Suppress("UNCHECKED_CAST")
            service.subscribeToTopic(topic, TopicMessageHandler(emitter, protocolFactory.createMessageProtocol(emitter as FlowableEmitter<Any>)))
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.computation())
    }

    /**
     * Allows to update authentication.
     *
     * @param accessToken String
     * @param idToken String
     * @param accountId String
     *
     */
    fun updateAuthentication(accessToken: String, idToken: String, accountId: String) {
        Timber.d("Updating IoT authentication")
        service.checkInitialized()
        // Only idToken is stored. accessToken and accountId are not used here.
        service.authenticationStore.token = idToken
        // Credentials are refreshed after the new token is stored, so the refresh reads the
        // updated value.
        service.awsWrapper.refreshCredentials()
    }
}
