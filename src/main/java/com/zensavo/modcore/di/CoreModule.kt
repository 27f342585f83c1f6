/*
 * Koin module that binds one shared DispatcherProviderImpl as the DispatcherProvider singleton.
 */
package com.zensavo.modcore.di

import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import org.koin.dsl.module

val coreModule = module {
    single<DispatcherProvider> { DispatcherProviderImpl() }
}
