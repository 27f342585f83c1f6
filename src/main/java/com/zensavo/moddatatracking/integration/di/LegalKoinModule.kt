package com.zensavo.moddatatracking.integration.di

import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.legal.LegalRepositoryImpl
import com.zensavo.moddatatracking.api.legal.local.LegalLocalDataSourceImpl
import com.zensavo.moddatatracking.ui.LegalWebViewViewModel
import org.koin.dsl.module

val legalKoinModule = module {
    single { LegalRepositoryImpl(LegalLocalDataSourceImpl(), get()) as LegalRepository }
    // The view model is a single instance, so its state outlives any one screen.
    single { LegalWebViewViewModel(legalRepository = get(), getUriWithSSIDAsQueryParam = get()) }
}
