package com.zensavo.dralalor.iot.appliance

import com.zensavo.dralalor.iot.topics.IotPublicationTopic
import com.zensavo.dralalor.iot.topics.IotSubscriptionTopic

interface AspiTopic {

    fun getPublicationTopic(): IotPublicationTopic

    fun getSubscriptionTopic(): IotSubscriptionTopic

}
