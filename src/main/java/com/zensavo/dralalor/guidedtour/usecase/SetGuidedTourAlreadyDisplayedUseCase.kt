/*
 * Contract for marking the guided tour as shown, called like a function with no arguments.
 */
package com.zensavo.dralalor.guidedtour.usecase

interface SetGuidedTourAlreadyDisplayedUseCase {
    operator fun invoke()
}
