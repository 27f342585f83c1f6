/*
 * Stub history source whose messageType is a HistoryData instance rather than a class: dataHistory
 * is empty and the totals take their defaults of 30, 40 and 37.
 */
package com.zensavo.dralalor.iot.topics.history.datasource

import com.zensavo.dralalor.iot.topics.core.AbsTopicStubDataSource
import com.zensavo.dralalor.iot.topics.history.HistoryTopic

class HistoryTopicStubDataSource: AbsTopicStubDataSource<HistoryTopic.HistoryData>(), HistoryTopicDataSource {
    override val messageType get() = HistoryTopic.HistoryData(dataHistory = emptyList())
}
