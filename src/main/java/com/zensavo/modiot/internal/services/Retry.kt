/*
 * State of one repeated shadow request: the block, how many times it ran, the current wait, a
 * cancel flag and its thread.
 */
package com.zensavo.modiot.internal.services

import java.util.concurrent.atomic.AtomicInteger

internal class Retry(block: () -> Unit) {

    internal val attempts = AtomicInteger(0)

    internal val block: () -> Unit = block
    internal var backoffMillis: Long = 1
    @Volatile
    internal var cancelled: Boolean = false
    internal var thread: Thread? = null
}
