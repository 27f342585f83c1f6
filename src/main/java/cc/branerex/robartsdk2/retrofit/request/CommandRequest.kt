/*
 * Carries one concrete command request that adds certificate data and a Moshi parameterized type,
 * used as its collection type, to the base fields. newBuilder moves every field into a mutable
 * Builder. The Builder's setters each change one field and return the same builder for chaining.
 * build turns the Builder back into a request and supplies defaults for the listener, order and
 * HTTP type. builder() starts from a Builder whose nine fields are all null.
 */
package cc.branerex.robartsdk2.retrofit.request

import cc.branerex.robartsdk2.commands.BaseCommand
import cc.branerex.robartsdk2.internal.NullResponseListener
import cc.branerex.robartsdk2.internal.ResponseListener

import com.squareup.moshi.internal.Util

import java.util.ArrayList
import java.util.LinkedHashSet

data class CommandRequest(
    val certificateInfos: ArrayList<*>?,
    override val sdkRequestType: SDKRequestType?,
    override val params: LinkedHashSet<*>?,
    override val responseListener: ResponseListener<*>,
    override val order: Int,
    override val expectedResponseClass: Class<*>?,
    override val httpRequestType: String,
    override val timeout: Long?,
    override val collectionType: Util.ParameterizedTypeImpl?
) : BaseCommandRequest<CommandRequest.Builder>() {

    /**
     * The same references are passed on, so the builder shares the params set and certificate list
     * with this request instead of copying them.
     */
    override fun newBuilder(): Builder = Builder(
        certificateInfos,
        sdkRequestType,
        params,
        responseListener,
        order,
        expectedResponseClass,
        httpRequestType,
        timeout,
        collectionType
    )

    companion object {
        // JvmStatic lets Java code call CommandRequest.builder() as a static method.
        @JvmStatic
        fun builder() = Builder(null, null, null, null, null, null, null, null, null)
    }

    /**
     * @deprecated Builder pattern is deprecated, please use the kotlin data class directly
     */
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var certificateInfos: ArrayList<*>?,
        private var sdkRequestType: SDKRequestType?,
        private var params: LinkedHashSet<*>?,
        private var responseListener: ResponseListener<*>?,
        private var order: Int?,
        private var expectedResponseClass: Class<*>?,
        private var httpRequestType: String?,
        var timeout: Long?,
        var collectionType: Util.ParameterizedTypeImpl?
    ) : BaseResponseBuilder<CommandRequest, Builder>() {

        override fun setParams(params: LinkedHashSet<*>?): Builder = apply { this.params = params }

        /**
         * The command itself becomes the response listener, which compiles only because
         * BaseCommand is a ResponseListener subtype.
         */
        override fun setCommand(command: BaseCommand<*>?): Builder = apply { this.responseListener = command }

        override fun setSdkRequestType(sdkRequestType: SDKRequestType?): Builder =
            apply { this.sdkRequestType = sdkRequestType }

        fun setExpectedResponseClass(expectedResponseClass: Class<*>?): Builder =
            apply { this.expectedResponseClass = expectedResponseClass }

        fun setHttpRequestType(httpRequestType: String?): Builder =
            apply { this.httpRequestType = httpRequestType }

        override fun setOrder(order: Int?): Builder = apply { this.order = order }

        /**
         * Null fields get defaults. builder().build() yields order 0, httpRequestType "http" and a
         * NullResponseListener, with every other field null. newBuilder().build() on an existing
         * request yields an equal one.
         */
        override fun build(): CommandRequest =
            CommandRequest(
                certificateInfos = certificateInfos,
                sdkRequestType = sdkRequestType,
                params = params,
                responseListener = responseListener ?: NullResponseListener<Any>(),
                order = order ?: 0,
                expectedResponseClass = expectedResponseClass,
                httpRequestType = httpRequestType ?: "http",
                timeout = timeout,
                collectionType = collectionType
            )
    }
}
