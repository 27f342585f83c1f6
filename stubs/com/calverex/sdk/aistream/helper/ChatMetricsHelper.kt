// Stand-in for the cloud IoT SDK's AI stream metrics (not published): per event and per session counters of what the chat
// received; nothing is reported.
package com.calverex.sdk.aistream.helper

import java.util.concurrent.ConcurrentHashMap

object ChatMetricsHelper {
    private val eventState = ConcurrentHashMap<String, String>()
    private val sessionBytes = ConcurrentHashMap<String, Long>()

    fun serverEventStart(eventId: String?) { eventId?.let { eventState[it] = "start" } }
    fun serverEventEnd(eventId: String?) { eventId?.let { eventState[it] = "end" } }
    fun removeMetrics(eventId: String?) { eventId?.let { eventState.remove(it) } }
    fun removeMetricsBySessionId(sessionId: String) { sessionBytes.remove(sessionId) }
    fun clearAllMetrics() { eventState.clear(); sessionBytes.clear() }

    fun audioReceive(sessionIds: List<String>?, size: Int) {
        sessionIds?.forEach { sessionBytes.merge(it, size.toLong(), Long::plus) }
    }

    fun textReceive(sessionIds: List<String>?, text: String?) = audioReceive(sessionIds, text?.length ?: 0)
}
