package com.zensavo.dralalor.iot.topics

/**
 * Describe all of the topics that can be published
 */
enum class IotPublicationTopic(val topicName: String) {
    /**
     * These names are the last segment of the appliance topic built for publishing.
     */
    COMMAND("command"),
    GET_STATUS("getStatus"),
    CLIENT_LISTENING("clientListening"),
    GET_VACUUM_HISTORY("getHistory")
}
