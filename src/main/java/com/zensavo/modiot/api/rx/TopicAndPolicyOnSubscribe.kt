/*
 * Serves two Rx sources from one object. As a FlowableOnSubscribe it subscribes to an MQTT topic
 * and streams the arriving messages through a MessageProtocol. As a CompletableOnSubscribe it asks
 * the pairing service to attach policies for the same topic string, then completes or fails on the
 * outcome. Both paths reach the service through the shared manager, and on disposal the Flowable
 * path hands the topic string to ManagerCanceller.
 */
package com.zensavo.modiot.api.rx

import cancellation.ManagerCanceller
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.zensavo.modiot.api.rx.exception.AttachPoliciesException
import com.zensavo.modiot.internal.entity.PoliciesErrorResponse
import com.zensavo.modiot.util.Result
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.io.IOException
import timber.log.Timber

class TopicAndPolicyOnSubscribe constructor(
    private val manager: IotRxManager,
    private val topic: String
) : FlowableOnSubscribe<Any>, CompletableOnSubscribe {

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val protocol = manager.protocolFactory.createMessageProtocol(emitter)
        // Forwards the messages received on the topic to the message protocol
        val callback = object : AWSIotMqttNewMessageCallback {
            // This parameter shadows the field topic, so the protocol receives the topic reported
            // with each message.
            override fun onMessageArrived(topic: String, data: ByteArray) {
                protocol.onMessage(topic, data)
            }
        }
        manager.service.subscribeToTopic(topic, callback)

        emitter.setCancellable(ManagerCanceller(3, manager, topic))
    }

    @Throws(IOException::class)
    override fun subscribe(it: CompletableEmitter) {
        // An IOException thrown by attachPolicies escapes this method, and Completable.create
        // catches exceptions thrown from subscribe and delivers them through onError.
        when (val result = manager.service.pairingService.attachPolicies(topic)) {
            is Result.Success<*> -> {
                Timber.d("Policies attached")
                it.onComplete()
            }
            is Result.Fail<PoliciesErrorResponse> -> {
                // value may be null, and String.format then prints null in both slots, giving
                // "Failed to attach policies, caused by: (null) null".
                Timber.e(
                    "Failed to attach policies, caused by: (%d) %s",
                    result.value?.httpStatusCode,
                    result.value?.message
                )
                it.onError(
                    AttachPoliciesException(
                        String.format(
                            "Failed to attach policies, caused by: (%d) %s",
                            result.value?.httpStatusCode,
                            result.value?.message
                        )
                    )
                )
            }
        }
    }
}
