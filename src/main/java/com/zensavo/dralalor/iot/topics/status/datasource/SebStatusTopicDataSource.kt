/*
 * Fixes the generic topic data source contract to status data, so remote and stub variants share
 * one type.
 */
package com.zensavo.dralalor.iot.topics.status.datasource

import com.zensavo.dralalor.iot.topics.core.TopicDataSource
import com.zensavo.dralalor.iot.topics.status.StatusTopic

interface SebStatusTopicDataSource : TopicDataSource<StatusTopic.StatusData> {
}
