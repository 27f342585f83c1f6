/*
 * Declares one call reporting whether auto detection is enabled.
 */
package com.zensavo.dralalor.multiproduct.usecase

interface IsAutoDetectionEnabledUseCase {
    operator fun invoke(): Boolean
}
