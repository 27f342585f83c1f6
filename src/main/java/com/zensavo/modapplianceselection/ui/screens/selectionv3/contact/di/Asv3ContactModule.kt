package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.di

import org.koin.dsl.module

/**
 * Koin module for the contact screen; it currently declares no definitions.
 */
val contactModule = module {
}
