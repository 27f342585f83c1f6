/*
 * Defines an empty Koin module; loading it registers no dependencies.
 */
package com.zensavo.moddatatracking.ui.di

import org.koin.core.module.Module
import org.koin.dsl.module

val fenlaVelUiModule: Module = module {
}
