/*
 * Contract for supplying the ordered list of brand configuration updates.
 */
package com.zensavo.dralalor.brand

interface PublishUpdatedBrandConfigurationUseCase {
    operator fun invoke()
}
