/*
 * Reports whether a relay's content holds a non-null value, and returns that content untyped.
 */
package com.zensavo.dralalor.utils

fun (ClearableBehaviorRelay.ClearableBehaviorRelayContent<*>).toHasValue(): Boolean {
    return content != null
}

fun (ClearableBehaviorRelay.ClearableBehaviorRelayContent<*>).toValue(): Any? {
    return content
}
