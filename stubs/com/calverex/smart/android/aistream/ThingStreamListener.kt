// Stand-in for the cloud IoT SDK's AI stream transport's listener (not published): what the native stream reports.
package com.calverex.smart.android.aistream

import com.calverex.smart.android.aistream.data.StreamAudio
import com.calverex.smart.android.aistream.data.StreamEvent
import com.calverex.smart.android.aistream.data.StreamFile
import com.calverex.smart.android.aistream.data.StreamImage
import com.calverex.smart.android.aistream.data.StreamText
import com.calverex.smart.android.aistream.data.StreamVideo

interface ThingStreamListener {
    fun onAudioReceived(audioData: StreamAudio)
    fun onConnected(connectionId: String)
    fun onDisconnected(errorCode: Int)
    fun onEventReceived(event: StreamEvent)
    fun onFileReceived(fileData: StreamFile)
    fun onImageReceived(imageData: StreamImage)
    fun onSessionClosed(sessionId: String, code: Int)
    fun onTextReceived(textData: StreamText)
    fun onVideoReceived(videoData: StreamVideo)
}
