/*
 * Declares a use case whose invoke returns a flow of unspecified element type.
 */
package com.zensavo.dralalor.helpmetouse.usecase

import kotlinx.coroutines.flow.Flow

interface ObserveAreComposeTooltipsVisibleUseCase {
    fun invoke(): Flow<*>
}
