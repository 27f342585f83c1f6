package com.zensavo.dralalor.iot.topics.history.datasource

import com.zensavo.dralalor.iot.topics.core.TopicDataSource
import com.zensavo.dralalor.iot.topics.history.HistoryTopic

/**
 * Binds the generic topic source to HistoryData payloads.
 */
interface HistoryTopicDataSource : TopicDataSource<HistoryTopic.HistoryData>
