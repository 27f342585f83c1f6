// Stand-in for the cloud IoT SDK's AI stream data (not published): what the stream hands its listeners, holding what is set on
// it; only the members the project's files use.
package com.calverex.smart.android.aistream.data

open class StreamData(
    var dataId: Int = 0,
    var sessionIdList: List<String>? = null,
    var dataChannel: String? = null
)

class StreamAudio(var payload: ByteArray? = null) : StreamData()

class StreamText(var text: String? = null) : StreamData()

class StreamImage : StreamData()

class StreamFile : StreamData()

class StreamVideo : StreamData()

class StreamEvent(var eventId: String? = null, var sessionID: String? = null, var eventType: Int = 0)

class UserDataAttribute {
    var attributeType: Int = 0
    var payloadType: Int = 0
    var payloadValue: String? = null
}
