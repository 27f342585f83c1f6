/*
 * Runs one product-connection step, chosen by the integer `step`, on the value it is invoked with.
 * The steps cover the hotspot join result, Tuya user authentication, fetching the activator token,
 * and the BLE connection to a scanned device. Failures are mapped to error codes and recorded in
 * the service's pairingErrorHandler. The home id and activator token are stored in
 * pairingApplianceInterface.specificData under string keys. Each step casts the value to the type
 * it expects, so a wrong type throws ClassCastException, and any step of 8 or above falls through
 * to successHotspot.
 */
package com.zensavo.modiottuya.pairing

import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCase
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase.ErrorReason
import com.zensavo.modiottuya.pairing.model.TuyaAuthenticationData
import com.zensavo.modiottuya.pairing.model.TuyaIotErrorCode
import com.calverex.smart.android.ble.api.ScanDeviceBean
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class TuyaProductConnectionStep(
    private val productConnectionService: TuyaProductConnectionService,
    private val step: Int
) : Function1<Any?, Any?> {

    // Runs the connection step selected by [step] on the given value.
    override fun invoke(value: Any?): Any? = when (step) {
        0 -> joinHotspotError(value as Throwable)
        1 -> authenticateUser(value as TuyaAuthenticationData)
        2 -> authenticationError(value as Throwable)
        // Steps 3 and 6 return cold reactive sources that do their work only when subscribed,
        // while the other steps act at once and return Unit.
        3 -> getActivatorToken(value as Long)
        4 -> getActivatorTokenSuccess(value as String)
        5 -> getActivatorTokenError(value as Throwable)
        6 -> publishDevice(value as ScanDeviceBean)
        7 -> publishDeviceError(value as Throwable)
        else -> successHotspot(value as Ssid.Known?)
    }

    fun joinHotspotError(error: Throwable) {
        productConnectionService.pairingErrorHandler.addError(
            GlobalFlowErrorElement.Hotspot.UnableToJoinHotspot.FromHotspotConnection,
            error
        )
    }

    // Replaces a partial SSID with the known one once the hotspot is joined.
    fun successHotspot(ssid: Ssid.Known?) {
        // This throws ClassCastException if the current pairing type is not Wifi.
        val ipIot = productConnectionService.globalFlowInterface.pairingType as PairingType.Wifi
        // Only a partial SSID is replaced, so an SSID that is already known is kept even if a
        // different one is passed in.
        if (ipIot.ssid is Ssid.Partial) {
            val wifi = productConnectionService.globalFlowInterface.pairingType as PairingType.Wifi
            // A null argument throws here, but only when the stored SSID is partial.
            wifi.ssid = ssid!!
        }
    }

    fun authenticateUser(tuyaCredentials: TuyaAuthenticationData) =
        productConnectionService.authenticateUserTuya(
            tuyaCredentials.userUuid,
            tuyaCredentials.password
        )

    fun authenticationError(error: Throwable) {
        Timber.e("Tuya # HotspotConnection # AuthenticateUserTuya FAILED: ${error.message}")
        // For example, a GetTuyaCredentialsException with DECRYPT_PASSWORD_FAILED becomes
        // DcpUserProfile.DecryptPasswordFailed. Any throwable not listed maps to
        // Authentication.Unknown.
        val errorCode = when (error) {
            is AuthenticateUserTuyaUseCase.TuyaAuthenticationFailedException -> TuyaIotErrorCode.Authentication.TuyaSdkError
            is AuthenticateUserTuyaUseCase.TuyaGetHomeIdsFailedException -> TuyaIotErrorCode.Authentication.GetHomeIdsFailed
            is AuthenticateUserTuyaUseCase.TuyaHomeIdNotFoundException -> TuyaIotErrorCode.Authentication.EmptyHomeIds
            is GetTuyaCredentialsUseCase.GetTuyaCredentialsException -> when (error.errorReason) {
                ErrorReason.NO_ENCRYPTION_KEY -> TuyaIotErrorCode.DcpUserProfile.NoEncryptionKey
                ErrorReason.READ_REMOTE_ACCOUNT_FAILED -> TuyaIotErrorCode.DcpUserProfile.ReadRemoteAccountFailed
                ErrorReason.CREATE_REMOTE_ACCOUNT_FAILED -> TuyaIotErrorCode.DcpUserProfile.CreateRemoteAccountFailed
                ErrorReason.DECRYPT_PASSWORD_FAILED -> TuyaIotErrorCode.DcpUserProfile.DecryptPasswordFailed
            }
            else -> TuyaIotErrorCode.Authentication.Unknown
        }
        productConnectionService.pairingErrorHandler.addError(
            errorCode,
            error
        )
    }

    fun putHomeIdInSpecificData(homeId: Long) {
        // If specificData is null, the home id is silently not stored.
        productConnectionService.pairingApplianceInterface.specificData?.putLong("KEY_TUYA_HOME_ID", homeId)
    }

    fun getActivatorToken(homeId: Long): Completable {
        // The home id is stored before the token request, so it remains even if the token fetch
        // fails.
        putHomeIdInSpecificData(homeId)
        return productConnectionService.getTuyaActivatorToken.getActivatorToken(homeId)
            .timeout(5, TimeUnit.SECONDS)
            .doOnSuccess { token -> getActivatorTokenSuccess(token) }
            .doOnError { error -> getActivatorTokenError(error) }
            .ignoreElement()
    }

    fun getActivatorTokenSuccess(activatorToken: String) {
        Timber.d("Tuya # HotspotConnection # getActivatorToken Success: $activatorToken")
        productConnectionService.pairingApplianceInterface.specificData?.putString(
            "KEY_TUYA_ACTIVATOR_TOKEN",
            activatorToken
        )
    }

    fun getActivatorTokenError(error: Throwable) {
        Timber.e("Tuya # HotspotConnection # getActivatorToken FAILED: ${error.message}")
        productConnectionService.pairingErrorHandler.addError(
            TuyaIotErrorCode.Authentication.GetActivatorTokenFailed,
            error
        )
    }

    fun publishDevice(scanDeviceBean: ScanDeviceBean) =
        productConnectionService.tuyaApplianceBleApplianceCommunicationService.connect(scanDeviceBean)
            .andThen(Maybe.just(scanDeviceBean.productId))

    internal fun publishDeviceError(error: Throwable) {
        Timber.e("Tuya # Couldn't connect to appliance : $error")
        productConnectionService.pairingErrorHandler.addError(
            TuyaIotErrorCode.PairingBle.ProductNotFound,
            error
        )
    }
}
