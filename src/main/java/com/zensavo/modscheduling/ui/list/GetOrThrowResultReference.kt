package com.zensavo.modscheduling.ui.list

import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProductAdapterData
import kotlin.Result
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// getOrThrow is declared in the ResultKt file facade, which Kotlin source cannot name directly.
internal object GetOrThrowResultReference : FunctionReferenceImpl(
    1,
    Class.forName("kotlin.ResultKt"),
    "getOrThrow",
    "getOrThrow(Ljava/lang/Object;)Ljava/lang/Object;",
    1
), Function1<Any?, Any?> {
    /**
     * The cast cannot be checked at runtime because of erasure; a failed Result rethrows its
     * exception here, so callers must filter out failures first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        return (result as Result<SchedulingListProductAdapterData>).getOrThrow()
    }
}
