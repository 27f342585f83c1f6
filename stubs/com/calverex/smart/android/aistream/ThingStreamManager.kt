// Stand-in for the cloud IoT SDK's AI stream transport (not published): the result of creating a session.
package com.calverex.smart.android.aistream

object ThingStreamManager {
    interface SessionCompletion {
        fun onResult(sessionId: String, bizCode: Int, bizTag: Long, sendDataIds: IntArray, recvDataIds: IntArray)
        fun onError(errorCode: Int)
    }
}
