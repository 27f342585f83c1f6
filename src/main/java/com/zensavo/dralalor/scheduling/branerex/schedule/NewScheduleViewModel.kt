package com.zensavo.dralalor.scheduling.branerex.schedule

/**
 * Offset applied to the seconds field of a schedule time.
 */
private const val OFFSET_OF_SECOND = 0
