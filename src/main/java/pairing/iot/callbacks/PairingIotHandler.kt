/*
 * Implements one callback for the pairing flow whose branch is chosen by kind. Most kinds take a
 * Throwable, record it on the service's error handler under a specific GlobalFlowIotErrorElement
 * and return Unit; the error handler is nullable, so nothing is recorded when it is absent. Kind 1
 * refreshes IoT authentication and returns a Completable that attaches topic and policy. Kinds 3
 * and 8 parse an IotRxMessage into a response bean, and kind 9 records only timeouts.
 */
package pairing.iot.callbacks

import com.google.gson.reflect.TypeToken
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowIotErrorElement
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiot.api.rx.TopicAndPolicyOnSubscribe
import com.zensavo.modiot.api.rx.IotRxMessage
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.ProductCreationResponse
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.PairingService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeoutException
import timber.log.Timber

class PairingIotHandler(
    private val pairingIotService: PairingService,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Any, Any>
{
    override fun invoke(aValue: Any): Any = run {
        // Each branch casts aValue unchecked for its kind, so a value of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val aThrowable = aValue as (Throwable)

                pairingIotService
                    .errorHandler
                    ?.addError(GlobalFlowIotErrorElement.TopicStatusSubscriptionFailed.instance, aThrowable)
                Unit
            }

            1 -> {
                val userServiceTokens = aValue as (UserServiceInterface.UserServiceTokens)

                val iotRxManager = pairingIotService.iotManager

                // Authentication is updated eagerly, when this branch runs, whereas the
                // Completable below does nothing until it is subscribed.
                iotRxManager.updateAuthentication(userServiceTokens.accessToken,
                    userServiceTokens.openIdToken,
                    pairingIotService.salesForceInterface.orgId)

                // Work moves to the io scheduler on subscription; a failure is recorded as
                // AttachPoliciesFailed and still passed downstream, since doOnError does not
                // swallow it.
                Completable
                    .create(TopicAndPolicyOnSubscribe(iotRxManager, pairingIotService.applianceInterface.name))
                    .subscribeOn(Schedulers.io())
                    .doOnError { aThrowable: Throwable ->
                        pairingIotService
                            .errorHandler
                            ?.addError(GlobalFlowIotErrorElement.AttachPoliciesFailed.instance, aThrowable)
                    }
            }

            2 -> {
                val aThrowable = aValue as (Throwable)

                pairingIotService
                    .errorHandler
                    ?.addError(GlobalFlowIotErrorElement.ProductCreationError.TopicProductSubscriptionFailed.instance, aThrowable)
                Unit
            }

            3 -> {
                val aIotRxMessage = aValue as (IotRxMessage)

                val receivedMessage = pairingIotService.jsonParser.fromJson<ProductCreationResponse>(aIotRxMessage.message,
                    object : TypeToken<ProductCreationResponse>(){}.type)

                // A non-null error field is recorded as TopicProductCreationFailed with a new
                // IllegalStateException, yet the parsed response is still returned, so callers
                // receive it either way.
                if (receivedMessage.error != null) {
                    val productCreationError = IllegalStateException("We received an error message during the product creation in the user account.")

                    pairingIotService
                        .errorHandler
                        ?.addError(GlobalFlowIotErrorElement.ProductCreationError.TopicProductCreationFailed.instance, productCreationError)
                }

                receivedMessage
            }

            4 -> {
                val aThrowable = aValue as (Throwable)

                pairingIotService
                    .errorHandler
                    ?.addError(GlobalFlowIotErrorElement.ProductCreationError.ProductCreationTimeout.instance, aThrowable)
                Unit
            }

            5 -> {
                val aThrowable = aValue as (Throwable)

                pairingIotService
                    .errorHandler
                    ?.addError(GlobalFlowIotErrorElement.TopicFinalizePublishFailed.instance, aThrowable)
                Unit
            }

            // Uses the same AttachPoliciesFailed element that kind 1 records in its doOnError.
            6 -> {
                val aThrowable = aValue as (Throwable)

                pairingIotService
                    .errorHandler
                    ?.addError(GlobalFlowIotErrorElement.AttachPoliciesFailed.instance, aThrowable)
                Unit
            }

            7 -> {
                val aThrowable = aValue as (Throwable)

                pairingIotService
                    .errorHandler
                    ?.addError(GlobalFlowIotErrorElement.TopicReadyPublishFailed.instance, aThrowable)
                Unit
            }

            8 -> {
                val iotRxMessage = aValue as (IotRxMessage)

                // The whole message is logged through its toString at debug level before parsing.
                Timber.d("IoT message received: " + iotRxMessage)

                // Returns the parsed DeviceAuthenticationStatusResponse without inspecting it,
                // unlike kind 3, which checks for an error field.
                pairingIotService.jsonParser.fromJson<DeviceAuthenticationStatusResponse>(
                    iotRxMessage.message,
                    object : TypeToken<DeviceAuthenticationStatusResponse>(){}.type)
            }

            9 -> {
                val downLightConnected = aValue as (Throwable)

                // Only a TimeoutException is logged and recorded; any other Throwable is ignored,
                // and the branch still returns Unit.
                if (downLightConnected is TimeoutException) {
                    Timber.tag("PairingIotPart").d("TopicStatusSubscriptionTimeout")

                    pairingIotService
                        .errorHandler
                        ?.addError(GlobalFlowIotErrorElement.TopicStatusSubscriptionTimeout.instance, downLightConnected)
                }
                Unit
            }

            else -> {
                // Every kind not listed above, including negative values, records the Throwable as
                // GetFreshTokensFailed.
                val aThrowable = aValue as (Throwable)

                pairingIotService
                    .errorHandler
                    ?.addError(GlobalFlowIotErrorElement.GetFreshTokensFailed.instance, aThrowable)
                Unit
            }
        }
    }
}
