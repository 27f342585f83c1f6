package adapters

import io.reactivex.functions.Function

/**
 * Adapts one of the app's Kotlin function holders to an Rx [Function], as its callers hand it to
 * map/flatMap steps; [kind] names the wrapped step, and each value is handed to [function] as it
 * is.
 */
class RxFunctionAdapter(val kind: Int, val function: Function1<*, *>) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any = (function as Function1<Any, Any>).invoke(input)
}
