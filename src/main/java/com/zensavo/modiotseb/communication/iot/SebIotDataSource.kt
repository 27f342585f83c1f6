/*
 * Declares the appliance IoT operations: watching an appliance's streams, sending its shadow and
 * consent flags, and publishing to or receiving from raw topics. Appliance streams use an
 * unspecified element type, while subData yields IotRxMessage items.
 */
package com.zensavo.modiotseb.communication.iot

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.modcore.model.iot.IotAppliance
import io.reactivex.Completable
import io.reactivex.Flowable
import com.zensavo.modiot.api.rx.IotRxMessage

interface SebIotDataSource {

    fun observeAppliance(appliance: AspiIotAppliance): Flowable<*>

    fun sendShadow(appliance: IotAppliance, shadow: String): Completable

    fun observeEvents(appliance: IotAppliance): Flowable<*>

    fun observeStatus(appliance: IotAppliance): Flowable<*>

    fun publish(topic: String, message: String, qos: AWSIotMqttQos): Completable

    /**
     * The messages received on [topic].
     */
    fun subData(topic: String): Flowable<IotRxMessage>

    /**
     * Takes three consent flags for one appliance; the implementation derives a fourth flag from
     * them.
     */
    fun updateConsent(appliance: IotAppliance, audienceMeasurement: Boolean, advertising: Boolean, personalization: Boolean): Completable
}
