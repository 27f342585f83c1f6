package com.zensavo.moduser.ui.di

import com.zensavo.moduser.ui.information.usecase.FetchLinkUrlUseCase
import com.zensavo.moduser.ui.information.usecase.FetchLinkUrlUseCaseImpl
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel
import org.koin.core.module.dsl.viewModel

import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.ui.information.form.RcuPersonalInformationFormManager
import com.zensavo.moduser.ui.information.form.RcuPersonalInformationFormManagerImpl
import com.zensavo.moduser.ui.navigation.UserNavigator
import com.zensavo.moduser.ui.navigation.UserNavigatorImpl
import org.koin.dsl.module

/**
 * Koin module for the user UI. The form manager starts with an empty form for a household of 4.
 */
val userUiModule = module {
    // The sign-in navigation the start registers its paths with (the navigator the holders build with the form manager)
    single<UserNavigator> { UserNavigatorImpl(get()) }
    single<RcuPersonalInformationFormManager> {
        RcuPersonalInformationFormManagerImpl().apply {
            setProfile(ProfileFormData(null, null, null, null, null, 4))
        }
    }
    // The personal-information screen's links (account page, FAQ) with their API key
    factory<FetchLinkUrlUseCase> { FetchLinkUrlUseCaseImpl(get(), get()) }
    // The personal-information screen's view model; its parameter tells whether the form is
    // editable
    viewModel { parameters -> RcuPersonalInformationViewModel(parameters[0], get(), get(), get(), get()) }
}
