package com.zensavo.dralalor.widget.customToast.usecase

import kotlin.time.Duration

/**
 * Exposes how long the custom toast stays on screen, as a Duration so callers need not handle
 * units.
 */
interface GetCustomToastVisibilityDurationUseCase {
    /**
     * Get the duration for which the custom toast is visible
     *
     * @return the duration for which the custom toast is visible
     */
    fun getVisibilityDuration(): Duration
}
