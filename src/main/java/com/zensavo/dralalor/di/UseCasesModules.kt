/*
 * Builds fourteen use case modules, indexed 0 to 13, each from a UseCaseModuleBuilder given its
 * index; allModules lists them in numeric order, so declaring 5 before 4 here does not change the
 * load order.
 */
package com.zensavo.dralalor.di

import org.koin.dsl.module

/**
 * The builder is passed as the Module.() -> Unit declaration, so Koin invokes it on the new
 * module.
 */
val useCasesModule0 = module(moduleDeclaration = UseCaseModuleBuilder(0))
val useCasesModule1 = module(moduleDeclaration = UseCaseModuleBuilder(1))
val useCasesModule2 = module(moduleDeclaration = UseCaseModuleBuilder(2))
val useCasesModule3 = module(moduleDeclaration = UseCaseModuleBuilder(3))
val useCasesModule5 = module(moduleDeclaration = UseCaseModuleBuilder(5))
val useCasesModule4 = module(moduleDeclaration = UseCaseModuleBuilder(4))
val useCasesModule6 = module(moduleDeclaration = UseCaseModuleBuilder(6))
val useCasesModule7 = module(moduleDeclaration = UseCaseModuleBuilder(7))
val useCasesModule8 = module(moduleDeclaration = UseCaseModuleBuilder(8))
val useCasesModule9 = module(moduleDeclaration = UseCaseModuleBuilder(9))
val useCasesModule10 = module(moduleDeclaration = UseCaseModuleBuilder(10))
val useCasesModule11 = module(moduleDeclaration = UseCaseModuleBuilder(11))
val useCasesModule12 = module(moduleDeclaration = UseCaseModuleBuilder(12))
val useCasesModule13 = module(moduleDeclaration = UseCaseModuleBuilder(13))
