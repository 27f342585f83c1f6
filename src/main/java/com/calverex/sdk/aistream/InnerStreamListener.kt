/*
 * Passes the low-level stream's events on to the ThingAiStream's public streamListener. Each data
 * callback logs the item, then drops it if no listener or connection info is set or if its
 * sessions fail hasValidSession. Otherwise it tags the item with its data channel and posts
 * delivery through mainHandler. Audio and text also feed playback and chat metrics. Disconnects
 * and session closures update shared state, such as metrics and sendDataChannelsSessionMap, even
 * when nothing is delivered. The companion's run helpers read streamListener again when the posted
 * task runs, so a listener cleared in the meantime receives nothing.
 */
package com.calverex.sdk.aistream

import android.text.TextUtils
import com.calverex.sdk.aistream.audio.StreamPlayManager
import com.calverex.sdk.aistream.helper.ChatMetricsHelper
import com.calverex.sdk.aistream.helper.DataChannelHelper
import com.calverex.smart.android.aistream.ThingStreamListener
import com.calverex.smart.android.aistream.data.StreamAudio
import com.calverex.smart.android.aistream.data.StreamEvent
import com.calverex.smart.android.aistream.data.StreamFile
import com.calverex.smart.android.aistream.data.StreamImage
import com.calverex.smart.android.aistream.data.StreamText
import com.calverex.smart.android.aistream.data.StreamVideo
import com.calverex.smart.android.common.utils.L

/**
 * Inner stream listener that handles all stream events with main thread callbacks
 */
internal class InnerStreamListener(
    private val stream: ThingAiStream
) : ThingStreamListener {

    override fun onAudioReceived(audioData: StreamAudio) {
        AiStreamLogger.i(audioData.dataId, "onAudioReceived: ", TAG)
        // Audio that fails this check gets no playback and no metrics either, so playback depends
        // on a listener and connection info being set.
        if (stream.streamListener == null || stream.mConnectInfo == null
            || !stream.hasValidSession(audioData.sessionIdList)
        ) return

        // The data channel is looked up by data id before posting, so the listener receives the
        // item with its channel already set.
        audioData.dataChannel = DataChannelHelper.getDataChannel(audioData.dataId)

        // Process audio for playback
        StreamPlayManager.handleReceivedAudio(audioData)

        // Notify via main thread
        stream.mainHandler.post { runOnAudioReceived(stream, audioData) }

        // Metrics are recorded after the post is queued and count the payload's size, or 0 when
        // the payload is null.
        ChatMetricsHelper.audioReceive(
            audioData.sessionIdList,
            audioData.payload?.size ?: 0
        )
    }

    override fun onConnected(connectionId: String) {
        L.i(TAG, "onConnected connectionId: $connectionId")
        // The connection id delivered here comes from the lower layer, whereas the disconnect path
        // derives it from mConnectInfo.username.
        if (stream.streamListener == null || stream.mConnectInfo == null) return
        stream.mainHandler.post { runOnConnected(stream, connectionId) }
    }

    override fun onDisconnected(errorCode: Int) {
        L.i(TAG, "onDisconnected errorCode: $errorCode")
        // Whether or not the listener is notified, all metrics are cleared below.
        if (stream.streamListener != null && stream.mConnectInfo != null) {
            stream.mainHandler.post { runOnDisconnected(stream, errorCode) }
        }

        // Clean up all metrics on disconnect
        ChatMetricsHelper.clearAllMetrics()
    }

    override fun onEventReceived(event: StreamEvent) {
        val eventId = event.eventId
        AiStreamLogger.infoJoined("onEventReceived: ", eventId, "#", event.sessionID, TAG)
        // Events are filtered by whether their single session ID is a key of sessionSolutionMap,
        // not by hasValidSession over a list.
        if (stream.streamListener == null || stream.mConnectInfo == null
            || !stream.sessionSolutionMap.containsKey(event.sessionID)
        ) return

        stream.mainHandler.post { runOnEventReceived(stream, event) }


        // Types 0 and 2 mark the server-side start and end of the event's metrics, and types 4 and
        // 6 discard them. Any other type leaves the metrics untouched. For example, an event with
        // type 2 and id "e1" calls serverEventEnd("e1").
        when (event.eventType) {
            0 -> {
                ChatMetricsHelper.serverEventStart(eventId)
            }

            2 -> {
                ChatMetricsHelper.serverEventEnd(eventId)
            }

            4 -> {
                ChatMetricsHelper.removeMetrics(eventId)
            }

            6 -> {
                ChatMetricsHelper.removeMetrics(eventId)
            }
        }
    }

    override fun onFileReceived(fileData: StreamFile) {
        AiStreamLogger.i(fileData.dataId, "onFileReceived: ", TAG)
        if (stream.streamListener == null || stream.mConnectInfo == null
            || !stream.hasValidSession(fileData.sessionIdList)
        ) return

        fileData.dataChannel = DataChannelHelper.getDataChannel(fileData.dataId)

        stream.mainHandler.post { runOnFileReceived(stream, fileData) }
    }

    override fun onImageReceived(imageData: StreamImage) {
        AiStreamLogger.i(imageData.dataId, "onImageReceived: ", TAG)
        if (stream.streamListener == null || stream.mConnectInfo == null
            || !stream.hasValidSession(imageData.sessionIdList)
        ) return

        imageData.dataChannel = DataChannelHelper.getDataChannel(imageData.dataId)

        stream.mainHandler.post { runOnImageReceived(stream, imageData) }
    }

    override fun onSessionClosed(sessionId: String, code: Int) {
        L.i(TAG, "onSessionClosed sessionId: $sessionId, code: $code")
        // The session's data-channel entry is removed before the listener check, so it is dropped
        // even when no one is notified.
        stream.sendDataChannelsSessionMap.remove(sessionId)
        if (stream.streamListener != null && stream.mConnectInfo != null) {
            stream.mainHandler.post { runOnSessionClosed(code, stream, sessionId) }
        }

        // Clean up metrics for the closed session
        ChatMetricsHelper.removeMetricsBySessionId(sessionId)
    }

    override fun onTextReceived(textData: StreamText) {
        AiStreamLogger.i(textData.dataId, "onTextReceived: ", TAG)
        if (stream.streamListener == null || stream.mConnectInfo == null
            || !stream.hasValidSession(textData.sessionIdList)
        ) return

        textData.dataChannel = DataChannelHelper.getDataChannel(textData.dataId)

        stream.mainHandler.post { runOnTextReceived(stream, textData) }

        // TextUtils.isEmpty treats null and empty text alike, so neither is counted in the
        // metrics.
        if (!TextUtils.isEmpty(textData.text)) {
            ChatMetricsHelper.textReceive(textData.sessionIdList, textData.text)
        }
    }

    override fun onVideoReceived(videoData: StreamVideo) {
        AiStreamLogger.i(videoData.dataId, "onVideoReceived: ", TAG)
        if (stream.streamListener == null || stream.mConnectInfo == null
            || !stream.hasValidSession(videoData.sessionIdList)
        ) return

        videoData.dataChannel = DataChannelHelper.getDataChannel(videoData.dataId)

        stream.mainHandler.post { runOnVideoReceived(stream, videoData) }
    }

    companion object {
        private const val TAG = "ai_stream_ThingAiStreamManager"

        private fun runOnTextReceived(stream: ThingAiStream, textData: StreamText) {
            stream.streamListener?.onTextReceived(textData)
        }

        private fun runOnEventReceived(stream: ThingAiStream, event: StreamEvent) {
            stream.streamListener?.onEventReceived(event)
        }

        private fun runOnImageReceived(stream: ThingAiStream, imageData: StreamImage) {
            stream.streamListener?.onImageReceived(imageData)
        }

        private fun runOnConnected(stream: ThingAiStream, connectionId: String) {
            // Reports stream.state as read when the posted task runs, not when onConnected fired,
            // with error code 0.
            stream.streamListener?.onConnectStateChanged(
                connectionId,
                stream.state,
                0
            )
        }

        private fun runOnFileReceived(stream: ThingAiStream, fileData: StreamFile) {
            stream.streamListener?.onFileReceived(fileData)
        }

        private fun runOnAudioReceived(stream: ThingAiStream, audioData: StreamAudio) {
            stream.streamListener?.onAudioReceived(audioData)
        }

        private fun runOnSessionClosed(code: Int, stream: ThingAiStream, sessionId: String) {
            // Close code 1001 maps to session state 3 and every other code maps to state 2. The
            // code itself is passed through, so code 1001 yields (sessionId, 3, 1001).
            if (code == 1001) {
                stream.streamListener?.onSessionStateChanged(
                    sessionId,
                    3,
                    code
                )
            } else {
                stream.streamListener?.onSessionStateChanged(
                    sessionId,
                    2,
                    code
                )
            }
        }

        private fun runOnDisconnected(stream: ThingAiStream, errorCode: Int) {
            stream.streamListener?.let {
                // This requires mConnectInfo to be non-null when the task runs, because
                // onDisconnected checked it only before posting.
                val connectionId =
                    stream.getConnectionId(stream.mConnectInfo!!.username)
                it.onConnectStateChanged(connectionId, stream.state, errorCode)
            }
        }

        private fun runOnVideoReceived(stream: ThingAiStream, videoData: StreamVideo) {
            stream.streamListener?.onVideoReceived(videoData)
        }
    }
}
