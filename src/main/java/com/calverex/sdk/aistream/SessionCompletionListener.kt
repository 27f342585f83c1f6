/*
 * Reports the outcome of session creation back to the caller. Both the success and error paths
 * post through the stream's mainHandler. Each then notifies the SessionCallback first and the
 * stream's listener second, with a session state change: state 0 on success, or state 1 with the
 * error code on failure. The data-id maps given to the callback are the ones supplied at
 * construction, not the arrays that onResult receives.
 */
package com.calverex.sdk.aistream

import com.calverex.smart.android.aistream.ThingStreamManager
import com.calverex.smart.android.common.utils.L

/**
 * Listener for session completion events with main thread callbacks
 */
internal class SessionCompletionListener(
    private val stream: ThingAiStream,
    private val callback: SessionCallback?,
    private val sendDataIdsMap: Map<String, Int>,
    private val recvDataIdsMap: Map<String, Int>,
    private val sessionId: String
) : ThingStreamManager.SessionCompletion {

    override fun onResult(
        sessionId: String,
        bizCode: Int,
        bizTag: Long,
        sendDataIds: IntArray,
        recvDataIds: IntArray
    ) {
        // The success path logs and passes on the sessionId parameter of onResult. onError uses
        // the id captured at construction instead, since it receives no id of its own.
        L.i(TAG, "Create session success: $sessionId")
        stream.mainHandler.post {
            runOnResultCallback(callback, sessionId, sendDataIdsMap, recvDataIdsMap, stream)
        }
    }

    override fun onError(errorCode: Int) {
        stream.mainHandler.post {
            runOnErrorCallback(callback, errorCode, stream, sessionId)
        }
    }

    companion object {
        private const val TAG = "ai_stream_ThingAiStreamManager"

        private fun runOnResultCallback(
            callback: SessionCallback?,
            sessionId: String,
            sendDataIdsMap: Map<String, Int>,
            recvDataIdsMap: Map<String, Int>,
            stream: ThingAiStream
        ) {
            callback?.onSuccess(sessionId, sendDataIdsMap, recvDataIdsMap)
            stream.streamListener?.onSessionStateChanged(
                sessionId,
                0,
                0
            )
        }

        private fun runOnErrorCallback(
            callback: SessionCallback?,
            errorCode: Int,
            stream: ThingAiStream,
            sessionId: String
        ) {
            callback?.onError(errorCode, "Create session failed")
            stream.streamListener?.onSessionStateChanged(
                sessionId,
                1,
                errorCode
            )
        }
    }
}
