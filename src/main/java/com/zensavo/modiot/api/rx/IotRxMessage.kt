package com.zensavo.modiot.api.rx

/**
 * Contains topic and message of an IoT message.
 */
data class IotRxMessage(val topic: String, val message: String)
