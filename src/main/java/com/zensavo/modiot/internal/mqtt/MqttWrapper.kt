package com.zensavo.modiot.internal.mqtt

import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.amazonaws.regions.RegionUtils
import com.zensavo.modiot.api.debug.Debugger
import com.zensavo.modiot.internal.di.IotSdkScope
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import timber.log.Timber

/**
 * Wrapper that handles Iot connection
 *
 * @param mqttFactory the mqtt factory
 * @param credentials the credentials provided to connect to the mqtt
 * @param debugger the debugger
 */
@IotSdkScope
internal class MqttWrapper(
        private val mqttFactory: MqttFactory,
        private val credentials: CognitoCredentialsProvider,
        private val debugger: Debugger) {

    /**
     * One permit, so at most one thread runs the connect sequence at a time.
     */
    val connectLock = Semaphore(1)
    internal var mqttManager: AWSIotMqttManager? = null
    internal var isLoggedIn = false

    /**
     * Connecting to Mqtt
     *
     * @param onStatusChanged the callback to call once an event is received from Mqtt
     */
    fun connect(onStatusChanged: (status: AWSIotMqttClientStatus, throwable: Throwable?) -> Unit) {
        // Fast exit without taking the lock; it is rechecked after acquiring, since another thread
        // may connect meanwhile.
        if (isLoggedIn) return

        var acquired = false
        try {
            connectLock.acquire()
            acquired = true

            // Each early return below releases the permit itself, as the normal path does only after waiting.
            if (isLoggedIn) {
                debugger.onInfo("Already logged in")
                connectLock.release()
                Timber.d("IoT SEB # MQTT # Already connected")
                return
            }

            // No connection is attempted while this credential value is empty; the lock is
            // released and the method returns.
            if (credentials.logins.isNullOrEmpty()) {
                connectLock.release()
                Timber.d("IoT SEB # MQTT # Can't connect to MQTT because user is not logged in!")
                return
            }

            Timber.d("IoT SEB # MQTT # Connecting to MQTT in progress...")

            val signal = CountDownLatch(1)

            val iotSettings = mqttFactory.iotPlatform

            // The client id gets a fresh random suffix on each connect, so two attempts never
            // share an id.
            val manager = AWSIotMqttManager(
                    "#android-${MqttAsyncClient.generateClientId()}",
                    RegionUtils.getRegion(iotSettings.region.getName()),
                    iotSettings.mqttEndpoint).apply {
                isAutoReconnect = true
                setAutoResubscribe(true)
            }

            // The callback fires for every status change, not just once: isLoggedIn follows the
            // latest status, and onStatusChanged always runs.
            manager.connect(credentials, AWSIotMqttClientStatusCallback { status, throwable ->
                isLoggedIn = when (status) {
                    AWSIotMqttClientStatus.Connected -> {
                        debugger.onConnectionOpened()
                        // Connected or ConnectionLost releases the latch, so connect blocks until the
                        // first connection succeeds or is given up.
                        signal.countDown()
                        true
                    }
                    AWSIotMqttClientStatus.ConnectionLost -> {
                        debugger.onConnectionLost()
                        signal.countDown()
                        false
                    }
                    else -> false
                }

                onStatusChanged(status, throwable)
            })

            // Stored before waiting, so publish and subscribe calls no longer fail their null
            // check while the connection is pending.
            mqttManager = manager

            // Blocks until the status callback releases the latch
            signal.await()

            // The permit is released once the wait ends, so a later call can connect again.
            connectLock.release()
            debugger.onInfo("End of connection")

            Timber.d("IoT SEB # MQTT # End of connection with MQTT, isLoggedIn: $isLoggedIn")
        } catch (exception: InterruptedException) {
            Timber.w("IoT SEB # MQTT # End of connection with MQTT, thread interrupted! Error: $exception")
            // Releases only a permit this call acquired, so the count never goes above one even if
            // acquire itself was interrupted.
            if (acquired) {
                connectLock.release()
            }
        }
    }

    /**
     * Publish a string to an Mqtt topic
     *
     * @param topic the topic to publish to
     * @param payload the value to publish as string
     * @param qos the Quality of Service for the publication
     * @param callback the callback to call once the delivery status is known
     */
    @Throws(IllegalStateException::class)
    fun publishString(topic: String, payload: String, qos: AWSIotMqttQos, callback: (success: Boolean) -> Unit) {
        // Throws IllegalStateException if connect has never created a manager; when not logged in,
        // it only logs and never calls the callback.
        checkNotNull(mqttManager) { "Not yet initialized" }

        if (isLoggedIn) {
            Timber.i("IoT SEB # MQTT # Publish string on %s", topic)
            // The debugger is told the topic was unsubscribed even though this is a publish.
            debugger.onTopicUnsubscribed(topic)
            mqttManager?.publishString(payload, topic, qos, AWSIotMqttMessageDeliveryCallback { status, _ ->
                callback(when (status) {
                    // Any status but Success is reported as false.
                    MessageDeliveryStatus.Success -> true
                    else -> false
                })
            }, null)
        } else {
            Timber.e("IoT SEB # MQTT # You can't publish string to topic ($topic) if you're not logged in!")
        }
    }

    /**
     * Subscribe to an Mqtt topic
     *
     * @param topic the topic to subscribe to
     * @param qos the Quality of Service for the subscription
     * @param callback the callback to call when a message is received or the subscription fails
     */
    fun subscribe(topic: String, qos: AWSIotMqttQos, callback: (topic: String, data: ByteArray, throwable: Throwable?) -> Unit) {
        // Throws if never connected; when logged out, it logs only and never calls the callback.
        checkNotNull(mqttManager) { "Not yet initialized" }

        if (isLoggedIn) {
            Timber.i("IoT SEB # MQTT # Subscribing to $topic in progress...")
            debugger.onTopicSubscribed(topic)
            mqttManager?.subscribeToTopic(topic, qos, object : AWSIotMqttSubscriptionStatusCallback {
                override fun onFailure(exception: Throwable?) {
                    Timber.d("IoT SEB # MQTT # subscribeToTopic # Error on subscription to $topic", exception)
                    // A failed subscription is sent through the message callback with an empty
                    // topic, empty data and the exception.
                    callback("", ByteArray(0), exception)
                }

                override fun onSuccess() {
                    Timber.d("IoT SEB # MQTT # subscribeToTopic # subscription to $topic success")
                }
            }, AWSIotMqttNewMessageCallback { newTopic, data ->
                callback(newTopic, data, null)
            })
        } else {
            Timber.e("IoT SEB # MQTT # You can't subscribe to a topic if you're not logged in")
        }
    }

    /**
     * Subscribe to an Mqtt topic using coroutines
     *
     * @param topic the topic to subscribe to
     * @param qos the Quality of Service for the subscription
     * @param onMessage the callback to call when a message is received
     */
    @Throws(IllegalStateException::class)
    suspend fun subscribeSuspend(topic: String, qos: AWSIotMqttQos, onMessage: (topic: String, data: ByteArray, throwable: Throwable?) -> Unit) {
        checkNotNull(mqttManager) { "Not yet initialized" }

        // Resumes on subscription success or failure; new messages go to onMessage and do not
        // resume it.
        suspendCoroutine<Unit> { continuation ->
            if (isLoggedIn) {
                Timber.i("IoT SEB # MQTT # Subscribing (Coroutine) to $topic in progress...")
                debugger.onTopicSubscribed(topic)
                mqttManager?.subscribeToTopic(topic, qos, object : AWSIotMqttSubscriptionStatusCallback {
                    override fun onSuccess() {
                        Timber.d("IoT SEB # MQTT # subscribeToTopic (Coroutine) # subscription to $topic success")
                        continuation.resume(Unit)
                    }

                    override fun onFailure(exception: Throwable?) {
                        Timber.d("IoT SEB # MQTT # subscribeToTopic (Coroutine) # Error on subscription to $topic", exception)
                        // A null exception from the library becomes a generic Throwable, so the
                        // caller always gets a cause.
                        continuation.resumeWithException(exception ?: Throwable("Subscription failed"))
                    }
                }, AWSIotMqttNewMessageCallback { newTopic: String, data: ByteArray ->
                    Timber.i("IoT SEB # MQTT # Received data (Coroutine) from topic: ${newTopic}")
                    onMessage(newTopic, data, null)
                })
            } else {
                // Logs and resumes the continuation with an IllegalStateException.
                Timber.e("IoT SEB # MQTT # You can't subscribe to a topic if you're not logged in (Coroutine)")
                continuation.resumeWithException(IllegalStateException("Not logged in"))
            }
        }
    }
}
