/*
 * Declares one call reporting whether multi-product mode is enabled.
 */
package com.zensavo.dralalor.multiproduct.usecase

interface IsMultiProductEnabledUseCase {
    operator fun invoke(): Boolean
}
