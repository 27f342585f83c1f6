package com.zensavo.modiotseb.di

import org.koin.dsl.module

/**
 * The three modules are empty, so loading this list registers no definitions.
 */
internal val modules = listOf(
    module {
    },
    module {
    },
    module {
    }
)

/** The SEB IoT modules, as the Application loads them. */
val iotSebModules = modules
