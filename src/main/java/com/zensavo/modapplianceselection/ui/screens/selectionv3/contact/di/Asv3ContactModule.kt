package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.di

import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for the contact screen; its view model takes the after-sales URL as parameter.
 */
val contactModule = module {
    viewModel { (url: String) -> ApplianceSelectionV3ContactViewModel(get(), get(), url) }
}
