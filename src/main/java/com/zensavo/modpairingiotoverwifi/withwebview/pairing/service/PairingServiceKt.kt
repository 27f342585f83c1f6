/*
 * Shared defaults: Rx work runs on the computation scheduler, and MQTT publishes at QoS 0, meaning
 * at-most-once delivery.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.pairing.service

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import io.reactivex.schedulers.Schedulers

internal val DEFAULT_SCHEDULER = Schedulers.computation()

internal val DEFAULT_IOT_QOS = AWSIotMqttQos.QOS0
