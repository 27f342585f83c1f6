/*
 * Keeps the last SDK status and passes status changes and errors on to every registered callback.
 * MQTT client status comes in through mqttStatusHandler, which reports any connection throwable as
 * an error before it maps the status. An error caused by a NotAuthorizedException that mentions an
 * expired token is handled differently. It marks the AWS wrapper as disconnected, asks the refresh
 * service for new tokens with this object as the listener, and sends a token-expired error to the
 * callbacks. The new tokens then arrive in onTokensRefreshed, which stores the id token and
 * refreshes the AWS credentials.
 */
package com.zensavo.modiot.internal.services

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.zensavo.modiot.api.IotService.PlatformStatusCallback
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiot.api.config.OnTokensRefreshed
import com.zensavo.modiot.api.config.RefreshTokensService
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.entity.SdkConnected
import com.zensavo.modiot.api.entity.SdkConnecting
import com.zensavo.modiot.api.entity.SdkDisconnected
import com.zensavo.modiot.api.error.IotConnectionError
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.error.IotErrorCode
import com.zensavo.modiot.api.error.IotTokenExpiredError
import com.zensavo.modiot.internal.aws.AwsWrapper
import com.zensavo.modiot.internal.di.IotSdkScope
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

@IotSdkScope
internal class PlatformStatusService : PlatformStatusCallback, OnTokensRefreshed {

    /**
     * Holds the last value given to onSdkStatus, and is null until the first one arrives.
     */
    var status: IotSdkStatus? = null

    /**
     * These are assigned after construction. onError and onTokensRefreshed read them, so they must
     * be set before either of those runs.
     */
    internal lateinit var refreshTokensService: RefreshTokensService
    internal lateinit var authenticationStore: AuthenticationStore
    internal lateinit var awsWrapper: AwsWrapper

    /**
     * Each loop over the callbacks runs on a snapshot, so a callback can be added or removed
     * during a notification without a ConcurrentModificationException.
     */
    internal val callbacks = CopyOnWriteArrayList<PlatformStatusCallback>()
    /**
     * Function form of onTokensRefreshed, for code that takes a lambda instead of the interface.
     */
    internal val tokenRefreshHandler: (AuthenticationTokens) -> Unit = { authenticationTokens -> onTokensRefreshed(authenticationTokens) }

    /**
     * Turns the MQTT client status into the sdk status, and a connection throwable into an error.
     */
    internal val mqttStatusHandler: (AWSIotMqttClientStatus, Throwable?) -> Unit = { mqttStatus, throwable ->
        if (throwable != null) onError(IotConnectionError(throwable))
        onSdkStatus(when (mqttStatus) {
            // Only Connected and ConnectionLost have their own states. Any other client status,
            // such as Connecting or Reconnecting, is reported as SdkConnecting.
            AWSIotMqttClientStatus.Connected -> SdkConnected
            AWSIotMqttClientStatus.ConnectionLost -> SdkDisconnected
            else -> SdkConnecting
        })
    }

    override fun onTokensRefreshed(authenticationTokens: AuthenticationTokens) {
        Timber.d("IoT SEB # Trying to refreshTokens from PlatformStatusService")
        // The id token is stored before the credential refresh, so the refresh and later requests
        // that read the store get the new token.
        authenticationStore.token = authenticationTokens.idToken

        // A failed refresh is only logged. No error reaches the callbacks, and the status stays as
        // it was.
        try {
            awsWrapper.refreshCredentials()
        } catch (e: Exception) {
            Timber.e("IoT SEB # refreshAwsCredentials # Exception while trying to automatically refresh the AWS credentials. Error: $e")
        }
    }


    override fun onSdkStatus(status: IotSdkStatus) {
        // The status is stored first, so a callback that reads status sees the value it is being
        // told about.
        this.status = status

        for (callback in callbacks) {
            callback.onSdkStatus(status) }
    }

    override fun onError(error: IotError) {
        Timber.d("IoT SEB # An error occurred on platform connection: %s - %s", error, error.code, error.message)

        val cause = error.cause
        // The match ignores case and accepts either phrase. For example, a message containing
        // "Token Expired" qualifies, while a null message never does.
        if (cause is NotAuthorizedException && (cause.message != null && (cause.message?.contains("token expired", true) == true
                        || cause.message?.contains("token is expired", true) == true))) {
            Timber.w("IoT SEB # Token expired error detected, trying yo refresh token...")
            // The connection is marked down before the refresh starts. Callbacks then get a
            // wrapping token-expired error instead of the original one.
            awsWrapper.connected = false
            refreshTokensService.refreshTokens.invoke(this)
            for (callback in callbacks) {
                callback.onError(IotTokenExpiredError(IotErrorCode.CONNECTION_TOKEN_EXPIRED, "Token expired", error)) }

        } else {
            // Any other error reaches the callbacks unchanged.
            for (callback in callbacks) {
                callback.onError(error) }
        }
    }
}
