/*
 * Contract for asking whether the guided tour was already shown, called like a function.
 */
package com.zensavo.dralalor.guidedtour.usecase

interface WasGuidedTourAlreadyDisplayedUseCase {
    operator fun invoke(): Boolean
}
