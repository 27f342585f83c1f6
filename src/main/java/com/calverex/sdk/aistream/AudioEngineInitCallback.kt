/*
 * Passes the result of audio engine initialization to a StreamResultCallback. Each result is
 * posted through the stream's mainHandler, so the callback runs on that handler's thread and not
 * on the thread the engine reported from. Failures carry code 39001 and the engine's own message.
 */
package com.calverex.sdk.aistream

import com.calverex.sdk.aistream.audio.AudioDetectManager

/**
 * Audio engine initialization callback with main thread callbacks
 */
internal class AudioEngineInitCallback(
    private val stream: ThingAiStream,
    private val callback: StreamResultCallback?
) : AudioDetectManager.InitEngineCallback {

    override fun onInitSuccess() {
        stream.mainHandler.post {
            runOnInitSuccess(callback)
        }
    }

    override fun onInitFailed(error: String) {
        stream.mainHandler.post {
            runOnInitFailed(callback, error)
        }
    }

    companion object {
        private fun runOnInitSuccess(callback: StreamResultCallback?) {
            callback?.onSuccess()
        }

        private fun runOnInitFailed(callback: StreamResultCallback?, error: String) {
            callback?.onError(39001, error)
        }
    }
}
