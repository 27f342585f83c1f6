package com.zensavo.moddatatracking.integration.di

import org.koin.dsl.module

val legalKoinModule = module {
    single { LegalServiceImpl() as LegalService }
    // The view model is a single instance, so its state outlives any one screen.
    single { LegalViewModel(legalGateway = get()) }
}
