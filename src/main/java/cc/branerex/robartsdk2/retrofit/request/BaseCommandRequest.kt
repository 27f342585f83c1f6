/*
 * Defines the shared shape of a command request: its parameters, listener, request type, ordering,
 * HTTP type, expected response and timeout. Requests sort by their type's priority and then by
 * order, so a sorted queue hands out higher-priority, lower-order requests first. Each request can
 * produce its own kind of builder, whose chainable update calls go through abstract setters that
 * subclasses implement.
 */
package cc.branerex.robartsdk2.retrofit.request

import cc.branerex.robartsdk2.commands.BaseCommand
import cc.branerex.robartsdk2.internal.ResponseListener
import cc.branerex.robartsdk2.utils.ExtensionUtils.eq
import cc.branerex.robartsdk2.utils.ExtensionUtils.gt

import java.lang.reflect.Type
import java.util.LinkedHashSet

abstract class BaseCommandRequest<T : BaseCommandRequest.BaseResponseBuilder<*, T>> : Comparable<BaseCommandRequest<*>> {

    abstract val params: LinkedHashSet<*>?
    abstract val responseListener: ResponseListener<*>
    abstract val sdkRequestType: SDKRequestType?
    abstract val order: Int
    abstract val httpRequestType: String
    abstract val expectedResponseClass: Class<*>?
    abstract val timeout: Long?
    abstract val collectionType: Type?

    abstract fun newBuilder(): T

    /**
     * A higher priority sorts first. With equal priorities, order decides, lower first; a lower
     * priority sorts after.
     */
    override fun compareTo(other: BaseCommandRequest<*>): Int {
        if (this.sdkRequestType?.priority gt other.sdkRequestType?.priority) {
            return -1
        } else if (this.sdkRequestType?.priority eq other.sdkRequestType?.priority) {
            // Equal priorities fall back to order. For example, orders 2 and 5 return -1, so the
            // request with order 2 comes first.
            return if (this.order < other.order) -1 else if (this.order > other.order) 1 else 0
        }
        // This is reached whenever neither gt nor eq holds, so where requests with null priorities
        // sort depends on those helpers.
        return 1
    }

    /**
     * A null request type gives a null strategy, so the check is false for any strategy passed in.
     */
    fun matchesStrategy(strategy: SDKRequestStrategy): Boolean = sdkRequestType?.requestStrategy == strategy

    abstract class BaseResponseBuilder<T : BaseCommandRequest<B>, B : BaseResponseBuilder<T, B>> {

        @Suppress("UNCHECKED_CAST")
        fun updateParams(params: LinkedHashSet<*>?): B {
            setParams(params)
            // The cast to B holds only when the concrete builder names itself as B, as
            // CommandRequest.Builder does; that lets chained calls keep the concrete builder type.
            return this as B
        }

        @Suppress("UNCHECKED_CAST")
        fun updateCommand(command: BaseCommand<*>?): B {
            setCommand(command)
            return this as B
        }

        @Suppress("UNCHECKED_CAST")
        fun updateSdkRequestType(sdkRequestType: SDKRequestType?): B {
            setSdkRequestType(sdkRequestType)
            return this as B
        }

        abstract fun setParams(params: LinkedHashSet<*>?): Any?

        abstract fun setCommand(command: BaseCommand<*>?): Any?

        abstract fun setSdkRequestType(sdkRequestType: SDKRequestType?): Any?

        abstract fun setOrder(order: Int?): Any?

        abstract fun build(): BaseCommandRequest<*>
    }
}
