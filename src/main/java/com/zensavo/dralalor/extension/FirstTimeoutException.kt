/*
 * An exception that carries only the message its caller passes in.
 */
package com.zensavo.dralalor.extension

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class FirstTimeoutException(message: String) : Exception(message)
