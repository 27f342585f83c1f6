package com.zensavo.dralalor.widget.customToast.usecase

import android.content.res.Resources
import com.zensavo.aspitefal.R
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Reads the toast lifetime from an integer resource in milliseconds, so it can vary by resource
 * qualifier without code changes; for example 3500 becomes 3.5 seconds.
 */
class GetCustomToastVisibilityDurationUseCaseImpl(
    private val resources: Resources,
) : GetCustomToastVisibilityDurationUseCase {
    /**
     * Get the duration for which the custom toast is visible
     *
     * @return the duration for which the custom toast is visible
     */
    override fun getVisibilityDuration(): Duration =
        resources.getInteger(R.integer.custom_toast_duration_millis).toDuration(DurationUnit.MILLISECONDS)
}
