package com.zensavo.dralalor.communication.rx

import android.content.Intent
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Helper class for generating rx calls to start an ota update and to get the available ota updates
 *
 * @param dispatcher RxActionsDispatcher
 */
internal class OtaUpdateRxSource(
    private val dispatcher: IotRxActionsDispatcher
) : CompletableOnSubscribe, SingleOnSubscribe<Any> {
    /**
     * The callback is installed before the intent is sent, so a fast reply is not lost. The
     * dispatcher holds one shared resultInterface, so a later subscription replaces this one.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        // Get the response callback when ota update is started in receiver
        dispatcher.resultReceiver.resultInterface = StartOtaUpdateCallback(dispatcher, emitter)
        // Request robot connected actions dispatcher to start the ota update
        val action = IotDictionnary.Actions.START_OTA_UPDATE.key
        AbsActionsDipatcher.sendIntent(dispatcher.actionsDispatcher.context, Intent(action))
    }

    /**
     * Same order as the start call: the callback is set first, then the request intent is sent
     * with no extras.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Get the response callback when ota update is retrieved in receiver,
        dispatcher.resultReceiver.resultInterface = GetAvailableOtaUpdatesCallback(dispatcher, emitter)
        // Request robot connected actions dispatcher to get the available ota updates
        val action = IotDictionnary.Actions.GET_AVAILABLE_OTA_UPDATES.key
        AbsActionsDipatcher.sendIntent(dispatcher.actionsDispatcher.context, Intent(action))
    }
}
