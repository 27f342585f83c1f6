/*
 * Declares an invocable call that returns the current map's id as a Long.
 */
package com.zensavo.dralalor.map.permanent.usecase

interface GetCurrentMapIdUseCase {
    operator fun invoke(): Long
}
