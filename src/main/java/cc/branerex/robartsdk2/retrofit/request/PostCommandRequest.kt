/*
 * Holds a single POST command with a ProgressRequestBody, the request metadata from
 * BaseCommandRequest and a non-null timeout that defaults to Int.MAX_VALUE. Instances round-trip
 * through the deprecated Builder: newBuilder copies the fields in, the setters inherited from
 * BaseResponseBuilder change the private fields, and build recreates the request with fallbacks
 * for null values.
 */
package cc.branerex.robartsdk2.retrofit.request

import cc.branerex.robartsdk2.commands.BaseCommand
import cc.branerex.robartsdk2.internal.NullResponseListener
import cc.branerex.robartsdk2.internal.ResponseListener
import cc.branerex.robartsdk2.retrofit.progress.ProgressRequestBody

import java.lang.reflect.Type
import java.util.LinkedHashSet

data class PostCommandRequest(
    val requestBody: ProgressRequestBody?,
    override val sdkRequestType: SDKRequestType?,
    override val params: LinkedHashSet<*>?,
    override val responseListener: ResponseListener<*>,
    override val order: Int,
    override val expectedResponseClass: Class<*>?,
    override val httpRequestType: String,
    override val timeout: Long,
    override val collectionType: Type? = null,
) : BaseCommandRequest<PostCommandRequest.Builder>() {
    /**
     * Copies every field except collectionType, so a request rebuilt from this Builder has a null
     * collectionType.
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
            timeout = timeout,
        )

    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly",
    )
    /**
     * requestBody, expectedResponseClass and httpRequestType are public vars that callers set
     * directly, while the other fields change only through the overridden setters. The timeout
     * default of 0x7fffffff is 2147483647, the same value build falls back to.
     */
    data class Builder(
        var requestBody: ProgressRequestBody? = null,
        private var sdkRequestType: SDKRequestType? = null,
        private var params: LinkedHashSet<*>? = null,
        private var responseListener: ResponseListener<*>? = null,
        private var order: Int? = 0,
        var expectedResponseClass: Class<*>? = null,
        var httpRequestType: String? = "http",
        val timeout: Long? = 0x7fffffff,
        val collectionType: Type? = null,
    ) : BaseCommandRequest.BaseResponseBuilder<PostCommandRequest, Builder>() {
        override fun setParams(params: LinkedHashSet<*>?) { this.params = params }

        override fun setSdkRequestType(sdkRequestType: SDKRequestType?) { this.sdkRequestType = sdkRequestType }

        // Stores the command as the response listener; a null command leaves build to substitute a
        // NullResponseListener.
        override fun setCommand(command: BaseCommand<*>?) { responseListener = command }

        override fun setOrder(order: Int?) { this.order = order }

        // The fallbacks match the batch builder's: a null listener becomes a NullResponseListener,
        // a null order becomes 0 and a null type becomes "http". A null timeout becomes
        // 2147483647L, and collectionType is not passed.
        override fun build(): PostCommandRequest =
            PostCommandRequest(
                requestBody,
                sdkRequestType,
                params,
                responseListener ?: NullResponseListener<Any>(),
                order ?: 0,
                expectedResponseClass,
                httpRequestType ?: "http",
                timeout ?: 2147483647L,
            )

        override fun toString(): String =
            "Builder(requestBody=" + requestBody + ", sdkRequestType=" + sdkRequestType + ", params=" + params +
                ", responseListener=" + responseListener + ", order=" + order + ", expectedResponseClass=" +
                expectedResponseClass + ", httpRequestType=" + httpRequestType + ", timeout=" + timeout +
                ", collectionType=null)"
    }
}
