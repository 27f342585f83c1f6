/*
 * Handles the reply to an agent token request. A usable reply is passed to the stream's
 * handleAgentTokenForSession, along with the user data attributes captured at construction. A
 * reply with no token or no bizConfig reports code 39003, the same code a request failure uses, so
 * the caller has one error path.
 */
package com.calverex.sdk.aistream

import com.calverex.sdk.aistream.bean.ThingAgentTokenInfo
import com.calverex.smart.android.aistream.data.UserDataAttribute
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

/**
 * Result listener for agent token requests
 */
internal class AgentTokenResultListener(
    private val callback: SessionCallback?,
    private val stream: ThingAiStream,
    private val userDataAttributes: List<UserDataAttribute>
) : Business.ResultListener<ThingAgentTokenInfo> {

    override fun onSuccess(
        bizResponse: BusinessResponse,
        bizResult: ThingAgentTokenInfo,
        apiName: String?
    ) {
        // Both the token and bizConfig are required. An empty token counts the same as a null one,
        // so an empty reply stops here and never reaches handleAgentTokenForSession.
        if (bizResult.agentToken.isNullOrEmpty() || bizResult.bizConfig == null) {
            L.i("ai_stream_ThingAiStreamManager", "Agent token is null or empty")
            callback?.onError(39003, "Agent token is null or empty")
            return
        }

        // Handle agent token for the session
        stream.handleAgentTokenForSession(
            timeOut = 0L,
            token = bizResult,
            userDataList = userDataAttributes,
            checkConnect = false,
            callback = callback
        )
    }

    override fun onFailure(
        bizResponse: BusinessResponse,
        bizResult: ThingAgentTokenInfo?,
        apiName: String?
    ) {
        callback?.onError(39003, bizResponse.errorMsg)
    }
}
