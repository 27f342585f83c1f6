package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.di

import org.koin.dsl.module

/**
 * Declares no bindings, so loading it adds nothing to Koin.
 */
val summaryModule = module {
}
