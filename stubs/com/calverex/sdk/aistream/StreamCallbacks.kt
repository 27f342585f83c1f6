// Stand-in for the cloud IoT SDK's AI stream (not published): the callbacks IThingAiStream and its listeners take, with the members
// the project's files call.
package com.calverex.sdk.aistream

import com.calverex.smart.android.aistream.data.StreamAudio
import com.calverex.smart.android.aistream.data.StreamEvent
import com.calverex.smart.android.aistream.data.StreamFile
import com.calverex.smart.android.aistream.data.StreamImage
import com.calverex.smart.android.aistream.data.StreamText
import com.calverex.smart.android.aistream.data.StreamVideo

interface StreamResultCallback {
    fun onSuccess()
    fun onError(code: Int, message: String?)
}

interface ConnectCallback {
    fun onError(code: Int, message: String?)
}

interface SessionCallback {
    fun onSuccess(sessionId: String, sendDataIds: Map<String, Int>, recvDataIds: Map<String, Int>)
    fun onError(code: Int, message: String?)
}

interface EventStartCallback

interface AudioAmplitudesCallback

interface ThingAiStreamListener {
    fun onConnectStateChanged(connectionId: String, state: Int, code: Int)
    fun onSessionStateChanged(sessionId: String, state: Int, code: Int)
    fun onAudioReceived(data: StreamAudio)
    fun onTextReceived(data: StreamText)
    fun onImageReceived(data: StreamImage)
    fun onFileReceived(data: StreamFile)
    fun onVideoReceived(data: StreamVideo)
    fun onEventReceived(event: StreamEvent)
}
