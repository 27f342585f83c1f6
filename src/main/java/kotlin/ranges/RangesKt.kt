/*
 * Clamps millisecond counts, Dp values and numbers to a bound or range by delegating to Kotlin's
 * coerce functions.
 */
package kotlin.ranges

import androidx.compose.ui.unit.Dp

/**
 * Negative input becomes zero, so -5 returns 0.
 */
fun a(ms: Long): Long = ms.coerceAtLeast(0L)

fun b(value: Dp, maximum: Dp): Dp = value.coerceAtMost(maximum)

/**
 * An empty range throws IllegalArgumentException.
 */
fun c(value: Long, range: LongRange): Long = value.coerceIn(range)

fun d(value: Float, range: ClosedFloatingPointRange<Float>): Float = value.coerceIn(range)

// A null bound leaves that side unbounded
fun e(value: Int, min: Int?, max: Int?): Int = value.coerceIn(min, max)
