package com.zensavo.modcore.coroutines

/**
 * [DispatcherProvider] implementation for production, not to be used with unit tests.
 *
 * @suppress
 */
class DispatcherProviderImpl : DispatcherProvider
