package com.zensavo.modcore.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides all the dispatchers needed to run internally.
 *
 * Use it for unit tests to give a TestDispatchers to be used instead of default implementations.
 */
interface DispatcherProvider {
    /**
     * Default getters give production dispatchers; implementations override them to run elsewhere.
     */
    val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
