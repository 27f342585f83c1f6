package com.zensavo.dralalor.home.remote.composable

/**
 * Forwards two Boolean flags for kinds 0 and 1, and two element ids for any other kind.
 */
public class ComposableCallbackAdapter(private val kind: Int,
    private val function: Function2<Any?, Any?, Any?>) :
    Function2<Any?, Any?, Unit> {

    /**
     * The casts run before the call, so an argument of the wrong type for the kind throws
     * ClassCastException and the function is never invoked.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when(kind) {
            0 -> function.invoke(p1 as Boolean, p2 as Boolean)
            1 -> function.invoke(p1 as Boolean, p2 as Boolean)
            else -> function.invoke(p1 as String?, p2 as String)
        }
    }

}
