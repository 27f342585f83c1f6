/*
 * Handles the reply to a connection info request. On success, the returned info goes to the
 * stream's handleConnectionWithInfo, together with the client type and local key captured at
 * construction. On failure, code 39003 is reported with the response's error message.
 */
package com.calverex.sdk.aistream

import com.calverex.smart.android.aistream.ThingStreamConnectInfo
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

/**
 * Result listener for connection info requests
 */
internal class ConnectionInfoResultListener(
    private val callback: ConnectCallback?,
    private val stream: ThingAiStream,
    private val clientType: Int,
    private val localKey: String
) : Business.ResultListener<ThingStreamConnectInfo> {

    /**
     * Unlike the agent token listener, this passes the returned info on without checking whether
     * it is empty, so any validation must happen in handleConnectionWithInfo.
     */
    override fun onSuccess(
        bizResponse: BusinessResponse,
        bizResult: ThingStreamConnectInfo,
        apiName: String?
    ) {
        // Handle the connection info
        stream.handleConnectionWithInfo(
            connectInfo = bizResult,
            clientType = clientType,
            localKey = localKey,
            callback = callback
        )
    }

    override fun onFailure(
        bizResponse: BusinessResponse,
        bizResult: ThingStreamConnectInfo?,
        apiName: String?
    ) {
        // Handle connection failure
        callback?.onError(39003, bizResponse.errorMsg)
    }
}
