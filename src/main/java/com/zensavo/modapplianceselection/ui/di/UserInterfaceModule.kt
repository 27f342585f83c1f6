package com.zensavo.modapplianceselection.ui.di

import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.di.contactModule
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.di.summaryModule
import org.koin.dsl.module

/**
 * Order matters only for overrides: summaryModule and contactModule load after the four empty
 * modules.
 */
val userInterfaceModules = listOf(
        module { },
        module { },
        module { },
        module { },
        summaryModule,
        contactModule
)
