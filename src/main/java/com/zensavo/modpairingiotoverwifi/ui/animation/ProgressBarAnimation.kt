/*
 * Animates a ProgressBar over 5000 ms from a start to an end value, setting the bar and invoking
 * the callback only when the integer progress changes.
 */
package com.zensavo.modpairingiotoverwifi.ui.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import app.naming.StringMathUtils

internal class ProgressBarAnimation(
    val progressBar: ProgressBar,
    private val startProgress: Float,
    private val endProgress: Float,
    private val newProgress: (Int) -> Any?
) : Animation() {

    /**
     * Seeded with -1 so a first frame at 0 still counts as a change.
     */
    private var currentProgress = -1

    init {
        duration = 5000
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)

        // Mapping the value between the range, based on the interpolated time
        val scaledProgress: Float = StringMathUtils.scaleAndOffset(endProgress, startProgress, interpolatedTime, startProgress).toFloat()
        // Truncates toward zero, e.g. 42.9 becomes 42, so frames within one integer are skipped.
        val progress = scaledProgress.toInt()

        if (progress != currentProgress) {
            currentProgress = progress
            progressBar.progress = progress
            newProgress.invoke(progress)
        }
    }
}
