/*
 * Serves as the topic subscription callback, passing payloads to the message protocol or failing
 * the emitter's stream on an exception.
 */
package com.zensavo.modiot.api.rx

import io.reactivex.FlowableEmitter

internal class TopicMessageHandler(
    private val emitter: FlowableEmitter<*>,
    private val messageProtocol: MessageProtocol
) : (String, ByteArray, Throwable?) -> Unit {

    override fun invoke(topicName: String, data: ByteArray, exception: Throwable?) = when (exception) {
        null -> messageProtocol.onMessage(topicName, data)
        else -> emitter.onError(exception)
    }
}
