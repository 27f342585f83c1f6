// Stand-in for the cloud IoT SDK's AI stream business (not published): the agent-token request IThingAiStream takes.
package com.calverex.sdk.aistream.business

class AgentTokenRequestParams
