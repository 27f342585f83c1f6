package com.zensavo.dralalor.utils

/**
 * True only when the relay content holds a non-null value.
 */
fun (ClearableBehaviorRelay.ClearableBehaviorRelayContent).toHasValue(): Boolean {
    return value != null
}

fun (ClearableBehaviorRelay.ClearableBehaviorRelayContent).toValue(): Any? {
    return value
}
