/*
 * Handles the callbacks of account pairing for PairAccountWithApplianceViewModel, where the kind
 * fixed at construction picks the handler that invoke runs and the type its untyped argument is
 * cast to. Kinds 1, 3, 4 and 6 record a pairing error of a set type, 0 marks pairing ready, 2 and
 * 5 react to product-creation and device-authentication responses, and 7 logs an IotError. Any
 * other kind returns the finalize-pairing Completable instead of Unit. Handlers wire later steps
 * by creating new instances with other kinds, so these numbers are the links between steps.
 */
package pairing.account

import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modpairingiotcore.event.PairingErrorType
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatus
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.ProductCreationResponse
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pagekeys.ErrorPageKeys
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.reactivestreams.Subscription
import timber.log.Timber

/**
 * Callbacks of the account pairing steps; [kind] selects the one that [invoke] runs.
 */
class PairAccountCallbacks(
        private val viewModel: PairAccountWithApplianceViewModel,
        private val kind: Int
) : (Any) -> Any {

    /**
     * A value of the wrong type throws ClassCastException at the cast; for example, kind 4 with a
     * Throwable records a TOPIC_STATUS error.
     */
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> sendReadyStatus(value as Subscription)
            1 -> onPairingError(PairingErrorType.PUBLISH_TOPIC, value as Throwable)
            2 -> onProductCreation(value as ProductCreationResponse)
            3 -> onPairingError(PairingErrorType.PUBLISH_TOPIC, value as Throwable)
            4 -> onPairingError(PairingErrorType.TOPIC_STATUS, value as Throwable)
            5 -> onDeviceAuthenticationStatus(value as DeviceAuthenticationStatusResponse)
            6 -> onPairingError(PairingErrorType.SUBSCRIBE_TO_TOPIC, value as Throwable)
            7 -> onIotError(value as IotError)
            else -> return appendAccountToUser(value as UserServiceInterface.UserServiceTokens)
        }
        // Kinds 0 to 7 all return Unit; only the else branch returns a value, which the COMPLETED
        // step casts to Completable.
        return Unit
    }

    private fun sendReadyStatus(subscription: Subscription) {
        Timber.d("#sendReadyStatus")
        // A failure of markReady is routed to kind 3 and recorded as a PUBLISH_TOPIC error; the
        // subscription is registered through addToDisposables.
        with(viewModel) {
            pairingInterface.markReady()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { PairAccountCallbacks(viewModel, 3)(it) }
                    ).addToDisposables()
        }
    }

    private fun onProductCreation(response: ProductCreationResponse) {
        // A null error counts as success and advances the pairing step; otherwise the error is
        // recorded as PUBLISH_TOPIC and the pairing error page is shown.
        if (response.error == null) {
            viewModel.onPairingStepFinish()
        } else {
            viewModel.collectErrorEvent(PairingErrorType.PUBLISH_TOPIC, response.error)
            viewModel.onError(ErrorPageKeys.PAIRING_ERROR.key)
        }
    }

    private fun onDeviceAuthenticationStatus(response: DeviceAuthenticationStatusResponse) {
        val status = response.authenticationStatus
        Timber.d("Device authentication status received: %s", status)
        if (response.isError) {
            // Error code 1003 selects the LANG_ERROR page, and every other error code selects the
            // pairing error page.
            if (response.errorCode == 1003) {
                viewModel.onError(ErrorPageKeys.LANG_ERROR.key)
            } else {
                viewModel.onError(ErrorPageKeys.PAIRING_ERROR.key)
            }
        } else {
            // Progress rises from 20 on ACKNOWLEDGED to 60 on COMPLETED and 80 on UNKNOWN or
            // FINALIZED; ACKNOWLEDGED_CHANGED only clears the acknowledged flag.
            when (status) {
                DeviceAuthenticationStatus.ACKNOWLEDGED -> {
                    viewModel.applianceInterface.acknowledged = true
                    viewModel.updateProgress(20)
                }
                DeviceAuthenticationStatus.ACKNOWLEDGED_CHANGED ->
                    viewModel.applianceInterface.acknowledged = false
                DeviceAuthenticationStatus.COMPLETED -> {
                    Timber.d("#sendFinalizedStatus")
                    // Fetched tokens go through kind 8 to finalize pairing, then the device topic
                    // is observed; errors go to kind 1, and each item goes to kind 2, where a null
                    // item fails on !!.
                    with(viewModel) {
                            // Append account to user
                            userServiceInterface.fetchUserTokens()
                                    .flatMapCompletable { PairAccountCallbacks(viewModel, 8)(it) as Completable }
                                    .andThen(pairingInterface.observeDeviceTopic())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                            onError = { PairAccountCallbacks(viewModel, 1)(it) },
                                            onNext = { PairAccountCallbacks(viewModel, 2)(it!!) }
                                    ).addToDisposables()
                    }
                    // Set as soon as the chain above is subscribed, not when it completes.
                    viewModel.updateProgress(60)
                }
                DeviceAuthenticationStatus.UNKNOWN,
                DeviceAuthenticationStatus.FINALIZED -> viewModel.updateProgress(80)
            }
        }
    }

    private fun onIotError(error: IotError) {
        Timber.e(error, "Error code: %s", error.code)
        viewModel.onError(ErrorPageKeys.PAIRING_ERROR.key)
    }

    /**
     * Returns the Completable without subscribing, so finalizing runs only when the caller's chain
     * subscribes to it.
     */
    private fun appendAccountToUser(tokens: UserServiceInterface.UserServiceTokens): Completable =
            viewModel.pairingInterface.finalizePairing(tokens.accessToken, tokens.openIdToken)

    /**
     * The message may be null and is recorded as given, before the pairing error page is shown.
     */
    private fun onPairingError(type: PairingErrorType, throwable: Throwable) {
        Timber.e(throwable)
        viewModel.collectErrorEvent(type, throwable.message)
        viewModel.onError(ErrorPageKeys.PAIRING_ERROR.key)
    }
}
