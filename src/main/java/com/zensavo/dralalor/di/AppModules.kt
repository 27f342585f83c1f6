package com.zensavo.dralalor.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Modules are loaded in this list order: the core modules, then communication, configuration,
 * features, the numbered use case modules and debug modules. The sequence is turned into a list
 * once, when this property is first initialized.
 */
val allModules: List<Module> =
        (
                listOf(
                        migrationModule,
                        module { base() },
                        module { repository() },
                        module { mappers() },
                        module { useCases() },
                        module(createdAtStart = true) { navigation() },
                        module { modApiModules },
                        module { viewModels() },
                        module { firmwareUpdate() }
                ).asSequence() +
                communicationModules +
                configurationModules +
                featuresModules +
                listOf(
                        useCasesModule0,
                        useCasesModule1,
                        useCasesModule2,
                        useCasesModule3,
                        useCasesModule4,
                        useCasesModule5,
                        useCasesModule6,
                        useCasesModule7,
                        useCasesModule8,
                        useCasesModule9,
                        useCasesModule10,
                        useCasesModule11,
                        useCasesModule12,
                        useCasesModule13,
                        useCasesModule14,
                        useCasesModule15,
                        useCasesModule16,
                        useCasesModule17
                ) +
                debugModules
        ).toList()
