/*
 * Declares a check for whether the deep mode feature is enabled.
 */
package com.zensavo.dralalor.map.permanent.usecase

interface IsDeepModeFeatureEnabledUseCase {
    operator fun invoke(): Boolean
}
