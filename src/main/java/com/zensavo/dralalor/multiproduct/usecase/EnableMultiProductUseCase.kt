/*
 * Contract for a no-argument, no-result action that switches multi-product mode on.
 */
package com.zensavo.dralalor.multiproduct.usecase

interface EnableMultiProductUseCase {
    operator fun invoke()
}
