package com.zensavo.modcore.di

import app.di2.ActionDispatcher
import org.koin.dsl.module

val coreModule = module {
    // A single dispatcher instance is shared by everything that injects it.
    single { ActionDispatcher() }
}
