package com.zensavo.modpairingiotwithwebview.pairing.service

import com.google.gson.Gson
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceIdentifier
import com.zensavo.modpairingiotwithwebview.pairing.beans.PairingFinalizeBody
import com.zensavo.modpairingiotwithwebview.pairing.beans.PairingReadyBody
import com.zensavo.modpairingiotwithwebview.pairing.beans.ProductCreationResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Pairing service implementation
 */
internal class PairingService(
        private val iotManager: IotRxManager,
        private val jsonParser: Gson,
        private val salesForceInterface: SalesforceInterface,
        private val userServiceInterface: UserServiceInterface,
        private val environmentInterface: EnvironmentInterface,
        private val applianceInterface: ApplianceInterface
) : PairingInterface {

    /**
     * Build base Aws Iot Topic url.
     *
     * @return Topic url.
     */
    private fun buildBaseUrl(): String {
        // The account id appears twice, before and after the thing type; the message-specific
        // suffix is appended directly after the trailing slash.
        return salesForceInterface.getAccountId() + "/" + applianceInterface.getThingType() + "/" + salesForceInterface.getAccountId() + "/deviceAuthFlow/"
    }

    /**
     * Build Aws Iot authentication status Topic url.
     *
     * @return Topic url.
     */
    private fun buildAuthenticationStatusTopicUrl(): String {
        return buildBaseUrl() + "status"
    }

    /**
     * Build Aws Iot finalize Topic url.
     *
     * @return Topic url.
     */
    private fun buildFinalizeTopicUrl(): String {
        return buildBaseUrl() + "finalize"
    }

    /**
     * Build Aws Iot ready Topic url.
     *
     * @return Topic url.
     */
    private fun buildReadyTopicUrl(): String {
        return buildBaseUrl() + "ready"
    }

    /**
     * Build Aws Iot product creation Topic url.
     *
     * @return Topic url.
     */
    private fun buildProductCreationTopicUrl(): String {
        // Unlike the device auth flow topics, this one is only account id and thing type, with no
        // trailing slash or suffix.
        return salesForceInterface.getAccountId() + "/" + applianceInterface.getThingType()
    }

    /**
     * Get new salesforce tokens, send them to the IotManager to be able to receive data through AWS IoT.
     * <p>
     * Attach policies to be able to send and receive data through AWS IoT.
     *
     * @return Completable
     */
    override fun attachPolicies(): Completable {
        // Credentials must be handed to the IoT manager before policies are attached, since both
        // run in order inside the same token callback.
        return userServiceInterface.getFreshTokens().flatMapCompletable {
            // Add credentials to the IotManager.
            iotManager.updateAuthentication(it.getAccessToken(), it.getOpenIdToken(), salesForceInterface.getAccountId())

            // Attach the iot framework Policies to the salesforce identity
            iotManager.attachPolicies(applianceInterface.getThingType())
        }
    }

    /**
     * Subscribe to device authentication status topic to listen to data.
     *
     * @return Flowable If the IoT device answers or Timeout Exception.
     */
    override fun subscribeToDeviceAuthenticationStatusTopic(): Flowable<DeviceAuthenticationStatusResponse> {
        // Each message is parsed into a DeviceAuthenticationStatusResponse; the whole stream fails
        // with a timeout if 60 seconds pass between emissions.
        return iotManager.subscribeToTopic(buildAuthenticationStatusTopicUrl())
                .doOnSubscribe { Timber.d("Subscribed to device authentication status topic") }
                .map { iotMessage ->
                    Timber.d("IoT message received: $iotMessage")
                    // Parsing goes through the Gson instance passed in, so field defaults depend
                    // on whichever adapter it has registered for this type.
                    return@map jsonParser.fromJson(iotMessage.getMessage(), DeviceAuthenticationStatusResponse::class.java)
                }
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Subscribe to the product creation topic to listen to data.
     *
     * @return Flowable If the IoT device answers or Timeout Exception.
     */
    override fun subscribeToProductCreationTopic(): Flowable<ProductCreationResponse> {
        // Same 60 second gap timeout as the status topic: silence for a minute ends the stream
        // with an error.
        return iotManager.subscribeToTopic(buildProductCreationTopicUrl())
                .doOnSubscribe { Timber.d("Subscribed to product creation topic") }
                .map { iotMessage -> jsonParser.fromJson(iotMessage.getMessage(), ProductCreationResponse::class.java) }
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Construct and publish the 'ready' Feed message to initiate the paring of the IoT object.
     *
     * @return Completable If sent.
     */
    override fun publishReady(): Completable {
        // The auth field is always sent as null in the ready message.
        val message = PairingReadyBody(
                accountId = salesForceInterface.getAccountId(),
                market = environmentInterface.getMarket(),
                locale = environmentInterface.getLanguage(),
                auth = null,
                clientId = environmentInterface.getApiKey(),
                applianceKey = applianceInterface.getApplianceKey())
        // Subscribing on the IO scheduler keeps the publish off the caller's thread.
        return iotManager.send(buildReadyTopicUrl(), jsonParser.toJson(message))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Construct and publish the 'finalize' Feed message to initiate the paring coupe finalization.
     *
     * @param accessToken The access token
     * @param openIdToken The open id token
     *
     * @return Completable If sent.
     */
    override fun publishFinalize(accessToken: String, openIdToken: String): Completable {

        // A blank functional id means no device identifier is sent at all.
        val nameAndType = applianceInterface.getFunctionalId().let {

            if (it.isNotBlank()) {
                // When present, the functional id becomes the display name with the fixed device
                // type "PRO".
                DeviceIdentifier(displayName = it, deviceType = "PRO")
            } else {
                null // The Json expects a null and not an empty nameAndType
            }
        }

        val message = PairingFinalizeBody(
                accountIdentity = salesForceInterface.getAccountId(),
                oidcToken = openIdToken,
                authProviderToken = accessToken,
                clientId = environmentInterface.getApiKey(),
                market = environmentInterface.getMarket(),
                locale = environmentInterface.getLanguage(),
                applianceKey = applianceInterface.getApplianceKey(),
                applianceName = applianceInterface.getApplianceName(),
                deviceIdentifier = nameAndType
        )
        // The tokens passed in go straight into the finalize body; nothing here refreshes or
        // checks them.
        return iotManager.send(buildFinalizeTopicUrl(), jsonParser.toJson(message))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Subscribe to "platformError".
     *
     * @return A Flowable of [IotError].
     */
    override fun subscribeToPlatformError(): Flowable<IotError> {
        // Only moves subscription onto the IO scheduler; errors come unchanged from the IoT
        // manager.
        return iotManager.platformError()
                .subscribeOn(Schedulers.io())
    }
}
