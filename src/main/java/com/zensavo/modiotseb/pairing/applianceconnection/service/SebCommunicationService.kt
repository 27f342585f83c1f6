/*
 * Runs the appliance pairing exchange over IoT topics built from the account id, thing type and
 * device code. It subscribes to the device status topic, publishes the ready and finalize bodies
 * as Gson JSON, waits for the product to be created and attaches policies after refreshing
 * authentication. Collaborators other than iotManager are optional, and each method checks only
 * the ones it needs, returning an error stream rather than throwing. Each failure is reported to
 * pairingErrorHandler with its own error element. The only state shared between calls is the Gson
 * instance.
 */
package com.zensavo.modiotseb.pairing.applianceconnection.service

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.zensavo.modcore.extension.rx.retryWithDelay
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.overwifi.error.OverWifiIotErrorElement
import com.zensavo.modcore.iot.pairing.overwifi.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.FinalizePairingBody
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.PublishStatusReadyBody
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatusTopicResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Per-attempt limit in seconds. Because timeout sits before retryWithDelay, each resubscription
 * gets a fresh 20 seconds.
 */
private const val TIMEOUT_PRODUCT_CREATION = 20L

/**
 * Only iotManager is required, so a missing dependency fails just the calls that use it.
 */
class SebCommunicationService(private val iotManager: IotRxManager,
                              private val environmentInterface: EnvironmentInterface?,
                              private val salesforceInterface: SalesforceInterface?,
                              private val userServiceInterface: UserServiceInterface?,
                              private val applianceInterface: ApplianceInterface?,
                              private val pairingErrorHandler: PairingErrorHandler?, gsonBuilder: GsonBuilder) {

    /**
     * Status payloads go through the custom deserializer instead of reflection. The Gson instance
     * is built once and shared by parsing and serializing in every method.
     */
    private val gson = gsonBuilder.registerTypeAdapter(SubscribeStatusTopicResponse::class.java, SebSubscribeStatusResponseJsonDeserializer()).create()

    /**
     * Only httpStatusCode is read from product-creation messages. Gson ignores any other JSON
     * fields.
     */
    data class ListenToProductCreateMessage(@SerializedName("httpStatusCode") val httpStatusCode: Int)

    /**
     * Parses every message on the device status topic, such as acc/type/DEV/deviceAuthFlow/status.
     * A malformed payload errors the whole Flowable.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun subscribeToStatusTopic(deviceCode: String, thingType: String): Flowable<SubscribeStatusTopicResponse> {

        // Returning Flowable.error keeps the missing-dependency failure inside the stream, so
        // subscribers receive it in onError.
        val salesforceInterface = salesforceInterface?: return Flowable.error(IllegalStateException(
                "The SalesforceInterface should not be null, please check your DI."))

        // doOnError sits before map, so only subscription failures are reported as
        // TopicStatusSubscriptionFailed. JSON parse errors raised in map pass by without being
        // reported.
        return iotManager.subscribeToTopic(buildStatusTopicUrl(salesforceInterface.accountId, deviceCode, thingType))
                .doOnError { pairingErrorHandler?.collectError(OverWifiIotErrorElement.TopicStatusSubscriptionFailed, it) }
                .map { gson.fromJson(it.message, SubscribeStatusTopicResponse::class.java) }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the device code, language, market, API key and appliance key to the device's ready
     * topic.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun publishStatusReady(deviceCode: String, thingType: String): Completable {

        // All three dependencies are checked before anything is sent, and the first null one ends
        // the call.
        val environmentInterface = environmentInterface?: return Completable.error(IllegalStateException(
                "The EnvironmentInterface, SalesforceInterface and ApplianceInterface should not be null, please check your DI."))

        val applianceInterface = applianceInterface?: return Completable.error(IllegalStateException(
                "The EnvironmentInterface, SalesforceInterface and ApplianceInterface should not be null, please check your DI."))

        val salesforceInterface = salesforceInterface?: return Completable.error(IllegalStateException(
                "The EnvironmentInterface, SalesforceInterface and ApplianceInterface should not be null, please check your DI."))

        val body = PublishStatusReadyBody(deviceCode, environmentInterface.language, environmentInterface.market,
                environmentInterface.apiKey, applianceInterface.applianceKey)

        return iotManager.send(buildReadyTopicUrl(salesforceInterface.accountId, deviceCode, thingType), gson.toJson(body))
                .doOnError { pairingErrorHandler?.collectError(OverWifiIotErrorElement.TopicReadyPublishFailed, it) }
    }

    /**
     * Sends the finalize body using tokens fetched at subscription time. A null nickname is sent
     * as an empty string.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun publishFinalize(deviceCode: String, thingType: String, applianceNickName: String?): Completable {

        val userServiceInterface = userServiceInterface?: return Completable.error(IllegalStateException(
                "The UserServiceInterface, SalesforceInterface and ApplianceInterface should not be null, please check your DI."))

        val salesforceInterface = salesforceInterface?: return Completable.error(IllegalStateException(
                "The UserServiceInterface, SalesforceInterface and ApplianceInterface should not be null, please check your DI."))

        val applianceInterface = applianceInterface?: return Completable.error(IllegalStateException(
                "The UserServiceInterface, SalesforceInterface and ApplianceInterface should not be null, please check your DI."))

        // Only failures of the send are reported, as TopicFinalizePublishFailed. A failure to get
        // fresh tokens reaches the caller without being collected.
        return userServiceInterface.freshTokens
                .flatMapCompletable { tokens ->
                    val body = FinalizePairingBody(
                            deviceCode,
                            tokens.openIdToken,
                            tokens.accessToken,
                            applianceInterface.applianceKey,
                            applianceNickName?: "")

                    iotManager.send(buildFinalizeTopicUrl(salesforceInterface.accountId, deviceCode, thingType), gson.toJson(body))
                            .doOnError { pairingErrorHandler?.collectError(OverWifiIotErrorElement.TopicFinalizePublishFailed, it) }
                }
    }

    /**
     * Completes once the product exists, as confirmed either by a message on the account topic or
     * by the REST check. It errors after the timeout and retries.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun waitUntilProductCreation(thingType: String): Completable {

        val userServiceInterface = userServiceInterface?: return Completable.error(IllegalStateException(
                "The UserServiceInterface and SalesforceInterface should not be null, please check your DI."))

        val salesforceInterface = salesforceInterface?: return Completable.error(IllegalStateException(
                "The UserServiceInterface and SalesforceInterface should not be null, please check your DI."))

        // The topic is accountId/thingType, not the per-device path. Only the first message
        // counts, and a stream that ends with no message errors in firstOrError.
        val subscribeCompletable = iotManager.subscribeToTopic("${salesforceInterface.accountId}/$thingType")
                .doOnError {
                    pairingErrorHandler?.collectError(OverWifiIotErrorElement.ProductCreationError.TopicProductSubscriptionFailed, it)
                }
                .doOnNext { Timber.d(gson.toJson(JsonParser.parseString(it.message))) }
                .map { gson.fromJson(it.message, ListenToProductCreateMessage::class.java) }
                .firstOrError()
                .flatMapCompletable {
                    // Only 200 succeeds. Any other code, for example 201 or 500, is reported as
                    // TopicProductCreationFailed and fails this attempt.
                    if (it.httpStatusCode == 200)
                        Completable.complete()
                    else {
                        val error = IllegalStateException("We received an error message during the product creation in the user account.")
                        pairingErrorHandler?.collectError(OverWifiIotErrorElement.ProductCreationError.TopicProductCreationFailed, error)
                        Completable.error(error)
                    }
                }

        // Races the topic with the REST api: completes if the product already exists, otherwise never completes.
        val userServiceCompletable = userServiceInterface.doesProductExistFromThingType(thingType)
                .onErrorReturnItem(false)
                .flatMapCompletable {
                    // A false result, including a REST error mapped to false by onErrorReturnItem,
                    // never completes, so only the topic can settle the race.
                    if (it)
                        Completable.complete()
                    else
                        Completable.never()
                }

        // ambWith keeps whichever source terminates first and disposes the other, so an early
        // topic error also wins. retryWithDelay resubscribes to both sources, which repeats the
        // REST check. doOnError sits last, so it sees only errors that the retry step lets
        // through.
        return subscribeCompletable.ambWith(userServiceCompletable)
                .timeout(TIMEOUT_PRODUCT_CREATION, TimeUnit.SECONDS)
                .retryWithDelay(2, 2, TimeUnit.SECONDS)
                .doOnError { pairingErrorHandler?.collectError(OverWifiIotErrorElement.ProductCreationError.ProductCreationTimeout, it) }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Platform errors arrive as items, not as onError, so each one is reported as
     * PlatformConnectionError and the stream keeps running.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun listenToPlatformError(): Flowable<IotError> {
        return iotManager.platformError()
                .subscribeOn(Schedulers.io())
                .doOnNext { pairingErrorHandler?.collectError(OverWifiIotErrorElement.PlatformConnectionError, it) }
    }

    /**
     * Refreshes the tokens, then updates IoT authentication and attaches policies for the thing
     * type. A token failure is reported as GetFreshTokensFailed, and errors from the inner step
     * are reported as AttachPoliciesFailed. An inner error travels downstream of the first
     * doOnError, so it is not reported twice.
     */
    fun attachPolicies(thingType: String): Completable {

        val userServiceInterface = userServiceInterface?: return Completable.error(IllegalStateException(
                "The UserServiceInterface and SalesforceInterface should not be null, please check your DI."))

        val salesforceInterface = salesforceInterface?: return Completable.error(IllegalStateException(
                "The UserServiceInterface and SalesforceInterface should not be null, please check your DI."))

        return userServiceInterface.freshTokens
                .doOnError { pairingErrorHandler?.collectError(OverWifiIotErrorElement.GetFreshTokensFailed, it) }
                .flatMapCompletable { tokens ->
                    Completable.defer {
                        // Running this inside defer makes it happen at subscription time, before
                        // attachPolicies is built. An exception thrown here becomes onError of the
                        // Completable.
                        iotManager.updateAuthentication(tokens.accessToken, tokens.openIdToken, salesforceInterface.accountId)
                        iotManager.attachPolicies(thingType)
                    }.doOnError { pairingErrorHandler?.collectError(OverWifiIotErrorElement.AttachPoliciesFailed, it) }
                }
    }

    /**
     * Joins the parts in the order account, thing type, device code, even though the parameters
     * list deviceCode second. For example, A1, T9 and D42 give A1/T9/D42/deviceAuthFlow/.
     */
    private fun buildBaseUrl(accountId: String, deviceCode: String, thingType: String): String {
        return accountId + "/" + thingType + "/" + deviceCode + "/deviceAuthFlow/"
    }

    /**
     * The trailing slash of the base path lets the suffix be appended directly.
     */
    private fun buildStatusTopicUrl(accountId: String, deviceCode: String, thingType: String): String {
        return buildBaseUrl(accountId, deviceCode, thingType) + "status"
    }

    private fun buildReadyTopicUrl(accountId: String, deviceCode: String, thingType: String): String {
        return buildBaseUrl(accountId, deviceCode, thingType) + "ready"
    }

    /**
     * With the same example, this returns A1/T9/D42/deviceAuthFlow/finalize.
     */
    private fun buildFinalizeTopicUrl(accountId: String, deviceCode: String, thingType: String): String {
        return buildBaseUrl(accountId, deviceCode, thingType) + "finalize"
    }
}
