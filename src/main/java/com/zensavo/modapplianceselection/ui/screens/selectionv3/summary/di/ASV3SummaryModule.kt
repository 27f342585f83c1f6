/*
 * Registers the summary screen's view model with Koin, passing the fragment's nav args in when the
 * view model is created.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.di

import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryFragmentArgs
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetSavUrlUseCase
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The summary's view model, built from the selection its nav args carry.
 */
val summaryModule = module {
    // The caller must supply the args as a parameter when it requests this view model. The
    // selected-appliances array is turned into a list. If no GetSavUrlUseCase is bound,
    // GetSavUrlUseCase.DefaultImpl is used instead. The fifth dependency is left null when nothing
    // is bound for it.
    viewModel { (args: ApplianceSelectionV3SummaryFragmentArgs) ->
        ApplianceSelectionV3SummaryViewModel(args.selectedAppliances.toList(), get(), get(),
                getOrNull() ?: GetSavUrlUseCase.DefaultImpl, getOrNull(), args.lastApplianceId)
    }
}
