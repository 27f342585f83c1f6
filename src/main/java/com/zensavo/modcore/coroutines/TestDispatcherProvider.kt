/*
 * Gives tests dispatchers that all run on one virtual-time scheduler.
 */
package com.zensavo.modcore.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler

class TestDispatcherProvider : DispatcherProvider {
    companion object {
        /**
         * Shared by every instance; each getter read makes a new dispatcher on it, so advancing it
         * runs work from all of them.
         */
        private val scheduler = TestCoroutineScheduler()
    }

    override val mainDispatcher: CoroutineDispatcher get() = StandardTestDispatcher(scheduler)
    override val defaultDispatcher: CoroutineDispatcher get() = StandardTestDispatcher(scheduler)
    override val ioDispatcher: CoroutineDispatcher get() = StandardTestDispatcher(scheduler)
}
