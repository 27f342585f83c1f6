/*
 * Exposes Result.isSuccess as a property reference; get casts its receiver to Result and returns
 * whether it succeeded.
 */
package com.zensavo.modscheduling.ui.list

import kotlin.Result
import kotlin.jvm.internal.PropertyReference1Impl

internal object IsSuccessResultReference : PropertyReference1Impl(
    Result::class.java,
    "isSuccess",
    "isSuccess-impl(Ljava/lang/Object;)Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Result<*>).isSuccess
    }
}
