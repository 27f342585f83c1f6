/*
 * Drives device pairing over MQTT by publishing ready and finalize messages, subscribing to the
 * device and status topics, and fetching user tokens for linking. Most topics share the prefix
 * from buildBasePath, built from the org id and appliance name. Each chain hands its errors and
 * messages to PairingIotHandler with a distinct integer. Each chain also casts its result to the
 * internal RxJava class that PairingInterface requires.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.pairing.service

import com.google.gson.Gson
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.api.rx.PlatformCallbackOnSubscribe
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceIdentifier
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.PairingFinalizeBody
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.PairingReadyBody
import pairing.iot.callbacks.PairingIotHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class PairingService(
    internal val iotManager: IotRxManager,
    internal val jsonParser: Gson,
    internal val salesForceInterface: SalesforceInterface,
    private val userServiceInterface: UserServiceInterface,
    private val environmentInterface: EnvironmentInterface,
    internal val applianceInterface: ApplianceInterface,
    internal val errorHandler: PairingErrorHandler?
) : PairingInterface {

    /**
     * With orgId "org1" and appliance name "oven" this gives "org1/oven/org1/deviceAuthFlow/", and
     * ready, finalize or status is appended. The trailing slash is needed for that concatenation.
     */
    fun buildBasePath() =
        "${salesForceInterface.orgId}/${applianceInterface.name}/${salesForceInterface.orgId}/deviceAuthFlow/"

    /*
    * Finalizes the pairing by publishing the user tokens along with the environment and appliance information
    * on the `finalize` topic.
    * */
    override fun finalizePairing(accessToken: String, openIdToken: String): CompletableSubscribeOn =
            iotManager.publish(
                "${buildBasePath()}finalize",
                jsonParser.toJson(PairingFinalizeBody(
                    salesForceInterface.orgId,
                    openIdToken,
                    accessToken,
                    environmentInterface.apiKey,
                    environmentInterface.baseUrl,
                    environmentInterface.ntpServerUrl,
                    applianceInterface.macAddress,
                    applianceInterface.deviceId,
                    if (applianceInterface.location.isBlank()) null else DeviceIdentifier(applianceInterface.location)
                )),
                DEFAULT_IOT_QOS
            )
            .doOnError {
                // A blank appliance location is sent as a null identifier. doOnError reports a
                // failed publish but still passes the error on to the subscriber. The cast holds
                // only while subscribeOn stays the last operator, because that call produces the
                // CompletableSubscribeOn.
                PairingIotHandler(this, 5)(it)
            }
            .subscribeOn(DEFAULT_SCHEDULER) as CompletableSubscribeOn

    /**
     * Publishes to the ready topic at QoS 0, so delivery is at most once and MQTT does not retry a
     * lost message.
     */
    override fun markReady(): CompletableSubscribeOn =
        iotManager.publish(
            "${buildBasePath()}ready",
            jsonParser.toJson(
                PairingReadyBody(
                    salesForceInterface.orgId,
                    environmentInterface.baseUrl,
                    environmentInterface.ntpServerUrl,
                    environmentInterface.apiKey,
                    applianceInterface.macAddress
                )
            ),
            DEFAULT_IOT_QOS
        )
            .doOnError {
                PairingIotHandler(this, 7)(it)
            }
            .subscribeOn(DEFAULT_SCHEDULER) as CompletableSubscribeOn

    /*
    * Fetches the user tokens, then links the user to the appliance: the IoT manager gets the
    * tokens and the policies of the appliance's thing type are attached.
    * */
    override fun linkUser(): SingleFlatMapCompletable<*> =
        userServiceInterface.fetchUserTokens()
            .doOnError {
                // This handler sits before flatMapCompletable, so it sees only token fetch
                // failures and not errors from the linking Completable. No subscribeOn is applied
                // in this chain.
                PairingIotHandler(this, 10)(it)
            }
            .flatMapCompletable { PairingIotHandler(this, 1)(it) as Completable } as SingleFlatMapCompletable<*>

    override fun observeDeviceTopic(): FlowableSubscribeOn<*> {
        // This topic has no deviceAuthFlow suffix: it is "org1/oven" for the buildBasePath
        // example.
        val deviceTopic = "${salesForceInterface.orgId}/${applianceInterface.name}"
        // The topic carries the product creation's answer.
        return iotManager.subscribeToTopic(deviceTopic)
            .doOnError {
                PairingIotHandler(this, 2)(it)
            }
            .doOnSubscribe { }
            .map { iotMessage -> PairingIotHandler(this, 3)(iotMessage) }
            .timeout(60L, TimeUnit.SECONDS)
            .doOnError {
                PairingIotHandler(this, 4)(it)
            }
            .subscribeOn(Schedulers.computation()) as FlowableSubscribeOn<*>
    }

    /**
     * The device authentication statuses of the status topic; the final doOnError sits after
     * subscribeOn, so the returned type is FlowableDoOnEach.
     */
    override fun observeStatus(): FlowableDoOnEach<*> =
        iotManager.subscribeToTopic("${buildBasePath()}status")
            .doOnError {
                PairingIotHandler(this, 0)(it)
            }
            .doOnSubscribe { }
            .map { iotMessage -> PairingIotHandler(this, 8)(iotMessage) as DeviceAuthenticationStatusResponse }
            .timeout(60L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .doOnError {
                // This handler sits after timeout and subscribeOn, so it sees every error of the
                // chain, including the timeout.
                PairingIotHandler(this, 9)(it)
            } as FlowableDoOnEach<*>

    /**
     * With LATEST, a lagging subscriber gets only the newest undelivered message, and older ones
     * are dropped.
     */
    override fun observeIotMessages(): FlowableSubscribeOn<*> =
        Flowable.create(PlatformCallbackOnSubscribe(iotManager, 0), BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.computation()) as FlowableSubscribeOn<*>
}
