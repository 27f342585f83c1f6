package com.zensavo.moddatatracking.integration.di

import org.koin.dsl.module

val fenlaVelPreferences = module {
    // Single shared Preferences instance for the process.
    single { Preferences() }
}
