package com.zensavo.moddatatracking.integration.di

import com.zensavo.moddatatracking.api.legal.gateway.LegalMutableGateway
import com.zensavo.moddatatracking.api.legal.usecase.CheckCookiesValidityUseCase
import com.zensavo.moddatatracking.api.legal.usecase.CheckCookiesValidityUseCaseImpl

import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.legal.LegalRepositoryImpl
import com.zensavo.moddatatracking.api.legal.local.LegalLocalDataSourceImpl
import com.zensavo.moddatatracking.ui.LegalWebViewViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val legalKoinModule = module {
    single { LegalRepositoryImpl(LegalLocalDataSourceImpl(), get()) as LegalRepository }
    // One view model a screen: a new cookie screen starts with no result of an earlier one.
    viewModel { LegalWebViewViewModel(legalRepository = get(), getUriWithSSIDAsQueryParam = get()) }
    // The start screen asks it whether the stored consent still holds
    single<CheckCookiesValidityUseCase> { CheckCookiesValidityUseCaseImpl(get(), get<LegalMutableGateway>()) }
}
