package com.zensavo.dralalor.iot.topics

/**
 * Describe all of the topics that can be subscribed
 */
enum class IotSubscriptionTopic(val topicName: String) {
    /**
     * Incoming messages are kept only when their topic ends with one of these names.
     */
    STATUS("status"),
    CLIENT_LISTENING_SUB("clientListeningSub"),
    VACUUM_HISTORY("history")
}
