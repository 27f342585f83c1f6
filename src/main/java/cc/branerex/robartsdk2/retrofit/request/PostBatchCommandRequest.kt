/*
 * Describes a batched POST command as an immutable data class that carries a BatchRequestBody plus
 * the routing, listener, ordering and response-type fields that BaseCommandRequest requires.
 * newBuilder copies an instance into the deprecated mutable Builder. Builder.build turns those
 * fields back into a request and fills in defaults for a missing listener, order or HTTP type.
 */
package cc.branerex.robartsdk2.retrofit.request

import cc.branerex.robartsdk2.commands.BaseCommand
import cc.branerex.robartsdk2.internal.NullResponseListener
import cc.branerex.robartsdk2.internal.ResponseListener

import java.lang.reflect.Type
import java.util.LinkedHashSet

data class PostBatchCommandRequest(
    val requestBody: BatchRequestBody?,
    override val sdkRequestType: SDKRequestType?,
    override val params: LinkedHashSet<*>?,
    override val responseListener: ResponseListener<*>,
    override val order: Int,
    override val expectedResponseClass: Class<*>?,
    override val httpRequestType: String,
    override val timeout: Long? = null,
    override val collectionType: Type? = null,
) : BaseCommandRequest<PostBatchCommandRequest.Builder>() {
    /**
     * Only the first seven fields are copied; timeout and collectionType are not passed, so the
     * Builder keeps its null defaults for them.
     */
    override fun newBuilder(): Builder =
        Builder(
            requestBody = requestBody,
            sdkRequestType = sdkRequestType,
            params = params,
            responseListener = responseListener,
            order = order,
            expectedResponseClass = expectedResponseClass,
            httpRequestType = httpRequestType,
        )

    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly",
    )
    data class Builder(
        var requestBody: BatchRequestBody? = null,
        private var sdkRequestType: SDKRequestType? = null,
        private var params: LinkedHashSet<*>? = null,
        private var responseListener: ResponseListener<*>? = null,
        private var order: Int? = 0,
        private var expectedResponseClass: Class<*>? = null,
        private var httpRequestType: String? = "http",
        val timeout: Long? = null,
        val collectionType: Type? = null,
    ) : BaseCommandRequest.BaseResponseBuilder<PostBatchCommandRequest, Builder>() {
        override fun setParams(params: LinkedHashSet<*>?) { this.params = params }

        override fun setSdkRequestType(sdkRequestType: SDKRequestType?) { this.sdkRequestType = sdkRequestType }

        // The command itself is stored as the response listener, so the command's type must also
        // be a ResponseListener.
        override fun setCommand(command: BaseCommand<*>?) { responseListener = command }

        override fun setOrder(order: Int?) { this.order = order }

        // Unlike the overridden setters, which return Unit, this setter and setHttpRequestType
        // return the Builder so calls can be chained.
        fun setExpectedResponseClass(expectedResponseClass: Class<*>?): Builder =
            apply { this.expectedResponseClass = expectedResponseClass }

        fun setHttpRequestType(httpRequestType: String?): Builder =
            apply { this.httpRequestType = httpRequestType }

        // Null fallbacks: a missing listener becomes a NullResponseListener, a null order becomes
        // 0 and a null type becomes "http". Timeout and collectionType are not passed, so the
        // built request holds null for both.
        override fun build(): PostBatchCommandRequest =
            PostBatchCommandRequest(
                requestBody,
                sdkRequestType,
                params,
                responseListener ?: NullResponseListener<Any>(),
                order ?: 0,
                expectedResponseClass,
                httpRequestType ?: "http",
            )
    }
}
