package com.zensavo.modiotseb.communication.iot

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.modcore.model.iot.IotAppliance
import io.reactivex.internal.operators.completable.CompletableFromPublisher
import io.reactivex.internal.operators.flowable.FlowableRetryWhen

/**
 * Appliance data streams and publishing; every call waits for the IoT service to be available.
 */
interface SebIotDataSource {

    fun observeAppliance(appliance: AspiIotAppliance): FlowableRetryWhen

    /**
     * Sends a shadow document after the appliance protocol is prepared.
     */
    fun sendShadow(appliance: IotAppliance, shadow: String): CompletableFromPublisher

    fun observeEvents(appliance: IotAppliance): FlowableRetryWhen

    fun observeStatus(appliance: IotAppliance): FlowableRetryWhen

    fun publish(topic: String, message: String, qos: AWSIotMqttQos): CompletableFromPublisher

    /**
     * Publishes each consent flag separately; a fourth, connect, consent is derived from the
     * others.
     */
    fun updateConsent(appliance: IotAppliance, audienceMeasurement: Boolean, advertising: Boolean, personalization: Boolean): CompletableFromPublisher
}
