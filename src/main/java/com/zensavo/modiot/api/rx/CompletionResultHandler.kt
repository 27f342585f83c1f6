/*
 * Adapts a result callback to a Completable. The boxed argument is cast to Result and passed with
 * the emitter to IotRxManager.completeFromResult. kind only chooses the error text: 0 means a
 * shadow update, and any other value means a message send.
 */
package com.zensavo.modiot.api.rx

import io.reactivex.CompletableEmitter

class CompletionResultHandler constructor(
    private val manager: IotRxManager,
    private val completer: CompletableEmitter,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(resultBoxed: Any?) {
        val result = resultBoxed as Result<Any?>
        // kind 0: shadow update, anything else: message sending
        when (kind) {
            0 -> IotRxManager.completeFromResult(
                result,
                completer,
                "Error while trying to update shadow"
            )
            else -> IotRxManager.completeFromResult(
                result,
                completer,
                "Error while trying to send a message"
            )
        }
    }
}
