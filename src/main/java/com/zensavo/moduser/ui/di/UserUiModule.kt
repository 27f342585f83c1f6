package com.zensavo.moduser.ui.di

import declarations.ModuleDeclarations
import org.koin.dsl.module

/**
 * Koin module for the user UI, with its definitions taken from ModuleDeclarations.
 */
val userUiModule = module(moduleDeclaration = ModuleDeclarations(3))
