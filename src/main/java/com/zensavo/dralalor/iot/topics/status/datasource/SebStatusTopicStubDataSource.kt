/*
 * Stub variant of the status data source, leaving all behaviour to the stub base.
 */
package com.zensavo.dralalor.iot.topics.status.datasource

import com.zensavo.dralalor.iot.topics.core.AbsTopicStubDataSource
import com.zensavo.dralalor.iot.topics.status.StatusTopic

class SebStatusTopicStubDataSource : AbsTopicStubDataSource<StatusTopic.StatusData>(), SebStatusTopicDataSource {

    /**
     * Builds a fresh default StatusData on each read, whereas the remote variant returns a Class.
     */
    override val messageType: StatusTopic.StatusData get() {
        return StatusTopic.StatusData()
    }
}
