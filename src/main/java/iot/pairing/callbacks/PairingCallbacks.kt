/*
 * Callback objects for the appliance pairing flow, each a Kotlin function type that holds the
 * SebIotCommunicationService it was built with. The failure callbacks send one
 * GlobalFlowIotErrorElement together with the received throwable to the service's errorHandler.
 * The message callbacks read the text payload of an IotRxMessage with the service's gson, either
 * into a response bean or only to log it. OnProductCreationMessage then turns a parsed product
 * creation message into a Completable. When errorHandler is null, the safe call skips the report,
 * and the callback does nothing else.
 */
package iot.pairing.callbacks

import com.google.gson.JsonParser
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowIotErrorElement
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.rx.IotRxMessage
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService.ListenToProductCreateMessage
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatusTopicResponse
import io.reactivex.Completable
import java.io.StringReader
import timber.log.Timber

/**
 * Reports a platform connection failure; the IotError goes to the handler as the cause, next to
 * the fixed error element.
 */
internal class OnPlatformConnectionError(private val service: SebIotCommunicationService) : (IotError) -> Unit {
    override fun invoke(error: IotError) {
        service.errorHandler?.addError(
            GlobalFlowIotErrorElement.PlatformConnectionError.instance,
            error
        )
    }
}

internal class OnTopicStatusSubscriptionFailed(private val service: SebIotCommunicationService) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        service.errorHandler?.addError(
            GlobalFlowIotErrorElement.TopicStatusSubscriptionFailed.instance,
            error
        )
    }
}

/**
 * Turns the status topic payload into a SubscribeStatusTopicResponse; a payload that does not fit
 * the bean makes gson throw inside the callback.
 */
internal class OnTopicStatusSubscriptionNext(private val service: SebIotCommunicationService) : (IotRxMessage) -> SubscribeStatusTopicResponse {
    override fun invoke(message: IotRxMessage): SubscribeStatusTopicResponse {
        return service.gson.fromJson(
            message.message,
            SubscribeStatusTopicResponse::class.java
        )
    }
}

internal class OnTopicReadyPublishFailed(private val service: SebIotCommunicationService) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        service.errorHandler?.addError(
            GlobalFlowIotErrorElement.TopicReadyPublishFailed.instance,
            error
        )
    }
}

/**
 * The product creation failures share the ProductCreationError group; this one marks the
 * subscription to the product topic failing.
 */
internal class OnListenTopicProductSubscriptionFailure(private val service: SebIotCommunicationService) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        service.errorHandler?.addError(
            GlobalFlowIotErrorElement.ProductCreationError.TopicProductSubscriptionFailed.instance,
            error
        )
    }
}

/**
 * Marks the product creation step as timed out; the throwable passed in is reported unchanged.
 */
internal class OnProductCreationTimeout(private val service: SebIotCommunicationService) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        service.errorHandler?.addError(
            GlobalFlowIotErrorElement.ProductCreationError.ProductCreationTimeout.instance,
            error
        )
    }
}

/**
 * Logs the product creation payload and nothing else; it returns Unit, so the message is not
 * passed on.
 */
internal class OnProductCreateMessageReceived(private val service: SebIotCommunicationService) : (IotRxMessage) -> Unit {
    override fun invoke(message: IotRxMessage) {
        // The payload is parsed into a JSON tree and written back out with gson, so it is logged
        // in gson's formatting; malformed JSON makes the parse throw.
        Timber.d(service.gson.toJson(JsonParser.parseReader(StringReader(message.message))))
    }
}

/**
 * Reads the product creation payload into a ListenToProductCreateMessage, which
 * OnProductCreationMessage then checks.
 */
internal class OnProductCreateSuccess(private val service: SebIotCommunicationService) : (IotRxMessage) -> ListenToProductCreateMessage {
    override fun invoke(message: IotRxMessage): ListenToProductCreateMessage {
        return service.gson.fromJson(
            message.message,
            ListenToProductCreateMessage::class.java
        )
    }
}

internal class OnProductCreationMessage(private val service: SebIotCommunicationService) : (ListenToProductCreateMessage) -> Completable {
    override fun invoke(message: ListenToProductCreateMessage): Completable {
        // Only exactly 200 counts as success; for example, a code of 201 or 500 takes the error
        // branch.
        return if (message.httpStatusCode == 200) {
            Completable.complete()
        } else {
            val errorMessage = IllegalStateException("We received an error message during the product creation in the user account.")
            // The error is reported to the handler before the Completable fails, so the handler
            // sees it even if nothing subscribes to the error.
            service.errorHandler?.addError(
                GlobalFlowIotErrorElement.ProductCreationError.TopicProductCreationFailed.instance,
                errorMessage
            )
            // The same exception instance that went to the handler is emitted downstream.
            Completable.error(errorMessage)
        }
    }
}

internal class OnAttachPoliciesFailed(private val service: SebIotCommunicationService) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        service.errorHandler?.addError(
            GlobalFlowIotErrorElement.AttachPoliciesFailed.instance,
            error
        )
    }
}

internal class OnTopicFinalizePublishFailed(private val service: SebIotCommunicationService) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        service.errorHandler?.addError(
            GlobalFlowIotErrorElement.TopicFinalizePublishFailed.instance,
            error
        )
    }
}

/**
 * Reports that fresh tokens could not be fetched.
 */
internal class OnTokenRetrievalFailed(private val service: SebIotCommunicationService) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        service.errorHandler?.addError(
            GlobalFlowIotErrorElement.GetFreshTokensFailed.instance,
            error
        )
    }
}
