// Stand-in for the cloud IoT SDK's AI stream (not published): the state of the SDK's ThingAiStream that its listeners and result
// handlers read and update (listener, connect info, main-thread handler, sessions and data channels).
// The native stream transport is not rebuilt: connecting and creating sessions answer through the
// callback's error, with the SDK's network error code.
package com.calverex.sdk.aistream

import android.os.Handler
import android.os.Looper
import com.calverex.sdk.aistream.bean.ThingAgentTokenInfo
import com.calverex.smart.android.aistream.ThingStreamConnectInfo
import com.calverex.smart.android.aistream.data.UserDataAttribute
import java.util.concurrent.ConcurrentHashMap

class ThingAiStream {
    var streamListener: ThingAiStreamListener? = null
    var mConnectInfo: ThingStreamConnectInfo? = null
    var state: Int = 0
    val mainHandler = Handler(Looper.getMainLooper())

    /** Sessions this stream created, by session id. */
    val sessionSolutionMap: MutableMap<String, String> = ConcurrentHashMap()

    /** Data channels each session sends on. */
    val sendDataChannelsSessionMap: MutableMap<String, List<String>> = ConcurrentHashMap()

    fun hasValidSession(sessionIds: List<String>?): Boolean = sessionIds?.any { sessionSolutionMap.containsKey(it) } == true

    fun getConnectionId(endpointId: String): String = endpointId

    fun handleConnectionWithInfo(connectInfo: ThingStreamConnectInfo, clientType: Int, localKey: String, callback: ConnectCallback?) {
        mConnectInfo = connectInfo
        callback?.onError(NO_TRANSPORT_CODE, NO_TRANSPORT_MESSAGE)
    }

    fun handleAgentTokenForSession(
        timeOut: Long,
        token: ThingAgentTokenInfo,
        userDataList: List<UserDataAttribute>,
        checkConnect: Boolean,
        callback: SessionCallback?
    ) {
        callback?.onError(NO_TRANSPORT_CODE, NO_TRANSPORT_MESSAGE)
    }

    companion object {
        const val NO_TRANSPORT_CODE = 39003
        const val NO_TRANSPORT_MESSAGE = "the AI stream transport is not in this build"
    }
}
