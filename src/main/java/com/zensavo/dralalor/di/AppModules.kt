package com.zensavo.dralalor.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Modules are loaded in this list order: the migration module, the core module bodies of
 * DiModuleInitializer, the feature modules and the numbered use case modules. The sequence is turned into a list
 * once, when this property is first initialized.
 */
val allModules: List<Module> =
        (
                listOf(migrationModule).asSequence() +
                (0..29).map { index -> module(moduleDeclaration = DiModuleInitializer(index)) } +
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
                        useCasesModule13
                )
        ).toList()
